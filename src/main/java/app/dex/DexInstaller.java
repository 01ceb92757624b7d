/*
 * Contract for putting dex code onto a ClassLoader, either one secondary dex with its optimized
 * output location or a set of extra files.
 */
package app.dex;

import java.io.File;
import java.util.Set;

/** Installs dex files. */
public interface DexInstaller {

    boolean installSecondaryDex(
            ClassLoader loader,
            File secondaryDexFile,
            File secondaryDexOptimizedPath,
            boolean useRoot);

    void installDexFiles(ClassLoader loader, Set<File> extraFiles);
}
