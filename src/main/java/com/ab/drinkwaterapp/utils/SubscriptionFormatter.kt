/*
 * Turns billing subscription details into display data. getSubscribeDetails checks the network and
 * asks BillingHandler for the product by key. It then parses the free-trial period and wraps the
 * price text, period code and numeric price in a SubscribeDetails. Callers build UI strings from
 * that object through getUiText, which resolves the period code to a string resource via
 * PeriodFormat and fills a PriceFormat template.
 */
package com.ab.drinkwaterapp.utils

import android.content.Context
import androidx.annotation.StringRes
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.utils.logger.Log
import java.util.Locale
import javax.inject.Inject

class SubscriptionFormatter @Inject constructor(
    private val context: Context,
    private val billingHandler: BillingHandler,
) {

    /**
     * Loads the details of the subscription with the given key from billing.
     */
    suspend fun getSubscribeDetails(subscribeKey: String): Result<SubscribeDetails> {
        // Fails fast without contacting billing when offline, returning a failure whose message
        // names the missing connection.
        if (!context.isConnectToNetwork()) return Result.failure(Exception("No internet connection"))
        val result = billingHandler.getSubscriptionDetails(subscribeKey)
        if (result.isSuccess) {
            val detailsList = result.getOrThrow()
            val details = detailsList.first()

            // Only details with non-empty price text produce a success; otherwise control falls
            // through to the failure at the end of the method.
            if (!details.priceText.isNullOrEmpty()) {
                val trial = when {
                    details.haveTrialPeriod -> {
                        // Trial period looks like "P3D" or "P14D": amount after "P", unit at the end
                        val trialAmount =
                            details.subscriptionFreeTrialPeriod.drop(1).dropLast(1).toInt()

                        // The unit letter is lowercased before matching, so "P2W" and "p2w" both
                        // give the week string; an unknown letter is logged and treated as days
                        // instead of failing.
                        val trialUnits: String = when (details.subscriptionFreeTrialPeriod.last().toString().lowercase()) {
                            "d" -> context.getString(R.string.day)
                            "w" -> context.getString(R.string.week)
                            "m" -> context.getString(R.string.month)
                            "y" -> context.getString(R.string.year)
                            else -> {
                                Log.w("Failed to get correct trial units.")
                                context.getString(R.string.day)
                            }
                        }
                        SubscribeDetails.Trial.EnableTrial(trialAmount, trialUnits)
                    }
                    else -> SubscribeDetails.Trial.NoTrial
                }

                // price is converted to Double for numeric use, while priceText keeps the
                // store-formatted string for display.
                return Result.success(
                    SubscribeDetails(
                        priceText = details.priceText,
                        periodCode = details.subscriptionPeriod,
                        price = details.priceValue.toDouble(),
                        trial = trial
                    )
                )
            }
        }
        // Keeps the billing error as the cause, so callers see the original reason under a common
        // message.
        return Result.failure(
            Exception(
                "Failed to get subscribe details.",
                result.exceptionOrNull() ?: throw Exception("Never reach point")
            )
        )
    }

    data class SubscribeDetails(
        val priceText: String,
        val periodCode: String,
        val price: Double,
        val trial: Trial,
    ) {

        /**
         * Each subclass supplies three string resource ids, one per billing period: Periodically
         * holds the adverb forms and Unit holds the noun forms.
         */
        sealed class PeriodFormat(
            val week: Int,
            val month: Int,
            val year: Int,
        ) {
            object Periodically : PeriodFormat(
                week = R.string.weekly,
                month = R.string.monthly,
                year = R.string.yearly
            )

            object Unit : PeriodFormat(
                week = R.string.week,
                month = R.string.month,
                year = R.string.year
            )
        }

        /**
         * Only the one-unit codes are recognised; for example "P3M" or "P6M" is logged and shown
         * as a month, so multi-unit periods lose their count.
         */
        fun getPeriodStrId(format: PeriodFormat): Int {
            return when (periodCode) {
                "P1W" -> format.week
                "P1M" -> format.month
                "P1Y" -> format.year
                else -> {
                    Log.w("Failed to correct process period code. Code = $periodCode")
                    format.month
                }
            }
        }

        /**
         * Formats the price together with the period unit using the given [PriceFormat].
         */
        fun getUiText(context: Context, format: PriceFormat): String {

            // Always uses the noun forms, so a "P1Y" subscription yields the year string,
            // lowercased in the default locale before it is inserted.
            val periodStrId = getPeriodStrId(PeriodFormat.Unit)

            val text = context.getString(
                format.stringId,
                priceText,
                context.getString(periodStrId).lowercase(Locale.getDefault())
            )

            // Case-sensitive swap of the currency code for its symbol, for example "4.99 USD"
            // becomes "4.99 $"; other currency codes are left as they are.
            return if (text.contains("USD", ignoreCase = false)) text.replace("USD", "$", ignoreCase = false) else text
        }

        sealed class Trial {
            object NoTrial : Trial()
            data class EnableTrial(
                val trialAmount: Int,
                val trialUnits: String,
            ) : Trial() {

                fun getUiText(): String {
                    val text = "$trialAmount $trialUnits"
                    // Pluralises by appending "s" to the localized unit, so 3 with "day" gives "3
                    // days" while 1 stays "1 day".
                    return if (trialAmount > 1) text + "s" else text
                }
            }
        }
    }

    /**
     * stringId is a format string that getUiText fills with the price text and the lowercased
     * period unit.
     */
    enum class PriceFormat(@StringRes val stringId: Int) {
        FULL(R.string.subscribe_prices),
        SHORT(R.string.subscribe_prices_bonus)
    }
}
