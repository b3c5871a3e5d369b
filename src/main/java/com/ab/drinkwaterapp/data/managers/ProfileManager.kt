/*
 * Keeps the current user profile in memory and persists it as JSON under one SharedPreferences
 * key. Replacing the profile through the user property saves it and calls notifyListeners.
 */
package com.ab.drinkwaterapp.data.managers

import android.content.Context
import android.content.SharedPreferences

import com.ab.drinkwaterapp.data.model.User
import com.ab.drinkwaterapp.utils.JsonUtils
import com.ab.drinkwaterapp.utils.interfaces.listenable.ListenableEntityPlain

class ProfileManager(private val mContext: Context, private val mPrefs: SharedPreferences) : ListenableEntityPlain() {

    var user: User?
        get() = mUser
        set(user) {
            mUser = user
            mPrefs.edit().putString(Pref.PROFILE, JsonUtils.toJson(user)).apply()
            notifyListeners()
        }

    private var mUser: User? = User()

    /**
     * Runs after mUser's initializer, so the loaded profile replaces the default User.
     */
    init {
        load()
    }

    fun createNormaDrink() {
        // Mutates the current user in place without the setter, so the norma is neither saved nor
        // broadcast: weight 70 with gender 1 gives 2450, and any other gender gets 2000.
        user!!.totalDrinkNorma = if (user!!.gender == 0) {
            user!!.weight * 31
        } else if (user!!.gender == 1) {
            user!!.weight * 35
        } else {
            2000
        }
    }

    fun getUserStorage(): SharedPreferences? {
        return mUser?.let { mContext.getSharedPreferences(getPersonalPrefsName(it), Context.MODE_PRIVATE) }
    }

    private fun getPersonalPrefsName(user: User): String {
        // Names the per-user file after wakeupHour; a null wakeupHour throws.
        return "PersonalPrefs " + user.wakeupHour!!
    }

    private fun load() {
        val profileJson = mPrefs.getString(Pref.PROFILE, "")
        mUser = JsonUtils.parse(profileJson, User::class.java)
    }

    fun clearAll() {
        mPrefs.edit().remove(Pref.TOKEN).apply()
        mPrefs.edit().remove(Pref.PROFILE).apply()
        // Clears the field directly and skips listeners; later user!! calls such as
        // createNormaDrink then throw.
        mUser = null
    }

    private object Pref {
        internal val TOKEN = "token"
        internal val PROFILE = "profile"
    }
}
