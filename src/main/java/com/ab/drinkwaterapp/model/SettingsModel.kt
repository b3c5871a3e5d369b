/*
 * Holds notification and unit preferences as an immutable Model subtype and builds a default set
 * of them.
 */
package com.ab.drinkwaterapp.model

import com.ab.drinkwaterapp.enums.MeasurementSystem
import com.ab.drinkwaterapp.utils.UnitLocale

/**
 * Model class for user settings
 */
data class SettingsModel(

        val isNotificationEnable : Boolean,
        val alertTimeIntervalMin : Long,
        val weightUnitType : MeasurementSystem,
        val volumeUnitType: MeasurementSystem,
        val nextAlertTime : Long,
        val cancelDrinkReminderForDay : Long
) : Model() {
    companion object {
        private const val DEFAULT_NOTIFICATION_TYPE : Long = 60 // 60 minutes

        /**
         * Defaults turn notifications on with a 60-minute interval, take both weight and volume
         * units from the same UnitLocale default, and set nextAlertTime and
         * cancelDrinkReminderForDay to 0.
         */
        fun createNewSettings(): SettingsModel =
                SettingsModel(
                        isNotificationEnable = true,
                        alertTimeIntervalMin = DEFAULT_NOTIFICATION_TYPE,
                        weightUnitType = UnitLocale.getDefault(),
                        volumeUnitType = UnitLocale.getDefault(),
                        nextAlertTime = 0,
                        cancelDrinkReminderForDay = 0

                )
    }
}
