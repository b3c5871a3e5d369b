/*
 * Splash step of the hydration plan: it shows a wave animation, calls the profile manager's
 * createNormaDrink, and then replaces itself with GenerationPlan2.
 */
package com.ab.drinkwaterapp.ui.gidration_plan

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.BindView

import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.dagger.AppComponent
import com.ab.drinkwaterapp.data.managers.ProfileManager
import com.ab.drinkwaterapp.ui.base.BaseFragment

import javax.inject.Inject

import me.itangqi.waveloadingview.WaveLoadingView

class GenerationPlan1 : BaseFragment() {

    @BindView(R.id.waveLoadingView)
    lateinit var waveLoadingView: WaveLoadingView

    @Inject
    lateinit var mProfileManager: ProfileManager

    override fun injectDependencies(appComponent: AppComponent?) {
        // The !! holds because BaseFragment calls this only with App's component.
        appComponent!!.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_generation_plan1, container, false)
        bindViews(this, view)
        // The guard keeps the animation calls from throwing if binding left the field unset.
        if (this::waveLoadingView.isInitialized) {
            waveLoadingView.setAnimDuration(2000)
            waveLoadingView.startAnimation()
        }
        mProfileManager.createNormaDrink()
        // Handler() uses this thread's looper, the main thread here, so after 1500 ms the
        // animation stops before its 2000 ms cycle ends. GenerationPlan2 then takes R.id.container
        // without a back stack entry, so Back does not return here.
        Handler().postDelayed({
            if (this::waveLoadingView.isInitialized) waveLoadingView.endAnimation()
            addFragment(GenerationPlan2(), false)
        }, 1500)

        return view
    }


}
