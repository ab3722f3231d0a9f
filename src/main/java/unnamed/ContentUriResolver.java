/*
 * Maps content URIs to files under named root directories and refuses any path that resolves
 * outside its root. The first path segment of the URI selects a root from the roots map, and the
 * rest is decoded as a path relative to that root. The result is then canonicalized and checked
 * against the root.
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class ContentUriResolver implements UriPathStrategy {

    public final String authority;
    /**
     * Maps each root name taken from a URI to its root directory. The map starts empty, so every
     * lookup fails until roots are added.
     */
    public final HashMap roots;

    public ContentUriResolver(String authority) {
        this.authority = authority;
        this.roots = new HashMap();
    }

    /**
     * Example: with root "/data/files", the paths "/data/files" and "/data/files/a" pass, but
     * "/data/files2/a" fails, because the check needs the separator after the root. Trailing
     * slashes are removed from both paths first.
     */
    public static boolean isSubPath(String path, String root) {
        String path2 = FileProvider.removeTrailingSlash(path);
        String root2 = FileProvider.removeTrailingSlash(root);
        return path2.equals(root2) || path2.startsWith(root2 + "/");
    }

    public final File getFileForUri(Uri uri) {
        // Example: "/docs/a%20b/c.txt" gives root name "docs" and relative path "a b/c.txt".
        String encodedPath = uri.getEncodedPath();
        int indexOf = encodedPath.indexOf('/', 1);
        String decode = Uri.decode(encodedPath.substring(1, indexOf));
        String decode2 = Uri.decode(encodedPath.substring(indexOf + 1));
        File rootFile = (File) this.roots.get(decode);
        if (rootFile == null) {
            Assertions.warn(ListToStringHelper.concat(uri, "Unable to find configured root for "));
            return null;
        }
        File file = new File(rootFile, decode2);
        try {
            // Canonicalizing resolves ".." segments and symbolic links, so the containment check
            // below tests the real location rather than the text of the path.
            file = file.getCanonicalFile();
        } catch (IOException e) {
            Assertions.warn(ListToStringHelper.concatFile(file, "Failed to resolve canonical path for "));
            return null;
        }
        String path = file.getPath();
        if (!isSubPath(path, rootFile.getPath())) {
            // Thrown instead of returning null, so that a path escaping its root cannot be
            // mistaken for a missing file.
            throw new SecurityException("Resolved path jumped beyond configured root");
        }
        return file;
    }
}
