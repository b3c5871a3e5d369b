/*
 * CacheStore keeps in-memory copies of data the app reads often: today's drink entries,
 * subscription details fetched through the formatter using product keys from remote config, and
 * one preloaded banner ad. Today's drinks come from a DAO flow that newDays restarts at each
 * midnight through flatMapLatest, and the latest list is mirrored into todayDrinks on the main
 * dispatcher. Subscription loading needs both billing init and a remote config update, and
 * whichever of the two arrives second starts it. A flag cleared by the ad callbacks stops repeated
 * preload calls from starting parallel banner loads.
 */
package com.ab.drinkwaterapp.data

import android.app.Activity
import com.ab.drinkwaterapp.ad.AdManager
import com.ab.drinkwaterapp.ad.BannerAdManager.AdViewAdvanced
import com.ab.drinkwaterapp.core.Coroutineble
import com.ab.drinkwaterapp.data.db.DrinkDao
import com.ab.drinkwaterapp.data.db.entity.DrinkEntity
import com.ab.drinkwaterapp.utils.BillingHandler
import com.ab.drinkwaterapp.utils.SubscriptionFormatter
import com.ab.drinkwaterapp.utils.logger.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Singleton

@OptIn(ExperimentalCoroutinesApi::class)
@Singleton
class CacheStore @Inject constructor(
    private val drinkDao: DrinkDao,
    private val remoteDataStore: RemoteDataStore,
    private val remoteFormatter: SubscriptionFormatter,
    private val billingHandler: BillingHandler,
    private val adManager: AdManager,
) : Coroutineble() {

    /**
     * Today water drinks
     */
    var todayDrinksFlow: Flow<List<DrinkEntity>>
    /**
     * Holds an empty list until the first DAO emission reaches the collector below, so anything
     * read before that sees no drinks.
     */
    var todayDrinks: List<DrinkEntity> = listOf()

    init {
        Log.i("Init ${CacheStore::class.simpleName}")

        // The day, month and year are read again at each midnight, so the flow rolls over to the
        // new day's drinks.
        todayDrinksFlow = newDays().flatMapLatest { getTodayDrinksData() }
        // Collecting on Main means todayDrinks is only written from the main thread.
        launch(Dispatchers.Main) {
            todayDrinksFlow.collect {
                todayDrinks = it
            }
        }

        // обновляем подписки только после инита и ремоут конфига
        launch {
            // Each side checks the other's readiness, so a reload starts only once billing is
            // initialised and remote config has synced, in either order. If both fire, the second
            // load skips fields that are already filled.
            billingHandler.onInit.collect {
                if (remoteDataStore.isSyncFinished)
                    reloadSubscriptions()
            }
        }

        launch {
            remoteDataStore.onConfigUpdate.collect {
                if (billingHandler.isInitSuccess)
                    reloadSubscriptions()
            }
        }
    }

    /**
     * Banner view for well done dialog
     */
    private var bannerAdView: AdViewAdvanced? = null
    /**
     * Read-only view of the cached banner; only setBannerAd changes it.
     */
    val bannerAd: AdViewAdvanced?
        get() {
            return bannerAdView
        }

    /**
     * Set once getAdView returns and cleared by either callback passed to it; while it is true,
     * preloadBannerAdIfNeed starts no second load.
     */
    private var isBannerUnderLoadingProcess = false

    /**
     * Subscriptions
     */
    private fun getKeyForTrialSubscribe(): String = remoteDataStore.getString("subscribe_id_trial")
    /**
     * Keys are read from remote config on every call, so a config update changes which product ids
     * the next load requests.
     */
    private fun getKeyForYearSubscribe(): String = remoteDataStore.getString("subscribe_id")
    private fun getKeyForSaleSubscribe(): String = remoteDataStore.getString("subscribe_id_sale")
    private fun getKeyForPromoSubscribe(): String = remoteDataStore.getString("subscribe_id_promo")
    private fun getKeyForPromoSubscribeOld(): String = remoteDataStore.getString("subscribe_id_promo_old")
    private fun getKeyForSaleOldSubscribe(): String = remoteDataStore.getString("subscribe_id_sale_old")

    /**
     * Each field stays null until a load returns a non-null result. loadSubscriptions only
     * requests fields that are still null, so filled values are kept across reloads.
     */
    var yearSubscription: SubscriptionFormatter.SubscribeDetails? = null
    var trialSubscription: SubscriptionFormatter.SubscribeDetails? = null
    var promoSubscription: SubscriptionFormatter.SubscribeDetails? = null
    var saleSubscription: SubscriptionFormatter.SubscribeDetails? = null
    var promoSubscriptionOld: SubscriptionFormatter.SubscribeDetails? = null
    var oldSaleDetailsSubscription: SubscriptionFormatter.SubscribeDetails? = null

    /**
     * Emits at once and again at each following midnight.
     */
    private fun newDays(): Flow<Unit> = flow {
        while (true) {
            // Emitting before the first delay makes the first day's query start at once.
            emit(Unit)
            // Example: at 22:30 on 5 March this gives 6 March 00:00:00.000, so the delay is
            // 5,400,000 ms (1.5 h).
            val nextDay = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_YEAR, 1)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            delay(nextDay.timeInMillis - System.currentTimeMillis())
        }
    }

    private fun getTodayDrinksData(): Flow<List<DrinkEntity>> {

        // The date is read when this is called, and flatMapLatest calls it once per newDays
        // emission, so each DAO subscription stays tied to one calendar day. Calendar.MONTH is
        // zero-based (January is 0).
        val curDate = Calendar.getInstance()

        val dayOfMonth = curDate.get(Calendar.DAY_OF_MONTH)
        val month = curDate.get(Calendar.MONTH)
        val year = curDate.get(Calendar.YEAR)

        return drinkDao.getDrinksByDayFlow(dayOfMonth, month, year)
    }

    /**
     * Выгружаем подписки, которых ещё нет в кэше.
     * Если загрузка упадет, поле останется null, а ошибка попадет в лог
     */
    private suspend fun loadSubscriptions() {

        Log.i("Preload subscriptions for cache")

        if (yearSubscription == null) {
            val yearSubscriptionDetails: Result<SubscriptionFormatter.SubscribeDetails?> =
                remoteFormatter.getSubscribeDetails(getKeyForYearSubscribe())

            // A success can still carry null. In that case the field stays null and is requested
            // again on the next reload, as it is after a failure.
            if (yearSubscriptionDetails.isSuccess)
                yearSubscription = yearSubscriptionDetails.getOrNull()

            yearSubscriptionDetails.exceptionOrNull()?.let {
                Log.w("Can't load YEAR subscription.", exception = it)
            }
        }

        if (trialSubscription == null) {
            val trialSubscriptionDetails: Result<SubscriptionFormatter.SubscribeDetails?> =
                remoteFormatter.getSubscribeDetails(getKeyForTrialSubscribe())

            if (trialSubscriptionDetails.isSuccess)
                trialSubscription = trialSubscriptionDetails.getOrNull()

            trialSubscriptionDetails.exceptionOrNull()?.let {
                Log.w("Can't load TRIAL subscription.", exception = it)
            }
        }

        if (saleSubscription == null) {
            val saleSubscriptionDetails: Result<SubscriptionFormatter.SubscribeDetails?> =
                remoteFormatter.getSubscribeDetails(getKeyForSaleSubscribe())

            if (saleSubscriptionDetails.isSuccess)
                saleSubscription = saleSubscriptionDetails.getOrNull()

            saleSubscriptionDetails.exceptionOrNull()?.let {
                Log.w("Can't load SALE subscription.", exception = it)
            }
        }

        if (oldSaleDetailsSubscription == null) {
            // Reuses the sale variable name but fills oldSaleDetailsSubscription from the old-sale
            // key.
            val saleSubscriptionDetails: Result<SubscriptionFormatter.SubscribeDetails?> =
                remoteFormatter.getSubscribeDetails(getKeyForSaleOldSubscribe())

            if (saleSubscriptionDetails.isSuccess)
                oldSaleDetailsSubscription = saleSubscriptionDetails.getOrNull()

            saleSubscriptionDetails.exceptionOrNull()?.let {
                Log.w("Can't load OLD SALE subscription.", exception = it)
            }
        }

        if (promoSubscription == null) {
            val promoSubscriptionDetails: Result<SubscriptionFormatter.SubscribeDetails?> =
                remoteFormatter.getSubscribeDetails(getKeyForPromoSubscribe())

            if (promoSubscriptionDetails.isSuccess)
                promoSubscription = promoSubscriptionDetails.getOrNull()

            promoSubscriptionDetails.exceptionOrNull()?.let {
                Log.w("Can't load PROMO subscription.", exception = it)
            }
        }

        if (promoSubscriptionOld == null) {
            val promoSubscriptionDetails: Result<SubscriptionFormatter.SubscribeDetails?> =
                remoteFormatter.getSubscribeDetails(getKeyForPromoSubscribeOld())

            if (promoSubscriptionDetails.isSuccess)
                promoSubscriptionOld = promoSubscriptionDetails.getOrNull()

            promoSubscriptionDetails.exceptionOrNull()?.let {
                Log.w("Can't load PROMO OLD subscription.", exception = it)
            }
        }

        Log.i("Finish loading subscriptions for cache")
    }

    private fun setBannerAd(value: AdViewAdvanced?) {
        // Only a non-null banner is logged; clearing happens silently.
        value?.let {
            Log.i("Set new banner for well done dialog = $value")
        }
        bannerAdView = value
    }

    private fun testLoadSubscriptions() {
        throw Exception("Can't use in prod")
    }

    fun preloadBannerAdIfNeed(activity: Activity) {

        // A cached banner that reports isNeedToLoadNewAd as true is treated as absent. For
        // example, a stale banner gives null here, and a fresh load starts unless one is already
        // running.
        val currentBanner = bannerAd?.let {
            return@let if (it.isNeedToLoadNewAd()) null
            else it
        }

        if (currentBanner == null) {

            if (isBannerUnderLoadingProcess) {
                Log.i("Try to load banner, and it's already under loading process")
            } else {
                Log.i("Preload banner ad")
                val newBanner = adManager.getAdView(
                    activity,
                    true,
                    { isBannerUnderLoadingProcess = false },
                    { isBannerUnderLoadingProcess = false }
                )
                isBannerUnderLoadingProcess = true
                // The new view is stored right away, so later calls find it in bannerAd and skip
                // loading while isNeedToLoadNewAd is false.
                setBannerAd(newBanner)
            }
        }
    }

    fun reloadBanner(activity: Activity) {
        Log.i("Reload banner after show")
        // Clearing first makes preloadBannerAdIfNeed see no banner, so it starts a new load unless
        // one is already in progress.
        setBannerAd(null)
        preloadBannerAdIfNeed(activity)
    }

    fun reloadSubscriptions() {
        Log.i("Reload subscriptions")
        // The call returns at once. The six lookups then run one after another inside this
        // coroutine.
        launch {
            loadSubscriptions()
        }
    }
}
