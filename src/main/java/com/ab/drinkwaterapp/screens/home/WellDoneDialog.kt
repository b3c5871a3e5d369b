/*
 * Shows a "well done" dialog that puts a banner ad in its container when ads are needed and the
 * banner is ready, and shows a placeholder view otherwise. The init block installs the layout and
 * links the OK button to dismissal. show() decides between banner and placeholder and may leave a
 * load callback that attaches the banner later. isBannerShown is written by show() and by that
 * callback, read by the dismiss listener, then reset.
 */
package com.ab.drinkwaterapp.screens.home

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.ad.AdManager
import com.ab.drinkwaterapp.ad.BannerAdManager
import com.ab.drinkwaterapp.utils.gone
import com.ab.drinkwaterapp.utils.logger.Log
import com.ab.drinkwaterapp.utils.visible
import com.ab.drinkwaterapp.utils.visibleOrGone

class WellDoneDialog(
    context: Context,
    private val getAdView: () -> BannerAdManager.AdViewAdvanced?,
    private val adManager: AdManager,
    private val onDismiss: (isBannerShown: Boolean) -> Unit
) : AlertDialog(context, R.style.DialogTheme2) {

    /**
     * Inflated once per dialog with no parent; every view field below is looked up inside it.
     */
    private val layout: View = layoutInflater.inflate(R.layout.dialog_drink_ok, null)

    private val buttonOk: View = layout.findViewById(R.id.ok_btn)
    private val bannerContainer: LinearLayout = layout.findViewById(R.id.viewAds)
    private val fakeBanner: View = layout.findViewById(R.id.fake_banner)
    /**
     * Set true once a banner is attached, or when ads are not needed; its value is passed to
     * onDismiss.
     */
    private var isBannerShown = false

    init {
        setView(layout)

        buttonOk.setOnClickListener { dismiss() }
        // The container is cleared before the callback, which still receives the flag's value
        // before it is reset to false.
        setOnDismissListener {
            bannerContainer.removeAllViews()
            onDismiss(isBannerShown)
            isBannerShown = false
        }
        // Building the dialog here installs the view before the first show().
        create()
    }

    override fun show() {
        // A second show() while visible is logged and returns, so the banner logic does not run
        // again.
        if (this.isShowing) {
            Log.w("Ignore show ${WellDoneDialog::class.simpleName}. It's already showing")
            return
        }
        super.show()
        Log.i("Show ${WellDoneDialog::class.simpleName}")

        if (adManager.isNeedShowAd) {
            val banner = getAdView()
            if (banner != null) {
                try {
                    if (banner.isAdLoaded) {
                        Log.i("Banner is loaded and shown")

                        // Android's addView throws if adView still has a parent; the catch below
                        // turns any such failure into the placeholder state.
                        bannerContainer.removeAllViews()
                        bannerContainer.addView(banner.adView)
                        bannerContainer.visibleOrGone(true)
                        fakeBanner.gone()

                        isBannerShown = true
                    } else {
                        Log.i("Banner is not loaded yet")

                        bannerContainer.visibleOrGone(false)
                        fakeBanner.visible()

                        isBannerShown = false
                    }

                    // Replaced on each show, so a load that finishes while the dialog is open
                    // still attaches the banner.
                    banner.doOnSuccessLoad = {
                        Log.i("Get event of success Banner load")
                        bannerContainer.addView(banner.adView)
                        bannerContainer.visibleOrGone(true)
                        fakeBanner.gone()
                        isBannerShown = true
                    }
                } catch (e: Throwable) {
                    Log.e(
                        "Failed to show banner in well done dialog. Some issue with banned(this dialog can be build several times before update banner).",
                        exception = e
                    )
                    bannerContainer.removeAllViews()
                    fakeBanner.visible()
                }
            } else {
                Log.e("Failed to show banner in well done dialog. It's not provided")
            }
        } else {
            Log.i("No banner since don't need to show ad")

            bannerContainer.removeAllViews()
            bannerContainer.visibleOrGone(false)
            fakeBanner.visibleOrGone(true)
            // No banner is attached here, yet onDismiss will receive true.
            isBannerShown = true
        }
    }
}
