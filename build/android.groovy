// The Android build steps that Maven has no plugin for, run by gmavenplus in the initialize phase:
// 1. each AAR's classes.jar takes the AAR's place on the class path;
// 2. the app's sources, less those on build/out-of-build.txt, are copied to target/app-src;
// 3. Debian's aapt merges the app's and the AARs' resources into target/resources.ap_ and R
//    (the app's R, an R for each library package with the real ids, R.navigation), and the
//    layouts' view-binding classes;
// 4. Robolectric's test_config.properties points at that APK; app.path is PATH without su.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import groovy.xml.XmlSlurper
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def appPackage = 'com.soccer.football.livescores.news'

def unzip = { File zip, File dest ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            def f = new File(dest, e.name)
            if (e.directory) { f.mkdirs(); return }
            f.parentFile.mkdirs()
            f.withOutputStream { it << z.getInputStream(e) }
        }
    }
}

// 1. AARs
def libs = []
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
project.artifacts.each { a ->
    if (a.type != 'aar') return
    def out = new File(target, "aars/${a.groupId}-${a.artifactId}-${a.version}")
    if (!new File(out, 'AndroidManifest.xml').exists()) unzip(a.file, out)
    def jar = new File(out, 'classes.jar')
    a.artifactHandler = jarHandler
    a.file = jar
    libs << out
}

