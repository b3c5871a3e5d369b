/*
 * Runnable that clears each pack directory from owner.getPackDirs(), first writing a stale.tmp
 * marker into the subdirectory named by the recorded version when that version differs from the
 * app's current version code.
 */
package app.bundle;

import java.io.File;
import java.io.IOException;

/** Cleans up the obsolete pack files. */
public final class StaleDirCleaner implements Runnable {
    public final AssetPackStorage owner;

    @Override
    public final void run() {
        for (File packDir : owner.getPackDirs()) {
            // Directories whose listing is null are left alone.
            if (packDir.listFiles() != null) {
                long version = AssetPackStorage.readVersion(packDir);
                if (owner.versionCache.getVersionCode() != version) {
                    // Write stale marker if version does not match.
                    File staleMarker = new File(new File(packDir, String.valueOf(version)), "stale.tmp");
                    try {
                        //noinspection ResultOfMethodCallIgnored
                        staleMarker.createNewFile();
                    } catch (IOException e) {
                        // Creation fails, and is only logged, when the version subdirectory does
                        // not exist.
                        AssetPackStorage.logger.log(6, "Could not write staleness marker.", new Object[0]);
                    }
                }

                // Every child of the pack directory is then deleted, whether or not the version
                // matched.
                for (File f : packDir.listFiles()) {
                    AssetPackStorage.deleteRecursive(f);
                }
            }
        }
    }

    public StaleDirCleaner(AssetPackStorage owner) {
        this.owner = owner;
    }
}
