/*
 * Common base for the app's activities: it logs lifecycle callbacks and calls the subclass's
 * observer and listener setup hooks on every start. It also offers helpers for switching locale,
 * wiping local data, styling the status bar and collecting flows in lifecycleScope.
 */
package com.ab.drinkwaterapp.core

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.ab.drinkwaterapp.ui.MainActivity
import com.ab.drinkwaterapp.utils.LocaleManager
import com.ab.drinkwaterapp.utils.logger.Log
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseActivity : AppCompatActivity() {

    open fun initObservers() {
    }

    open fun initListeners() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i("onCreate ${this::class.simpleName}      $this")
    }

    override fun onPause() {
        super.onPause()
        Log.i("onPause ${this::class.simpleName}")
    }

    override fun onResume() {
        Log.i("onResume ${this::class.simpleName}")
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        Log.i("onStart ${this::class.simpleName}")
        // These hooks run on every onStart, not once per creation, so they run again each time the
        // activity comes back into view.
        initObservers()
        initListeners()
    }

    open fun updateLocale(locale: Locale) {
        LocaleManager.changeLocale(this, locale, MainActivity::class.java)
    }

    /**
     * Deletes the application's local data, keeping only the `lib` folder.
     */
    fun logout() {
        clearApplicationData()
    }

    private fun clearApplicationData() {
        val cacheDirectory  = cacheDir;
        // The parent of cacheDir is taken as the app's data root, so every sibling folder of the
        // cache is covered.
        val applicationDirectory = File(cacheDirectory.parent);
        if (applicationDirectory .exists()) {
            val fileNames = applicationDirectory!!.list();
            for (fileName in fileNames!!) {
                if (fileName != "lib") {
                    deleteFile(File(applicationDirectory ,fileName));
                }
            }
        }
    }


    private fun deleteFile(file: File?): Boolean {
        var deletedAll = true;
        if (file != null) {
            if (file.isDirectory) {
                val children = file.list();
                for (i in 0 until children!!.size) {
                    // The recursive call comes before && so a failed delete does not short-circuit
                    // the remaining siblings; the result ends false if any file failed.
                    deletedAll = deleteFile(File(file,children[i])) && deletedAll
                }
            } else {
                deletedAll =  file.delete();
            }
        }

        return deletedAll;
    }

    fun setStatusBarColor(statusBarColor: Int) {
        // The status bar colour is applied only while system bar backgrounds are drawn and the
        // translucent status flag is cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = statusBarColor
    }

    fun hideStatusBar() {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }

    /**
     * Collection runs on launch's default dispatcher, Default, and each item switches to Main just
     * for action, so the UI is touched only on the main thread.
     */
    fun <T> observeForUi(flow: Flow<T>, action: (t: T) -> Unit) {
        launch {
            flow.collect { t ->
                withContext(Dispatchers.Main) {
                    action(t)
                }
            }
        }
    }

    fun launch(dispatcher: CoroutineDispatcher = Dispatchers.Default, action: suspend () -> Unit) {
        // Because this uses lifecycleScope, the coroutine is cancelled when the activity's
        // lifecycle is destroyed.
        lifecycleScope.launch(dispatcher) {
            action()
        }
    }
}
