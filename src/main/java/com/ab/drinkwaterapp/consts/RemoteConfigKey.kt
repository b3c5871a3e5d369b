/*
 * Names the remote config keys the app reads, as inlined string constants, plus four Long
 * constants that are comparison values rather than keys. Several constant names differ from their
 * key text; for example, SUBSCRIBE_ID_YEAR reads subscribe_id, so trace server settings by value,
 * not by name. Each value must match the remote key exactly, spelling included, or the read will
 * not find it.
 */
package com.ab.drinkwaterapp.consts

class RemoteConfigKey {
    companion object {
        /**
         * Six subscription-id keys. The two PROMO constants reverse the word order in their text,
         * and SUBSCRIBE_ID_YEAR reads plain subscribe_id.
         */
        const val SUBSCRIBE_ID_YEAR = "subscribe_id"
        const val SUBSCRIBE_ID_SALE_OLD = "subscribe_id_sale_old"
        const val SUBSCRIBE_ID_SALE = "subscribe_id_sale"
        const val PROMO_SUBSCRIBE_ID_OLD = "subscribe_id_promo_old"
        const val PROMO_SUBSCRIBE_ID = "subscribe_id_promo"
        const val SUBSCRIBE_ID_TRIAL = "subscribe_id_trial"
        const val INSTALL_INTERSTITIAL_SHOW = "install_interstitial_show"
        const val FIRST_DRINK_INTERSTITIAL_SHOW = "first_drink_interstitial_show"
        const val FORCE_LINK_INSTA = "force_link_insta"
        const val FORCE_LINK_TWITTER = "force_link_twitter"
        const val FORCE_LINK_FB = "force_link_fb"
        const val INVITE_LINK = "invite_link"
        const val SHOW_OPENED_ALERT = "show_opened_alert"
        /**
         * The constant names say CAN_MAKE, but the keys read use_app_without_internet_drink and
         * use_app_without_internet_install.
         */
        const val CAN_MAKE_DRINK_WITHOUT_INTERNET = "use_app_without_internet_drink"
        const val CAN_MAKE_INSTALL_WITHOUT_INTERNET = "use_app_without_internet_install"
        const val SMALL_ALERT_LIKE_A_BIG = "small_alert_like_a_big"
        const val TERMS_DIALOG_ENABLE = "show_terms_dialog_enabled"

        /**
         * These are Long values, not keys: 0 stands for the first setup and 1 for the first drink.
         */
        const val TERMS_DIALOG_SHOW_ON_FIRST_SETUP_VALUE = 0L
        const val TERMS_DIALOG_SHOW_ON_FIRST_DRINK_VALUE = 1L
        const val FIRST_DRINK_ALERT_INTERVAL_MIN ="remote_first_alert_min"
        const val DEFAULT_ALERT_MIN ="remote_default_alert_min"

        const val ADS_WELL_DONE_AFTER = "ads_well_done_after" // flag from remote config

        const val RESUME_ADS_MIN = "remote_resume_ads_min"

        const val HOUR_START_ALERT_ADS = "show_ads_in_alerts_delay" // flag from remote config

        const val IS_SHOW_INTRSTITIAL_AD_IN_INSTALL_FLOW = "int_in_installflow_show" // flag from remote config

        /**
         * This pair runs the other way from the terms pair above: here 1 means after first setup
         * and 0 means after first drink. The two pairs cannot stand in for one another.
         */
        const val REQUEST_PERMISSION_AFTER_FIRST_SETUP_VALUE = 1L
        const val REQUEST_PERMISSION_AFTER_FIRST_DRINK_VALUE = 0L

        /**
         * The key text ends in plecement, and reads only match a remote entry with this exact
         * text.
         */
        const val REQUEST_OVERLAY_PERMISSION_SHOW_PLACE = "overlay_permission_plecement"
        const val REQUEST_TOOLBAR_NOTIFICATION_PERMISSION_SHOW_PLACE = "notification_permission_plecement"
        const val TERMS_DIALOG_SHOW_PLACE = "show_terms_dialog_place"

        const val SPLASH_LOADER_TIME = "splash_loader_time" // value from remote config
        const val FAKE_LOADER_TIME = "fake_loader_time" // value from remote config
        const val SUBSCRIBE_IN_INSTALL_FLOW = "subscribe_show_install_flow" // value from remote config
        const val SHOW_CLOSE_BUTTON_SUBS = "show_close_button_subs"
        const val SHOW_SUBS_TIMER = "show_subs_timer"
        const val SHOW_BANNER_ADS = "show_banner_ads"
        const val SHOW_BANNER_ADS_ALERT_DIALOG = "show_banner_ads_alert_dialog"
        const val SHOW_INSTA = "remote_show_insta"
        const val REMOVE_ADS = "remote_remove_ads"
        const val SHOW_APP_OPEN_ADS = "show_app_open_ads"
        /**
         * Going by the names, the promo timer length is in minutes and the promo alert interval is
         * in hours.
         */
        const val PROMO_TIMER_DURATION_MIN = "subscribe_id_promo_timer"
        const val PROMO_ALERT_INTERVAL_HOUR = "subscribe_id_promo_every_h"

        const val SHOW_INTERSTITIAL_ON_START = "show_interstitial_on_start"

        const val SHOW_RATE_US = "show_rate_us"
        const val SHOW_SHARE = "show_share"

        const val APPEAR_ON_TOP_SKIP_BTN_ENABLE = "appear_on_top_skip_on"

        /**
         * The key text is spelled smooze and must stay so to match the remote entry.
         */
        const val BIG_ALERT_CLOSE_SMOOZE = "big_alert_close_smooze"

        const val AUTO_DRINK = "auto_drink"

        const val SUBSCRIBE_INTERSTITIAL_SHOW = "subscribe_interstitial_show"

        const val SHOW_SNOOZE_BIG_ALERT = "show_snooze_big_alert"

        /**
         * The math keys are two sex multipliers, then female-state, weather and workout groups
         * that each open with an enabled flag key, and finally a base consumption key.
         */
        const val MATH_MULTIPLIER_MALE = "math_multiplier_male"
        const val MATH_MULTIPLIER_FEMALE = "math_multiplier_female"
        const val MATH_MULTIPLIER_ADDENDUM_FEMALE_STATE_ENABLED = "math_multiplier_addendum_female_state_enabled"  // flag from remote config
        const val MATH_MULTIPLIER_ADDENDUM_FEMALE_STATE_NORMAL = "math_multiplier_addendum_female_state_normal"
        const val MATH_MULTIPLIER_ADDENDUM_FEMALE_STATE_PREGNANT = "math_multiplier_addendum_female_state_pregnant"
        const val MATH_MULTIPLIER_ADDENDUM_FEMALE_STATE_BREASTFEEDING = "math_multiplier_addendum_female_state_breastfeeding"
        const val MATH_MULTIPLIER_ADDENDUM_WEATHER_ENABLED = "math_multiplier_addendum_weather_enabled" // flag from remote config
        const val MATH_MULTIPLIER_ADDENDUM_WEATHER_NORMAL = "math_multiplier_addendum_weather_normal"
        const val MATH_MULTIPLIER_ADDENDUM_WEATHER_HOT = "math_multiplier_addendum_weather_hot"
        const val MATH_MULTIPLIER_ADDENDUM_WEATHER_COLD = "math_multiplier_addendum_weather_cold"
        /**
         * The workout group has two parallel sets, weight multipliers and addenda, each for light,
         * hard and zero.
         */
        const val MATH_WORKOUT_ENABLED = "math_workout_enabled" // flag from remote config
        const val MATH_WORKOUT_WEIGHT_MULTIPLIER_LIGHT = "math_workout_weight_multiplier_light"
        const val MATH_WORKOUT_WEIGHT_MULTIPLIER_HARD = "math_workout_weight_multiplier_hard"
        const val MATH_WORKOUT_WEIGHT_MULTIPLIER_ZERO = "math_workout_weight_multiplier_zero"
        const val MATH_WORKOUT_ADDENDUM_HARD = "math_workout_addendum_hard"
        const val MATH_WORKOUT_ADDENDUM_ZERO = "math_workout_addendum_zero"
        const val MATH_WORKOUT_ADDENDUM_LIGHT = "math_workout_addendum_light"
        const val MATH_BASE_CONSUMPTION = "math_base_consumption"

        const val RATE_STAR_GOOGLE = "rate_star_google"

        const val SHOW_SUBSCRIBE_WINDOW_AFTER_N_DRINK = "show_subscribe_window_after_n_drink"

        const val ONE_TIME_OFFER = "one_time_offer"

        const val SHOW_SUBSCRIBE_WINDOW = "show_subscribe_window"

        /**
         * Going by its name, this is one key covering all subscribe ids at once, alongside the
         * individual id keys above.
         */
        const val ALL_SUBSCRIBE_KEYS = "all_subscribe_keys"

        /**
         * The subscribe window and the sale window have separate keys.
         */
        const val SHOW_SALE_WINDOW = "show_sale_window"
    }
}
