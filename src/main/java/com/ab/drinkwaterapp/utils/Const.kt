/*
 * Holds the app's shared compile-time constants: keys for remote flags, analytics events and
 * stored settings, subscription product ids with their billing periods, plain Int codes for
 * gender, units and drink actions, and two enums for drink type and cup size. None of it has state
 * or behaviour, and callers read the values through the companion object. Each const is inlined at
 * its use sites at compile time, so changing a value means recompiling every user of it.
 */
package com.ab.drinkwaterapp.utils

class Const {
    companion object {
        /**
         * Being a const Boolean, this is fixed at compile time, so any branch that tests it is
         * decided when the app is built rather than while it runs.
         */
        const val IS_HUAWEI: Boolean = false
        /**
         * Lookups match on the string value, not the constant name; this value keeps a remote_
         * prefix while the other REMOTE_ keys here do not, so names and values cannot be derived
         * from each other.
         */
        const val REMOTE_REMOVE_ADS: String = "remote_remove_ads"
        const val REMOTE_RATE_STAR_GOOGLE: String = "rate_star_google"
        const val REMOTE_SUBSCRIBE_INTERSTITIAL_SHOW: String = "subscribe_interstitial_show"
        const val REMOTE_SHOW_INTERSTITIAL_ON_START: String = "show_interstitial_on_start"
        const val REMOTE_SHOW_SUBS_TIMER: String = "show_subs_timer" //Ключ
        const val REMOTE_SHOW_SHARE: String = "show_share"
        const val REMOTE_SHOW_SUBSCRIBE_WINDOW: String =
            "show_subscribe_window" //Ключ для показа попап окна по условиям

        const val REMOTE_SHOW_BANNER_ADS: String = "show_banner_ads"
        const val REMOTE_SHOW_BANNER_ADS_ALERT_DIALOG: String = "show_banner_ads_alert_dialog"
        const val REMOTE_SHOW_RATE_US: String = "show_rate_us"
        const val REMOTE_SHOW_OPENED_ALERT: String = "show_opened_alert"
        const val REMOTE_SHOW_SNOOZE_BIG_ALERT: String = "show_snooze_big_alert"

        const val REMOTE_INSTALL_INTERSTITIAL_SHOW:String = "install_interstitial_show"
        const val REMOTE_FIRST_DRINK_INTERSTITIAL_SHOW:String = "first_drink_interstitial_show"

        /**
         * Unlike the lower-case keys around them, these values are upper case and equal to their
         * own names; string keys compare case-sensitively, so the case must be kept exactly.
         */
        const val INT_HOME_LIMIT_1:String = "INT_HOME_LIMIT_1"
        const val INT_AFTER_DRINK:String = "INT_AFTER_DRINK"
        const val REMOTE_SHOW_CLOSE_BUTTON_SUBS: String = "show_close_button_subs"
        const val REMOTE_SHOW_SALE_WINDOW: String = "show_sale_window"
        const val ONE_TIME_OFFER: String = "one_time_offer"

        const val REMOTE_SHOW_INSTA = "remote_show_insta"

        /**
         * These follow the ISO 8601 duration form: P, then a count, then a unit letter, so P1W
         * reads as one week; they only match period text written in that same form.
         */
        const val PERIOD_WEEK: String = "P1W" //Weekly
        const val PERIOD_MONTH: String = "P1M" //Monthly
        const val PERIOD_YEAR: String = "P1Y" //Yearly
        /**
         * Each period has a regular id and a _sale id, and the two differ in more than the suffix,
         * so one id cannot be built from the other by adding or stripping _sale.
         */
        const val SUB_WEEKLY_SALE: String = "wdnk_sub_3dtrial_0_9_weekly_sale"
        const val SUB_WEEKLY: String = "wdnk_sub_3dtrial_2_69_weekly" //Ключ
        const val SUB_MONTHLY_SALE: String = "wdnk_sub_3dtrial_1_79_monthly_sale"
        const val SUB_MONTHLY: String = "wdnk_sub_3dtrial_8_99_monthly" //Ключ
        const val SUB_YEARLY_SALE: String = "wdnk_sub_3dtrial_16_9_yearly_sale"
        const val SUB_YEARLY: String = "wdnk_sub_3dtrial_85_9_yearly" //Ключ

        const val LANGUAGE_CHANGE: String = "language_change" //Ключ
        /**
         * Unlike most keys in this class, this value is upper case, like the INT_ keys above.
         */
        const val GENDER: String = "GENDER"
        /**
         * MALE, DRINK and METRIC all equal 1, so a bare Int cannot show which of these groups it
         * came from; each value only has meaning where its own group is expected.
         */
        const val FEMALE: Int = 0
        const val MALE: Int = 1 // 0x1
        const val DRINK: Int = 1 // 0x1
        /**
         * Units use 1 for metric and 2 for imperial; a stored 0 or any other number matches
         * neither constant.
         */
        const val IMPERIAL: Int = 2 // 0x2
        const val METRIC: Int = 1 // 0x1
        const val SETTINGS_SHARE: String = "settings_share" //Ключ
        const val SETTINGS_RATE_US: String = "settings_rate_us" //Ключ
        const val SETTINGS: String = "settings"
        const val REPORTS: String = "reports"
        const val SETTINGS_TAB: String = "settings_tab"
        const val UNIT_CHANGE: String = "unit_change" //Ключ
        const val CHANGE_CUP: String = "change_cup" //Ключ
        const val AUTO_DRINK: String = "auto_drink" //Ключ
        const val ADD_DRINK: String = "add_drink" //Ключ
        const val FULL_DAY: String = "full_day" //Ключ
        const val IS_PRO: String = "is_pro" //Ключ
        const val SUBSCRIBE_ID: String = "subscribe_id" //Ключ
        const val SUBSCRIBE_ID_SALE: String =
            "subscribe_id_sale" //Ключ
        const val HOME_DRINK_ACTION: String = "home_drink_action" //Ключ для аналитики


        const val SMALL_ALERT_LIKE_A_BIG: String = "small_alert_like_a_big" //Ключ аналитики
        const val SMALL_ALERT_LIKE_A_BIG_DRINK_BUTTON_YES: String = "small_alert_like_a_big_drink_button_yes" //Ключ аналитики
        const val SMALL_ALERT_LIKE_A_BIG_DRINK_BUTTON_LATER: String = "small_alert_like_a_big_drink_button_later" //Ключ аналитики
        const val SMALL_ALERT_LIKE_A_BIG_ADS_SHOW: String = "small_alert_like_a_big_ads_show" //Ключ аналитики

        const val FIRST_DRINK_ACTION: String = "first_drink_action" //Ключ аналитики

        const val POPUP_ALERT_SHOW_TOP: String = "popup_alert_show_top" //Ключ для показа попап окна по условиям
        const val POPUP_ALERT_SHOW_BIG: String = "popup_alert_show_big" //Ключ для показа попап окна по условиям

        /**
         * MED_ALERT_BIG, MED_ALERT_SMALL, MED_WELL_DONE and SMALL_BANNER all hold the same value,
         * so any map or lookup keyed by them sees a single entry; giving one of them its own value
         * is what separates it.
         */
        const val MED_ALERT_BIG: String =
            "DefaultBanner" //Ключ для показа рекламы
        const val MED_ALERT_SMALL: String =
            "DefaultBanner" //Ключ для показа рекламы
        const val MED_WELL_DONE: String = "DefaultBanner" //Ключ для показа рекламы

        const val BIG_ALERT_CLOSE_SMOOZE: String = "big_alert_close_smooze" //Ключ аналитики
        const val ALERT_BIG_WINDOW_SHOW: String = "alert_big_window_show" //Ключ аналитики
        const val ALERT_BIG_BANNER_ADS_SHOW: String = "alert_big_banner_ads_show" //Ключ аналитики
        const val ALERT_BIG_BANNER_ADS_REQUEST: String =
            "alert_big_banner_ads_request" //Ключ аналитики
        const val ALERT_DRINK_BUTTON_YES: String = "alert_drink_button_yes" //Ключ аналитики
        const val ALERT_SMALL_SNOOZE_ADS_REQUEST: String =
            "alert_small_snooze_ads_request" //Ключ аналитики
        const val ALERT_SMALL_SNOOZE_ADS_SHOW: String =
            "alert_small_snooze_ads_show" //Ключ аналитики
        const val ALERT_SMALL_SNOOZE_WINDOW_SHOW: String =
            "alert_small_snooze_window_show" //Ключ аналитики
        const val ALERT_DRINK_BUTTON_LATER: String = "alert_drink_button_later" //Ключ аналитики
        const val PROMO_RATE_US: String = "promo_rate_us" //Ключ аналитики
        const val PROMO_SHARE: String = "promo_share" //Ключ аналитики

        const val HOME_ADS_REQUEST: String = "home_ads_request" //Ключ аналитики
        const val HOME_ADS_SHOW: String = "home_ads_show" //Ключ аналитики

        const val ADS_WELL_DONE_AFTER: String = "ads_well_done_after" //Ключ аналитики


        /**
         * Both are keys, not durations; the loader times are whatever values are stored under
         * these names.
         */
        const val FAKE_LOADER_TIME: String = "fake_loader_time" //Ключ
        const val SPLASH_LOADER_TIME: String = "splash_loader_time" //Ключ

        /**
         * The constant name and its value differ, so searching for show_ads_in_alerts_delay will
         * not find HOUR_START_ALERT_ADS.
         */
        const val HOUR_START_ALERT_ADS: String = "show_ads_in_alerts_delay"

        const val SMALL_BANNER: String = "DefaultBanner"


        /**
         * typeDrink starts at 1 while the enum's ordinal starts at 0, so TEA has ordinal 1 but
         * typeDrink 2; code that stores or compares these values must use typeDrink, not ordinal.
         */
        enum class TYPEDRINK(val typeDrink: Int) {
            WATER(1),
            TEA(2),
            COFFEE(3),
        }

        /**
         * For the fixed sizes, type equals the number in the name (CAP200.type is 200);
         * CAPCUSTOM's 777 matches none of them, so a lookup by type can tell it apart.
         */
        enum class TYPECUP(val type: Int) {
            CAP50(50),
            CAP100(100),
            CAP200(200),
            CAP300(300),
            CAPCUSTOM(777),
        }
    }
}
