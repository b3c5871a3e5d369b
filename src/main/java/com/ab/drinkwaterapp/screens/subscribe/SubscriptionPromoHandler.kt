/*
 * Decides at app start whether a subscription promo should show, and runs its countdown. The promo
 * interval in hours and the timer length in minutes are read once from the remote data store when
 * the singleton is built, while the app open count and the last promo time come from the shared
 * state. onStartApp either resumes a promo that is still inside its timer window, using the time
 * left, or starts a fresh promo and stores now as the last promo time. The countdown publishes
 * tick data each second and, when it ends, clears the show flag and signals the finish.
 */
package com.ab.drinkwaterapp.screens.subscribe

import android.os.CountDownTimer
import com.ab.drinkwaterapp.core.ActionEvent
import com.ab.drinkwaterapp.core.DataEvent
import com.ab.drinkwaterapp.data.RemoteDataStore
import com.ab.drinkwaterapp.data.StateHolder
import com.ab.drinkwaterapp.utils.logger.Log
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Singleton
class SubscriptionPromoHandler @Inject constructor(
    private val stateHolder: StateHolder,
    private val remoteDataStore: RemoteDataStore,
) {

    val isNeedToShowPromo: Boolean
        get() = _isNeedToShowPromo
    private var _isNeedToShowPromo = false
    val onShowPromo = DataEvent<Boolean>()

    val onTimerTick = ActionEvent<TimerData>()
    val onTimerFinished = ActionEvent<Unit>()
    private var contDownTimer: CountDownTimer? = null

    private var alertIntervalHour = 0L
    private var timerDurationMin = 0L

    init {
        Log.i("Init ${SubscriptionPromoHandler::class.simpleName}")
        alertIntervalHour = remoteDataStore.getLong("subscribe_id_promo_every_h")
        timerDurationMin = remoteDataStore.getLong("subscribe_id_promo_timer")
    }

    /**
     * A promo is due once the app has been opened at least MIN_ENTER_COUNT times and either no
     * promo was ever shown or the interval has passed; for example, 24 hours gives 86,400,000 ms.
     */
    private fun checkIsNeedToShowPromo(): Boolean {
        Log.i("Check start promo")

        val statistics = stateHolder.state.statistics
        if (statistics.appOpenCount < MIN_ENTER_COUNT) return false

        return if (statistics.lastPromoTime == 0L) {
            true
        } else {
            val diff = System.currentTimeMillis() - statistics.lastPromoTime
            val alert = alertIntervalHour * 60 * 60 * 1000
            diff >= alert
        }
    }

    private fun checkIsPromoRunning(): Boolean {
        Log.i("Check is running promo")
        val statistics = stateHolder.state.statistics

        if (statistics.appOpenCount < MIN_ENTER_COUNT) return false
        if (statistics.lastPromoTime == 0L) return false

        val diff = System.currentTimeMillis() - statistics.lastPromoTime
        // Running means the last promo began less than the timer length ago; for example, 30
        // minutes gives 1,800,000 ms. A last time of zero means no promo has ever started.
        val timer = timerDurationMin * 60 * 1000
        return diff < timer
    }

    internal fun setNeedToShowPromo(value: Boolean) {
        _isNeedToShowPromo = value
        // The backing field is set first, and the same value is then emitted to onShowPromo
        // subscribers.
        onShowPromo.tryEmit(value)
    }

    // The countdown timer is created on the main thread
    private fun startTimer(durationSec: Long) = GlobalScope.launch(Dispatchers.Main) {
        Log.i("Start promo timer for $durationSec seconds")
        contDownTimer = object : CountDownTimer(durationSec * 1000, 1000) {
            override fun onTick(leftDurationMillis: Long) {
                onTimerTick.tryEmit(TimerData.createMillis(leftDurationMillis))
            }

            override fun onFinish() {
                Log.i("Promo timer finish")
                setNeedToShowPromo(false)
                onTimerFinished.tryEmit(Unit)
            }
        }.start()
        Log.i("Promo timer start")
    }

    fun onStartApp() {
        // The running check comes first, so a reopened app resumes the current promo instead of
        // starting a new one and overwriting lastPromoTime.
        when {
            checkIsPromoRunning() -> {
                Log.i("Promo still running")
                val lastPromoTime = stateHolder.state.statistics.lastPromoTime
                // Time left is the start time plus the timer length minus now: a promo started
                // 600,000 ms ago with a 30 minute timer leaves 1,200,000 ms, so the timer restarts
                // for 1200 s.
                val millisUntilFinished = lastPromoTime + timerDurationMin * 60 * 1000 - Date().time

                setNeedToShowPromo(true)
                startTimer(millisUntilFinished / 1000)
            }
            checkIsNeedToShowPromo() -> {
                Log.i("Need show promo")
                setNeedToShowPromo(true)
                startTimer(timerDurationMin * 60)
                stateHolder.saveState(stateHolder.state.run {
                    copy(statistics = statistics.copy(lastPromoTime = System.currentTimeMillis()))
                })
            }
            else -> {
                Log.w("No promo now")
            }
        }
    }

    data class TimerData(
        val hour: Int,
        val minute: Int,
        val second: Int,
    ) {
        companion object {
            /**
             * Partial seconds are dropped, so 1999 ms shows as one second.
             */
            fun createMillis(leftDurationMillis: Long) = createSec(leftDurationMillis / 1000)
            fun createSec(leftDurationSec: Long): TimerData {
                // Splits whole seconds into parts: 3725 gives 1 hour, 2 minutes and 5 seconds,
                // shown as 01:02:05.
                val total = leftDurationSec.toInt()
                val hour = total / 3600
                val minute = (total - hour * 60 * 60) / 60
                val second = total - hour * 60 * 60 - minute * 60
                return TimerData(hour, minute, second)
            }
        }

        val uiText: String
            get() {
                // Each part is zero-padded to two digits; hours of 100 or more print in full.
                val hourStr = if (hour < 10) "0$hour" else "$hour"
                val minuteStr = if (minute < 10) "0$minute" else "$minute"
                val secondStr = if (second < 10) "0$second" else "$second"
                return "$hourStr:$minuteStr:$secondStr"
            }
    }

    companion object {
        private const val MIN_ENTER_COUNT = 2
    }
}
