/*
 * Keeps the legacy User profile, cached in memory and stored as a serialized string in the default
 * shared preferences under PROFILE. getInstance gives a lazily created shared instance. The daily
 * drink norm is computed from the user's weight and Firebase Remote Config values, and it may be
 * written back into the stored profile. clearAll removes the token and the profile from
 * preferences and resets the cache.
 */
package com.ab.drinkwaterapp.managers

import androidx.preference.PreferenceManager

import com.ab.drinkwaterapp.enums.FemaleState
import com.ab.drinkwaterapp.enums.WeatherType
import com.ab.drinkwaterapp.enums.WorkoutIntensity
import com.ab.drinkwaterapp.enums.deprecated.Gender
import com.ab.drinkwaterapp.model.User

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import io.realm.Realm

import javax.inject.Inject

import org.json.JSONException

class ProfilesManager @Inject constructor() {

    //region FIELDS
    private var mUser: User = User()
    var remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    //endregion

    //region SINGLETON
    companion object {
        private var Instance: ProfilesManager? = null

        fun getInstance(): ProfilesManager {
            // The instance is created on the first call, and that same object is returned
            // afterwards.
            if (Instance == null) Instance = ProfilesManager()
            return Instance as ProfilesManager
        }
    }
    //endregion

    //region PREFERENCES KEYS
    object PrefKeys {
        const val TOKEN = "token"
        const val PROFILE = "profile"
    }
    //endregion

    @Throws(JSONException::class)
    fun calculateTotalDrinkDailyNorm(saveDailyTotalNorm: Boolean = true): Int {
        // The property is read once, so the same object is changed and saved; the getter may load
        // it from preferences first.
        val user = user
        var perKgFactor = 0.0
        var workoutWeightMultiplier = 0.0
        var genderMultiplier: Double
        var weatherAddendum = 0.0
        var workoutAddendum = 0.0
        // Female users get the female multiplier plus a state addendum. With the state flag off,
        // the normal-state addendum is still added, and an unmatched state adds 0. Male users get
        // only the male multiplier.
        if (user.gender == Gender.FEMALE) {
            genderMultiplier = remoteConfig.getDouble("math_multiplier_female")
            genderMultiplier += if (remoteConfig.getBoolean("math_multiplier_addendum_female_state_enabled"))
                when (user.femaleState) {
                    FemaleState.NORMAL -> remoteConfig.getDouble("math_multiplier_addendum_female_state_normal")
                    FemaleState.PREGNANT -> remoteConfig.getDouble("math_multiplier_addendum_female_state_pregnant")
                    FemaleState.BREASTFEEDING -> remoteConfig.getDouble("math_multiplier_addendum_female_state_breastfeeding")
                    else -> 0.0
                }
            else remoteConfig.getDouble("math_multiplier_addendum_female_state_normal")
        } else {
            genderMultiplier = remoteConfig.getDouble("math_multiplier_male")
        }
        // With the flag off, or an unmatched weather type, weatherAddendum stays 0.
        if (remoteConfig.getBoolean("math_multiplier_addendum_weather_enabled")) {
            weatherAddendum = when (user.weatherType) {
                WeatherType.COLD -> remoteConfig.getDouble("math_multiplier_addendum_weather_cold")
                WeatherType.NORMAL -> remoteConfig.getDouble("math_multiplier_addendum_weather_normal")
                WeatherType.HOT -> remoteConfig.getDouble("math_multiplier_addendum_weather_hot")
                else -> 0.0
            }
        }
        // With the flag off, or an unmatched intensity, both workout values stay 0.
        if (remoteConfig.getBoolean("math_workout_enabled")) {
            // Each intensity sets two values. One is an addendum added after the weight is
            // multiplied. The other, workoutWeightMultiplier, becomes part of the per-weight factor.
            workoutAddendum = when (user.workoutIntensity) {
                WorkoutIntensity.ZERO -> remoteConfig.getDouble("math_workout_addendum_zero").also {
                    workoutWeightMultiplier = remoteConfig.getDouble("math_workout_weight_multiplier_zero")
                }
                WorkoutIntensity.LIGHT -> remoteConfig.getDouble("math_workout_addendum_light").also {
                    workoutWeightMultiplier = remoteConfig.getDouble("math_workout_weight_multiplier_light")
                }
                WorkoutIntensity.HARD -> remoteConfig.getDouble("math_workout_addendum_hard").also {
                    workoutWeightMultiplier = remoteConfig.getDouble("math_workout_weight_multiplier_hard")
                }
                else -> 0.0
            }
        }
        perKgFactor = genderMultiplier + weatherAddendum + workoutWeightMultiplier
        // Only workoutAddendum lies outside the weight product, and toInt truncates. For weight
        // 70, factors 30, 0 and 5, and addendum 500, the result is 70 × 35 + 500 = 2950.
        val drinkTotalDefault = (user.weight * perKgFactor + workoutAddendum).toInt()
        // Saving goes through the user setter, so the cache and preferences both get the new norm.
        // With false, only the value is returned.
        if (saveDailyTotalNorm) {
            user.totalDrinkDailyNorm = drinkTotalDefault
            this.user = user
        }
        return drinkTotalDefault
    }

    //region USER
    var user: User
        get() {
            //если пусто то берем данные из префов
            if (mUser.isEmptyUser) mUser.deserialize(PreferenceManager
                .getDefaultSharedPreferences(Realm.getApplicationContext()!!)
                .getString(PrefKeys.PROFILE, ""))
            // Preferences are read only while the cache reports empty, so once a non-empty profile
            // is cached, later reads skip them.
            return mUser
        }
        /**
         * The cache is replaced at once, while apply writes to disk in the background; if
         * Realm.getApplicationContext returns null, the !! throws.
         */
        @Throws(JSONException::class)
        set(value) {
            mUser = value
            PreferenceManager
                .getDefaultSharedPreferences(Realm.getApplicationContext()!!)
                .edit()
                .putString(PrefKeys.PROFILE, value.serialize())
                .apply()
        }
    //endregion

    fun clearAll() {
        //удаляем токен юзера и профиль
        PreferenceManager.getDefaultSharedPreferences(Realm.getApplicationContext()!!)
            .edit()
            .remove(PrefKeys.TOKEN)
            .apply()
        // Clears the preferences and the cached user, so the profile is not migrated twice.
        mUser = User()
        // The token and profile removals use separate editors, and each is applied asynchronously.
        PreferenceManager.getDefaultSharedPreferences(Realm.getApplicationContext()!!)
            .edit()
            .remove(PrefKeys.PROFILE)
            .apply()
    }
}
