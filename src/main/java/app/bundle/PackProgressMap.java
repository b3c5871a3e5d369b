package app.bundle;

import java.util.HashMap;
import java.util.Map;

/** Keeps track of the download progress of pack files. */
public final class PackProgressMap {
    /**
     * Guarded by this object's monitor; all access should be synchronized.
     */
    public final Map<String, Double> progressByPack = new HashMap<>();

    /** Resets the progress for the given {@code packName}. */
    public final synchronized void resetProgress(String packName) {
        // Stores 0.0 instead of removing, so the pack stays listed.
        progressByPack.put(packName, 0.0d);
    }
}
