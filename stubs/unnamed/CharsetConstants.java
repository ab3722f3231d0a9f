// Stand-in for Guava's Charsets as the decompiled code names it (CharsetConstants): only UTF_8.
// Nothing in the app creates one.
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class CharsetConstants {

    public static final Charset UTF_8 = StandardCharsets.UTF_8;
}
