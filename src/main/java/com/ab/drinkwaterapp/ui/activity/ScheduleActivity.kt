/*
 * Sets up the notification schedule screen: it inflates the layout, binds views, injects
 * dependencies through the shared Dagger helper, and installs the toolbar as the action bar with
 * an up arrow. ButterKnife.bind has to come after setContentView so the views exist.
 */
package com.ab.drinkwaterapp.ui.activity

import android.os.Bundle

import butterknife.ButterKnife

import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.dagger.AppComponent
import com.ab.drinkwaterapp.utils.interfaces.Callback

class ScheduleActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_schedule_notification)
        ButterKnife.bind(this)
        dagger(object : Callback<AppComponent> {
            override fun action(component: AppComponent) {
                // Runs only when the application's component exists; otherwise no fields are
                // injected.
                component.inject(this@ScheduleActivity)
            }
        })
        setSupportActionBar(findViewById(R.id.toolbar))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
