/*
 * Holds shared constants: subscription product ids with their ISO 8601 periods, preference keys,
 * drink-norm bounds and analytics names.
 */
package com.ab.drinkwaterapp.consts

class ConstantsCommon {
    companion object {
        /**
         * As a const false, any check on it is decided at build time.
         */
        const val IS_HUAWEI = false

        const val SUB_WEEKLY = "wdnk_sub_3dtrial_2_69_weekly"
        const val SUB_MONTHLY = "wdnk_sub_3dtrial_8_99_monthly"
        const val SUB_YEARLY = "wdnk_sub_3dtrial_85_9_yearly"
        const val SUB_WEEKLY_SALE = "wdnk_sub_3dtrial_0_9_weekly_sale"
        const val SUB_MONTHLY_SALE = "wdnk_sub_3dtrial_1_79_monthly_sale"
        const val SUB_YEARLY_SALE = "wdnk_sub_3dtrial_16_9_yearly_sale"

        /**
         * ISO 8601 durations of one week, one month and one year.
         */
        const val PERIOD_WEEK = "P1W"
        const val PERIOD_MONTH = "P1M"
        const val PERIOD_YEAR = "P1Y"

        const val IS_PRO = "is_pro"

        const val TERMS_WAS_AGREED = "wdnk_terms_was_agreed"

        /**
         * The range 100 to 4500 bounds the drink norm.
         */
        const val MIN_DRINK_NORM = 100
        const val MAX_DRINK_NORM = 4500

        const val DRINK = 1 //drunk liquid

        //used for analytics
        const val LANGUAGE_CHANGE = "language_change"
        const val SETTINGS_TAB = "settings_tab"
        const val ADD_DRINK = "add_drink"
        const val ALERT_BIG_BANNER_ADS_REQUEST = "alert_big_banner_ads_request"
        const val ALERT_BIG_BANNER_ADS_SHOW = "alert_big_banner_ads_show"
        /**
         * A mediation provider identifier whose value is max.
         */
        const val MEDIATION_PROVIDER_MAX = "max"
    }
}
