// Stand-in for the Chartboost SDK (not served on Maven Central): keeps the data-use consents given.
package com.chartboost.sdk

import android.content.Context
import com.chartboost.sdk.privacy.model.GDPR

object Chartboost {
    val dataUseConsents = mutableListOf<GDPR>()

    fun addDataUseConsent(context: Context, consent: GDPR) { dataUseConsents.add(consent) }
}
