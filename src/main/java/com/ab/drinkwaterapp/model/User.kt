/*
 * Holds one user's hydration profile, schedule, counters and cup list as mutable fields with
 * defaults, and turns them to and from a JSON string. deserialize overwrites a field only when its
 * key is present, so missing keys keep the current value. The exception is cups, which it rebuilds
 * and replaces on every non-empty input. serialize always writes every key, encoding each enum as
 * a small integer that deserialize maps back. Each cup goes through CupOld.toJsonObject on the way
 * out and CupOld.fromJsonObject on the way in.
 */
package com.ab.drinkwaterapp.model

import com.ab.drinkwaterapp.enums.FemaleState
import com.ab.drinkwaterapp.enums.MeasurementSystem
import com.ab.drinkwaterapp.enums.WeatherType
import com.ab.drinkwaterapp.enums.WorkoutIntensity
import com.ab.drinkwaterapp.enums.deprecated.Gender
import com.ab.drinkwaterapp.utils.UnitLocale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class User {
    var gender: Gender = Gender.FEMALE
    var femaleState: FemaleState = FemaleState.NORMAL
    var weight: Int = 60
    /**
     * The schedule is kept as two-digit strings such as "08" and "00". deserialize copies these
     * strings as they are, without checking them.
     */
    var wakeupHour: String = "08"
    var wakeupMinute = "00"
    var bedtimeHour: String = "22"
    var bedtimeMinute: String = "00"
    var weatherType: WeatherType = WeatherType.NORMAL
    var workoutIntensity: WorkoutIntensity = WorkoutIntensity.LIGHT
    var totalDrinkDailyNorm: Int = 0
    var totalDrink: Int = 0
    var capacityDefault: Int = 150
    var notificationEnable: Boolean = true
    var isEmptyUser: Boolean = true
    var notificationType: Int = 60
    var adCount: Int = 1
    var drinkCount: Int = 0
    /**
     * Both unit fields are initialised from UnitLocale.getDefault() when the User is constructed,
     * not when it is serialized.
     */
    var weightUnitType: MeasurementSystem = UnitLocale.getDefault()
    var volumeUnitType: MeasurementSystem = UnitLocale.getDefault()
    var enterApp: Int = 0
    var nextAlert: String ="08:00"
    /**
     * This list is replaced, never appended to, whenever deserialize runs on non-empty input.
     */
    var cups: ArrayList<CupOld> = arrayListOf()

    fun deserialize(jsonString: String?) {
        // Null or "" returns before any assignment, so every field keeps its value. Non-empty text
        // that is not a JSON object makes the JSONObject constructor throw JSONException.
        if (jsonString.isNullOrEmpty()) {
            return
        }
        val jsonObject = JSONObject(jsonString)
        // Code 0 gives FEMALE and any other integer gives MALE. A value that is not an integer
        // makes getInt throw JSONException.
        if (jsonObject.has("gender")) gender = if (jsonObject.getInt("gender") == 0) Gender.FEMALE else Gender.MALE
        if (jsonObject.has("femaleState")) {
            femaleState =
                when (jsonObject.getInt("femaleState")) {
                    0 -> FemaleState.NORMAL
                    1 -> FemaleState.PREGNANT
                    else -> FemaleState.BREASTFEEDING
                }
        }
        if (jsonObject.has("weight")) weight = jsonObject.getInt("weight")
        if (jsonObject.has("wakeupHour")) wakeupHour = jsonObject.getString("wakeupHour")
        // Both the short key "wakeupMin" and the long key "wakeupMinute" are accepted. When both
        // are present, the long key is read second and wins. serialize writes only the long key.
        if (jsonObject.has("wakeupMin")) wakeupMinute = jsonObject.getString("wakeupMin")
        if (jsonObject.has("wakeupMinute")) wakeupMinute = jsonObject.getString("wakeupMinute")
        if (jsonObject.has("bedtimeHour")) bedtimeHour = jsonObject.getString("bedtimeHour")
        // The bedtime minute follows the same rule: "bedtimeMinute" overrides "bedtimeMin" when
        // both exist.
        if (jsonObject.has("bedtimeMin")) bedtimeMinute = jsonObject.getString("bedtimeMin")
        if (jsonObject.has("bedtimeMinute")) bedtimeMinute = jsonObject.getString("bedtimeMinute")
        if (jsonObject.has("weatherType")) {
            weatherType =
                when (jsonObject.getInt("weatherType")) {
                    0 -> WeatherType.COLD
                    1 -> WeatherType.NORMAL
                    else -> WeatherType.HOT
                }
        }
        if (jsonObject.has("workoutIntensity")) {
            workoutIntensity =
                when (jsonObject.getInt("workoutIntensity")) {
                    0 -> WorkoutIntensity.ZERO
                    1 -> WorkoutIntensity.LIGHT
                    else -> WorkoutIntensity.HARD
                }
        }
        if (jsonObject.has("totalDrinkDailyNorm")) totalDrinkDailyNorm = jsonObject.getInt("totalDrinkDailyNorm")
        if (jsonObject.has("totalDrink")) totalDrink = jsonObject.getInt("totalDrink")
        if (jsonObject.has("capacityDefault")) capacityDefault = jsonObject.getInt("capacityDefault")
        if (jsonObject.has("notificationEnable")) notificationEnable = jsonObject.getBoolean("notificationEnable")
        if (jsonObject.has("isEmptyUser")) isEmptyUser = jsonObject.getBoolean("isEmptyUser")
        if (jsonObject.has("notificationType")) notificationType = jsonObject.getInt("notificationType")
        if (jsonObject.has("adCount")) adCount = jsonObject.getInt("adCount")
        if (jsonObject.has("drinkCount")) drinkCount = jsonObject.getInt("drinkCount")
        // Only 1 reads as METRIC. serialize writes 2 for every non-metric value, and 2, 0 or any
        // other code reads back as IMPERIAL.
        if (jsonObject.has("weightUnitType")) weightUnitType =
            if (jsonObject.getInt("weightUnitType") == 1) MeasurementSystem.METRIC
            else MeasurementSystem.IMPERIAL
        if (jsonObject.has("volumeUnitType")) volumeUnitType =
            if (jsonObject.getInt("volumeUnitType") == 1) MeasurementSystem.METRIC
            else MeasurementSystem.IMPERIAL
        if (jsonObject.has("enterApp")) enterApp = jsonObject.getInt("enterApp")
        if (jsonObject.has("nextAlert")) nextAlert = jsonObject.getString("nextAlert")
        // The cups are collected in a temporary list and assigned once at the end. If "cups" is
        // absent, the result is an empty list. If getJSONObject throws on a non-object element,
        // the assignment is skipped and the previous list stays.
        val tempCups = ArrayList<CupOld>()
        if (jsonObject.has("cups")) {
            // A "cups" value that is not a JSONArray fails this cast with ClassCastException
            // instead of JSONException.
            val array = jsonObject["cups"] as JSONArray
            for (i in 0 until array.length()) {
                val cup = CupOld()
                val tempJSONObject = array.getJSONObject(i)
                cup.fromJsonObject(tempJSONObject)
                tempCups.add(cup)
            }
        }
        cups = tempCups
    }

    @Throws(JSONException::class)
    fun serialize(): String {
        val jsonObject = JSONObject()
        // These codes are the inverse of the ones deserialize reads, so a round trip keeps the
        // same enum values.
        jsonObject.put("gender", if (gender == Gender.FEMALE) 0 else 1)
        jsonObject.put(
            "femaleState",
            when (femaleState) {
                FemaleState.NORMAL -> 0
                FemaleState.PREGNANT -> 1
                else -> 2
            }
        )
        jsonObject.put("weight", weight)
        jsonObject.put("wakeupHour", wakeupHour)
        jsonObject.put("wakeupMinute", wakeupMinute)
        jsonObject.put("bedtimeHour", bedtimeHour)
        jsonObject.put("bedtimeMinute", bedtimeMinute)
        jsonObject.put(
            "weatherType",
            when (weatherType) {
                WeatherType.COLD -> 0
                WeatherType.NORMAL -> 1
                else -> 2
            }
        )
        jsonObject.put(
            "workoutIntensity",
            when (workoutIntensity) {
                WorkoutIntensity.ZERO -> 0
                WorkoutIntensity.LIGHT -> 1
                else -> 2
            }
        )
        jsonObject.put("totalDrinkDailyNorm", totalDrinkDailyNorm)
        jsonObject.put("totalDrink", totalDrink)
        jsonObject.put("capacityDefault", capacityDefault)
        jsonObject.put("notificationEnable", notificationEnable)
        jsonObject.put("isEmptyUser", isEmptyUser)
        jsonObject.put("notificationType", notificationType)
        jsonObject.put("adCount", adCount)
        jsonObject.put("drinkCount", drinkCount)
        jsonObject.put(
            "weightUnitType",
            when (weightUnitType) {
                MeasurementSystem.METRIC -> 1
                else -> 2
            }
        )
        jsonObject.put(
            "volumeUnitType",
            when (volumeUnitType) {
                MeasurementSystem.METRIC -> 1
                else -> 2
            }
        )
        jsonObject.put("enterApp", enterApp)
        jsonObject.put("nextAlert", nextAlert)
        val array = JSONArray()
        for (i in cups.indices) {
            // Each cup is placed at its own index, so deserialize rebuilds the list in the same
            // order.
            array.put(i, cups[i].toJsonObject())
        }

        jsonObject.put("cups", array)
        return jsonObject.toString()
    }

    override fun toString(): String {
        return "User(gender='$gender', femaleState=$femaleState, weight=$weight, " +
                "wakeupHour=$wakeupHour, wakeupMinute=$wakeupMinute, bedtimeHour=$bedtimeHour, " +
                "bedtimeMinute=$bedtimeMinute, weatherType=$weatherType, " +
                "workoutIntensity=$workoutIntensity, totalDrinkDailyNorm=$totalDrinkDailyNorm, " +
                "totalDrink=$totalDrink, capacityDefault=$capacityDefault, " +
                "notificationEnable=$notificationEnable, isEmptyUser=$isEmptyUser, " +
                "notificationType=$notificationType, adCount=$adCount, drinkCount=$drinkCount, " +
                "weightUnitType=$weightUnitType, volumeUnitType=$volumeUnitType, " +
                "enterApp=$enterApp, nextAlert=$nextAlert, cups=$cups)"
    }
}
