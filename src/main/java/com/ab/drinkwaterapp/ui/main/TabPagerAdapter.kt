/*
 * Supplies the main tab pages by position: 0 is home, 1 is history, 2 is settings, and any other
 * position gets an empty Fragment. The page count is the tabCount passed at construction.
 */
package com.ab.drinkwaterapp.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabPagerAdapter(fm: FragmentManager, tabCount: Int) : FragmentPagerAdapter(fm) {
    var tabCount: Int = 0
    init {
        this.tabCount = tabCount
    }

    /**
     * Each call creates a new fragment instance.
     */
    override fun getItem(position: Int): Fragment {
        when (position) {
            0 -> {
                return HomeFragment()
            }
            1 -> {
                return HistoryFragment()
            }
            2 -> {
                return SettingsFragment()
            }
            else -> return Fragment()
        }

    }


    override fun getCount(): Int {
        return tabCount
    }
}
