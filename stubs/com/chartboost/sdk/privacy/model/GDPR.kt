// Stand-in for Chartboost's GDPR consent (not served on Maven Central).
package com.chartboost.sdk.privacy.model

class GDPR(val consent: GDPR_CONSENT) {
    enum class GDPR_CONSENT { NON_BEHAVIORAL }
}
