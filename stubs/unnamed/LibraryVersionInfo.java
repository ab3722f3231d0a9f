// Stand-in for Firebase's LibraryVersion as the decompiled code names it (LibraryVersionInfo): a
// library name and its version value.
package unnamed;

public final class LibraryVersionInfo {

    public final String name;
    public final String value;

    public LibraryVersionInfo(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
