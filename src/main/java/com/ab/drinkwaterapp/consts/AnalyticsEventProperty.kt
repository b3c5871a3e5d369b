/*
 * Property keys attached to analytics events; the two subscribe keys share their text with
 * AnalyticsEventName constants.
 */
package com.ab.drinkwaterapp.consts

class AnalyticsEventProperty {
    companion object {
        /** 10 / 20 / 30 / more */
        const val APP_OPEN = "app_open"

        /** ORDER ID */
        const val SUBSCRIBE_ORDER_ID = "subscribe_order_id"

        /** PRODUCT ID */
        const val SUBSCRIBE_PRODUCT_ID = "subscribe_product_id"
    }
}
