// Stand-in for Lottie's NetworkCache as the decompiled code names it (LottieNetworkCache) (the
// decompiled code names it ModuleFactory, a name the app gives another class): the cache directory,
// the temporary file a download is written to and the cache file names. Nothing in the app creates
// one.
package unnamed;

import com.airbnb.lottie.network.FileExtension;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class LottieNetworkCache {

    public final File dir;

    public LottieNetworkCache(File dir) {
        this.dir = dir;
    }

    public File cacheDir() {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public File writeTempCacheFile(String url, InputStream stream, FileExtension extension) throws IOException {
        File file = new File(cacheDir(), cacheFileName(url, extension, true));
        try (OutputStream output = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            output.flush();
        } finally {
            stream.close();
        }
        return file;
    }

    /** lottie_cache_ + the url with its non-word characters replaced, then the extension (.temp while written). */
    public static String cacheFileName(String url, FileExtension extension, boolean isTemp) {
        String suffix = isTemp ? extension.tempExtension() : extension.extension;
        return "lottie_cache_" + url.replaceAll("\\W+", "") + suffix;
    }
}
