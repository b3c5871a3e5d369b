/*
 * Looks up the app's own version code through PackageManager and keeps it for later calls.
 */
package app.bundle;

import android.content.Context;
import android.content.pm.PackageManager;

import internal.Logger;

public final class PackageVersionCache {
    public static final Logger logger = new Logger("PackageStateCache");

    public final Context context;
    /**
     * -1 means not yet known; a failed lookup leaves it at -1, so the next getVersionCode call
     * tries again and returns -1 meanwhile. The method is synchronized, so concurrent callers do
     * the lookup one at a time.
     */
    public int cachedVersionCode = -1;

    public PackageVersionCache(Context context) {
        this.context = context;
    }

    /**
     * Returns the version code of this app, looked up once and then cached.
     */
    public final synchronized int getVersionCode() {
        if (cachedVersionCode == -1) {
            try {
                PackageManager pm = context.getPackageManager();
                String packageName = context.getPackageName();
                cachedVersionCode = pm.getPackageInfo(packageName, 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                logger.log(6, "The current version of the app could not be retrieved", new Object[0]);
            }
        }
        return cachedVersionCode;
    }
}
