/*
 * Runs the splash screen: each resume hides the host's home views, forwards pause and resume to
 * IronSource, and starts a background delay whose length comes from remote config. When the delay
 * ends, the fragment navigates on the main thread. The route depends on the view model's
 * isUserValidForEnter flag: the home route also requests an app-open ad and calls the host's
 * afterSplash, while the welcome route does neither.
 */
package com.ab.drinkwaterapp.screens.splash

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.ad.AdManager
import com.ab.drinkwaterapp.screens.BackNavigationHandler
import com.ab.drinkwaterapp.ui.MainActivity
import com.ab.drinkwaterapp.utils.logger.Log
import com.ironsource.mediationsdk.IronSource
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment<SplashViewModel>(R.layout.fragment_splash) {

    override val viewModel: SplashViewModel
            by viewModels()

    @Inject
    lateinit var adManager: AdManager

    private var splashJob: Job? = null

    @Inject
    override lateinit var backNavigationHandler: BackNavigationHandler

    override val screen: BackNavigationHandler.Screen
        get() = BackNavigationHandler.Screen.Splash

    private fun goMainScreen() {
        navigateScreen(SplashFragmentDirections.goHomeFragment())
        onFinishSplash()
    }

    internal fun goNextScreen() {
        // The view model sets this flag in onOwnerCreated, and a missing or invalid saved state
        // sends the user to welcome.
        if (viewModel.isUserValidForEnter) {
            goMainScreen()
        } else {
            goWelcomeScreen()
        }
    }

    private fun goWelcomeScreen() {
        navigateScreen(SplashFragmentDirections.goWelcomeFragment())
    }

    private fun onFinishSplash() {
        val hostActivity = requireActivity()
        // The ad is tagged with the SPLASH call place, so only the home path shows an app-open ad
        // from here.
        adManager.runAd(
            AdManager.AdTypePreset.AppOpen(
                hostActivity,
                AdManager.AdTypePreset.AppOpen.CallPlace.SPLASH
            )
        )
        // A safe cast, so a host that is not MainActivity logs an error instead of crashing.
        val activityAsMainActivity = (requireActivity() as? MainActivity)
        activityAsMainActivity?.afterSplash()
            ?: Log.e("Can't process after splash logic.")
    }

    private fun scheduleSplashScreen() {
        // Any finished or cancelled job is inactive, so a later resume schedules a fresh delay.
        if (splashJob?.isActive == true) return
        // The job lives in lifecycleScope, so destroying the fragment cancels a pending delay
        // before navigation runs.
        splashJob = lifecycleScope.launch(Dispatchers.IO) {
            val loaderTime = viewModel.remoteDataStore.getLong("splash_loader_time")
            // delay takes milliseconds, so a remote value of 2000 waits two seconds.
            delay(loaderTime)
            // Navigation and fragment calls must run on the main thread.
            withContext(Dispatchers.Main){
                goNextScreen()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).hideAllHomeViews()
        IronSource.onResume(requireActivity())
        // Runs on every resume, but only starts a delay when none is already pending.
        scheduleSplashScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
