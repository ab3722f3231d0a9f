/*
 * Static helpers that build Android dex class loaders, one from in-memory byte buffers and one
 * from a path that is searched before the parent loader; prepare does nothing.
 */
package unnamed;

import dalvik.system.DelegateLastClassLoader;
import dalvik.system.InMemoryDexClassLoader;

import java.nio.ByteBuffer;

public abstract class ClassLoaderFactory {
    public static void prepare() {
    }

    public static InMemoryDexClassLoader createInMemoryLoader(ByteBuffer[] buffers, ClassLoader parent) {
        return new InMemoryDexClassLoader(buffers, parent);
    }

    public static DelegateLastClassLoader createDelegateLoader(ClassLoader parent, String systemLibPath) {
        // systemLibPath is passed as the dex path of the new loader.
        return new DelegateLastClassLoader(systemLibPath, parent);
    }
}
