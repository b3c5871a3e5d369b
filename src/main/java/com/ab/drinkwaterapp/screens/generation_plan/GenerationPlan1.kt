/*
 * Shows a wave animation while a drinking plan is generated, then moves on to the second plan
 * screen. When the view model emits onReadyForGeneration, the fragment passes the emitted value
 * back to onStartGenerateNorm to start generation. When onPlanGenerated fires, the animation is
 * stopped and navigation to the second plan screen follows.
 */
package com.ab.drinkwaterapp.screens.generation_plan

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.screens.BackNavigationHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import me.itangqi.waveloadingview.WaveLoadingView

@AndroidEntryPoint
class GenerationPlan1 :
    Hilt_GenerationPlan1<GenerationPlanViewModel>(R.layout.fragment_generation_plan1) {

    override val viewModel by viewModels<GenerationPlanViewModel>()

    @Inject
    override lateinit var backNavigationHandler: BackNavigationHandler

    /**
     * Identifies this fragment to the injected back-navigation handler as a first-setup screen.
     */
    override val screen: BackNavigationHandler.Screen = BackNavigationHandler.Screen.FirstSetup(true)

    override fun initObservers() {
        super.initObservers()

        observeForUi(viewModel.onReadyForGeneration) {
            viewModel.onStartGenerateNorm(it)
        }

        observeForUi(viewModel.onPlanGenerated) {
            requireView().findViewById<WaveLoadingView?>(R.id.waveLoadingView)?.endAnimation()

            goPlan2()

        }

    }

    private fun goPlan2(){
        navigateScreen(GenerationPlan1Directions.goGenerationPlan2())
    }

    override fun initViews() {
        super.initViews()

        // The view lookup is nullable, so if the layout has no waveLoadingView the 1500 ms
        // animation is simply skipped.
        with(requireView().findViewById<WaveLoadingView?>(R.id.waveLoadingView)) {
            this?.setAnimDuration(1500)
            this?.startAnimation()
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
