/*
 * Hosts a single SwitchCupFragment. After the layout is inflated, views are bound and the dagger
 * callback has injected the activity, it hides the status bar and places the fragment in the
 * container without a back-stack entry.
 */
package com.ab.drinkwaterapp.ui.activity

import android.os.Bundle

import androidx.fragment.app.Fragment

import butterknife.ButterKnife

import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.dagger.AppComponent
import com.ab.drinkwaterapp.data.model.User
import com.ab.drinkwaterapp.ui.main.SwitchCupFragment
import com.ab.drinkwaterapp.utils.interfaces.Callback

class SwitchCupActivity :BaseActivity() {
    var user = User()



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_switch)
        ButterKnife.bind(this)
        dagger(object : Callback<AppComponent> {
            override fun action(component: AppComponent) {
                component.inject(this@SwitchCupActivity)
            }
        })

        hideStatusBar()
        addFragment(SwitchCupFragment(),false)
    }

    /**
     * Replaces whatever fragment sits in R.id.fragment_container. When backStack is true the
     * transaction is recorded under the fragment's tag, so Back undoes the replacement instead of
     * closing the activity.
     */
    fun addFragment(fragment: Fragment, backStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, fragment)
        if (backStack) {
            transaction.addToBackStack(fragment.tag)
        }
        transaction.commit()
    }
}
