/*
 * Gives every screen one locale handling by forwarding the context attachment and the create,
 * resume and pause callbacks to a locale helper delegate, and lets subclasses switch language
 * through updateLocale. It also offers helpers for Dagger injection, status bar colour and
 * fullscreen, colour lookup, and reading the top activity's class name. logout wipes the app's
 * data directory, keeping only the "lib" entry.
 */
package com.ab.drinkwaterapp.ui.activity

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.WindowManager

import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.ab.drinkwaterapp.App
import com.ab.drinkwaterapp.dagger.AppComponent
import com.ab.drinkwaterapp.utils.interfaces.Callback
import com.facebook.FacebookSdk
import com.zeugmasolutions.localehelper.LocaleHelperActivityDelegateImpl

import java.io.File
import java.util.Locale

@Suppress("DEPRECATION")
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Holds the chosen locale state; every lifecycle override below forwards to it, so none of
     * them should be removed.
     */
    private val localeDelegate = LocaleHelperActivityDelegateImpl()

    object ReqCodes {
        // Base values for request codes; REQUEST_PERMISSIONS below is derived as 100 + 51 = 151.
        val ACTIVITY = 100
        val FRAGMENT = 500
    }

    override fun attachBaseContext(newBase: Context) {
        // The base context is wrapped before super sees it, so resources resolve with the stored
        // locale from the start.
        super.attachBaseContext(localeDelegate.attachBaseContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        localeDelegate.onCreate(this)
    }

    override fun onResume() {
        super.onResume()
        localeDelegate.onResumed(this)
    }

    override fun onPause() {
        super.onPause()
        localeDelegate.onPaused()
    }

    /**
     * Passes the new locale and this activity to the same delegate that attachBaseContext and
     * onResumed consult.
     */
    fun updateLocale(locale: Locale) {
        localeDelegate.setLocale(this, locale)
    }

    /**
     * Runs the callback only when the application's component is non-null; otherwise injection is
     * silently skipped.
     */
    protected fun dagger(callback: Callback<AppComponent>) {
        (application as App).appComponent?.let(callback::action)
    }

    protected fun setStatusBarColor(statusBarColor: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            // On Android, statusBarColor only shows when the window draws the system bar
            // background and the translucent-status flag is cleared.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = statusBarColor
        }
    }

    fun hideStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN) //hide status bar
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    protected fun getColorFromRes(@ColorRes colorResId: Int): Int {
        return ContextCompat.getColor(this, colorResId)
    }

    fun logout() {
        clearApplicationData()
    }

    fun clearApplicationData() {
        // The parent of cacheDir is the app's private data directory.
        val cache = cacheDir
        val appDir = File(cache.parent)
        if (appDir.exists()) {
            for (s in appDir.list()!!) {
                if (s != "lib") {
                    deleteFile(File(appDir, s))
                }
            }
        }
    }

    /**
     * Returns true only if every file reached was deleted; a null file returns true. The recursive
     * call is written before && so it still runs for every remaining child after an earlier
     * failure.
     */
    fun deleteFile(file: File?): Boolean {
        var deletedAll = true
        if (file != null) {
            if (file.isDirectory) {
                for (child in file.list()!!) {
                    deletedAll = deleteFile(File(file, child)) && deletedAll
                }
            } else {
                deletedAll = file.delete()
            }
        }
        return deletedAll
    }

    fun getActivityName(): String {
        // From Android M, the first app task's top activity is read; older versions ask for the
        // single most recent running task instead.
        val am = FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val cn =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val info = am.appTasks
                info[0].taskInfo.topActivity!!
            } else {
                val info = am.getRunningTasks(1)
                info[0].topActivity!!
            }
        Log.e("11111111", "cn.className " + cn.className)
        return cn.className
    }

    companion object {
        private val REQUEST_PERMISSIONS =
            ReqCodes.ACTIVITY + 51
    }

}
