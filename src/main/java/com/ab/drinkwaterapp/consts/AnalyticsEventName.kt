/*
 * Gathers analytics event names as string constants so that callers share one spelling. The string
 * value, not the Kotlin identifier, is the text any logger receives, so editing a value changes
 * the recorded name while renaming the constant does not.
 */
package com.ab.drinkwaterapp.consts

class AnalyticsEventName {
    /**
     * Members are const val in a companion object, so their values are inlined at each use, and
     * callers must be recompiled after a change.
     */
    companion object {
        const val UNIT_CHANGE = "unit_change"
        const val CHANGE_CUP = "change_cup"
        const val HOME_DRINK_ACTION = "home_drink_action"
        const val FIRST_DRINK_ACTION = "first_drink_action"
        const val REPORTS = "reports"
        const val SUBSCRIBE_DONE = "subscribe_done"
        const val SUBSCRIBE_DONE_WITH_TRIAL = "subscribe_done_with_trial"
        const val SUBSCRIBE_DONE_BY_BONUS = "subscribe_done_by_bonus"
        /**
         * These two values are the same text as the keys in AnalyticsEventProperty, so one string
         * can appear both as an event name and as a property key.
         */
        const val SUBSCRIBE_PRODUCT_ID = "subscribe_product_id"
        const val SUBSCRIBE_ORDER_ID = "subscribe_order_id"
        const val PROMO_SHARE = "promo_share"
        const val PROMO_RATE_US = "promo_rate_us"
        const val HOME_ADS_REQUEST = "home_ads_request"
        const val HOME_ADS_SHOW = "home_ads_show"
        const val ALERT_DRINK_BUTTON_LATER = "alert_drink_button_later"
        const val ALERT_DRINK_BUTTON_YES = "alert_drink_button_yes"
        const val ALERT_SMALL_SNOOZE_ADS_SHOW = "alert_small_snooze_ads_show"
        const val ALERT_SMALL_SNOOZE_ADS_REQUEST = "alert_small_snooze_ads_request"
        const val ALERT_BIG_WINDOW_SHOW = "alert_big_window_show"
        const val ALERT_SMALL_SNOOZE_WINDOW_SHOW = "alert_small_snooze_window_show"
        /**
         * Four buckets that mirror the 10 / 20 / 30 / more values documented for
         * AnalyticsEventProperty.APP_OPEN.
         */
        const val APP_OPEN_10 = "app_open_10"
        const val APP_OPEN_20 = "app_open_20"
        const val APP_OPEN_30 = "app_open_30"
        const val APP_OPEN_OVER_30 = "app_open_over_30"
        const val EVENT_NAME_COMPLETED_TUTORIAL = "event_name_completed_tutorial"
        const val SETTINGS_SHOWED = "settings_showed"
        const val SETTINGS_SHARE_SHOWED = "settings_share_showed"
        const val SETTINGS_RATE_US_SHOWED = "settings_rate_us_showed"
        const val POPUP_ALERT_SHOW = "popup_alert_show"
        const val POPUP_ALERT_SHOW_TOP = "popup_alert_show_top"
        const val POPUP_ALERT_SHOW_BIG = "popup_alert_show_big"
    }
}