// 2. sources
def excluded = new File(base, 'build/out-of-build.txt').readLines()
        .collect { it.replaceAll(/#.*/, '').trim() }.findAll { it } as Set
def javaRoot = new File(base, 'src/main/java')
def appSrc = new File(target, 'app-src')
appSrc.deleteDir()
javaRoot.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = javaRoot.toPath().relativize(f.toPath()).toString()
    if (rel in excluded) return
    def dest = new File(appSrc, rel)
    dest.parentFile.mkdirs()
    dest.bytes = f.bytes
}

// 3. resources
def stage = new File(target, 'res-stage')
def aapt1Rewrite = { File src, File dest ->
    def macros = [:]
    src.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (f.parentFile.name.startsWith('values')) {
            (f.text =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { macros[it[1]] = it[2] }
        }
    }
    src.eachDir { dir ->
        def m = dir.name =~ /-v(\d+)/
        if (m.find() && (m.group(1) as int) > 29) return
        def destName = dir.name == 'navigation' ? 'xml' : dir.name
        dir.eachFile { f ->
            def d = new File(dest, destName + '/' + f.name)
            d.parentFile.mkdirs()
            if (!f.name.endsWith('.xml')) { d.bytes = f.bytes; return }
            def t = f.getText('UTF-8')
            macros.each { k, v -> t = t.replace("@macro/$k\"", "$v\"").replace("@macro/$k<", "$v<") }
            t = t.replaceAll(/@navigation\//, '@xml/')
            if (dir.name.startsWith('values')) {
                t = t.replaceAll(/(?s)<macro name="[^"]+">[^<]*<\/macro>/, '')
                t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                t = t.replaceAll(/<id name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
                t = t.replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"/, '<attr name="$1"')
                t = t.replaceAll(/<attr name="(android:[^"]+)" format="[^"]*"/, '<attr name="$1"')
                t = t.replaceAll(/<dimen name="([^"]+)">([^<]*%)<\/dimen>/, '<item type="dimen" name="$1">$2</item>')
                t = t.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            } else {
                t = t.replaceAll(/"@id\//, '"@+id/')
                t = t.replaceAll(/\s+android:lStar="[^"]*"/, '')
            }
            d.setText(t, 'UTF-8')
        }
    }
}
stage.deleteDir()
def resDirs = []
def appRes = new File(base, 'src/main/res')
if (appRes.exists()) {
    aapt1Rewrite(appRes, new File(stage, 'app'))
    resDirs << new File(stage, 'app')
}
libs.each { lib ->
    def r = new File(lib, 'res')
    if (r.exists() && r.list().length > 0) {
        def d = new File(stage, lib.name)
        aapt1Rewrite(r, d)
        resDirs << d
    }
}
def rOut = new File(target, 'generated-sources/r')
rOut.deleteDir()
rOut.mkdirs()
def symDir = new File(target, 'aapt-symbols')
symDir.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-I', '/usr/share/android-framework-res/framework-res.apk',
           '-F', new File(target, 'resources.ap_').path, '-J', rOut.path,
           '--output-text-symbols', symDir.path]
resDirs.each { cmd += ['-S', it.path] }
def assets = new File(base, 'src/main/assets')
if (assets.exists()) cmd += ['-A', assets.path]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessErrorStream(err)
proc.inputStream.text
if (proc.waitFor() != 0) throw new RuntimeException('aapt failed:\n' + err)

def symbols = [:]
new File(symDir, 'R.txt').eachLine { line ->
    def p = line.split(' ', 4)
    if (p.length == 4) symbols[p[1] + ' ' + p[2]] = line
}
// R.navigation: the graphs live in res/xml for aapt v1; same ids under their own class name
def appR = new File(rOut, appPackage.replace('.', '/') + '/R.java')
def navDir = new File(appRes, 'navigation')
if (appR.exists() && navDir.exists()) {
    def nav = new StringBuilder('    public static final class navigation {\n')
    navDir.eachFile { f ->
        def n = f.name - '.xml'
        nav << "        public static final int $n = ${symbols['xml ' + n].split(' ')[3]};\n"
    }
    nav << '    }\n}\n'
    def t = appR.text
    appR.text = t.substring(0, t.lastIndexOf('}')) + nav
}
// the libraries' R classes: their own names, the merged ids
def byPackage = [:]
libs.each { lib ->
    def rtxt = new File(lib, 'R.txt')
    if (!rtxt.exists()) return
    def pkg = (new File(lib, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
    def names = byPackage.computeIfAbsent(pkg) { new LinkedHashSet() }
    rtxt.eachLine { line ->
        def p = line.split(' ', 4)
        if (p.length == 4) names << (p[1] + ' ' + p[2])
    }
}
byPackage.each { pkg, names ->
    if (pkg == appPackage) return
    def types = [:]
    names.each { key ->
        def line = symbols[key]
        if (line == null) return
        def p = line.split(' ', 4)
        types.computeIfAbsent(p[1]) { [] } << "        public static ${p[0]} ${p[2]} = ${p[3]};"
    }
    def sb = new StringBuilder("package $pkg;\n\npublic final class R {\n")
    types.each { type, fields ->
        sb << "    public static final class $type {\n" << fields.join('\n') << '\n    }\n'
    }
    sb << '}\n'
    def f = new File(rOut, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.text = sb.toString()
}

// view bindings, as AGP makes them: layout foo_bar.xml -> FooBarBinding, in the package that the
// code imports it from (the flat package unnamed when only its own files name it)
def bindingPackages = [:]
javaRoot.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def t = f.text
    (t =~ /import ([a-z][\w.]*)\.(\w+Binding)\b/).each { bindingPackages[it[2]] = it[1] }
    if (f.parentFile.name == 'unnamed') (t =~ /\b(\w+Binding)\b/).each { bindingPackages.putIfAbsent(it[1], 'unnamed') }
}
def camel = { String n -> n.replaceAll(/_(\w)/) { it[1].toUpperCase() } }
def viewType = { String tag ->
    if (tag.contains('.')) return tag
    if (tag in ['View', 'ViewGroup', 'ViewStub', 'SurfaceView', 'TextureView']) return "android.view.$tag"
    if (tag == 'WebView') return 'android.webkit.WebView'
    return "android.widget.$tag"
}
def bindingClass = { String layout ->
    def cls = camel('_' + layout) + 'Binding'
    (bindingPackages[cls] ?: "${appPackage}.databinding") + '.' + cls
}
def layoutDir = new File(stage, 'app/layout')
if (layoutDir.exists()) layoutDir.eachFile { lf ->
    def name = lf.name - '.xml'
    def cls = camel('_' + name) + 'Binding'
    def pkg = bindingPackages[cls] ?: "${appPackage}.databinding"
    def xml = new XmlSlurper(false, false).parse(lf)
    def rootType = xml.name() == 'merge' ? 'android.view.View' : viewType(xml.name())
    def fields = []
    def walk
    walk = { node ->
        def id = node.attributes()['android:id']
        if (id) {
            def field = camel(id.toString().replaceAll(/^@\+?id\//, ''))
            def type = node.name() == 'include'
                    ? bindingClass(node.attributes()['layout'].toString().replaceAll(/^@layout\//, ''))
                    : viewType(node.name())
            fields << [field, type, id.toString().replaceAll(/^@\+?id\//, ''), node.name() == 'include']
        }
        node.children().each { walk(it) }
    }
    walk(xml)
    def src = new StringBuilder("package $pkg;\n\n")
    src << "import ${appPackage}.R;\n\n"
    src << "public final class $cls {\n    private final $rootType rootView;\n"
    fields.each { src << "    public final ${it[1]} ${it[0]};\n" }
    src << "\n    private $cls($rootType rootView${fields.collect { ", ${it[1]} ${it[0]}" }.join('')}) {\n"
    src << "        this.rootView = rootView;\n"
    fields.each { src << "        this.${it[0]} = ${it[0]};\n" }
    src << "    }\n\n    public $rootType getRoot() { return rootView; }\n\n"
    if (xml.name() == 'merge') {
        src << "    public static $cls inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {\n"
        src << "        inflater.inflate(R.layout.$name, parent);\n        return bind(parent);\n    }\n\n"
    } else {
        src << "    public static $cls inflate(android.view.LayoutInflater inflater) { return inflate(inflater, null, false); }\n\n"
        src << "    public static $cls inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {\n"
        src << "        android.view.View root = inflater.inflate(R.layout.$name, parent, false);\n"
        src << "        if (attachToParent) parent.addView(root);\n        return bind(root);\n    }\n\n"
    }
    src << "    public static $cls bind(android.view.View rootView) {\n"
    fields.each {
        if (it[3]) src << "        ${it[1]} ${it[0]} = ${it[1]}.bind(rootView.findViewById(R.id.${it[2]}));\n"
        else src << "        ${it[1]} ${it[0]} = rootView.findViewById(R.id.${it[2]});\n"
    }
    src << "        return new $cls(($rootType) rootView${fields.collect { ', ' + it[0] }.join('')});\n    }\n}\n"
    def out = new File(rOut, pkg.replace('.', '/') + "/${cls}.java")
    out.parentFile.mkdirs()
    out.text = src.toString()
}

// 4. Robolectric's resource config and the host's PATH
def cfg = new File(target, 'test-config/com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = "android_resource_apk=${new File(target, 'resources.ap_').absolutePath}\n" +
        "android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').absolutePath}\n" +
        "android_custom_package=$appPackage\n"
// a directory that links every command on PATH but su stands in for the PATH dirs that hold su
def hostBin = new File(target, 'host-bin')
hostBin.mkdirs()
def path = System.getenv('PATH').split(':').collect { dir ->
    def d = new File(dir)
    if (!new File(d, 'su').exists()) return dir
    d.eachFile { f ->
        def link = new File(hostBin, f.name)
        if (f.name != 'su' && f.canExecute() && !java.nio.file.Files.exists(link.toPath(), java.nio.file.LinkOption.NOFOLLOW_LINKS)) {
            java.nio.file.Files.createSymbolicLink(link.toPath(), f.toPath())
        }
    }
    hostBin.path
}
project.properties['app.path'] = path.unique().join(':')
