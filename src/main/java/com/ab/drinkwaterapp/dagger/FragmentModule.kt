/*
 * Exposes the constructor's Fragment as the graph's Fragment binding, returned unchanged on every
 * request.
 */
package com.ab.drinkwaterapp.dagger

import androidx.fragment.app.Fragment

import dagger.Module
import dagger.Provides

@Module
class FragmentModule(val mFragment: Fragment) {

    @Provides
    fun provideFragment(): Fragment {
        return mFragment
    }
}
