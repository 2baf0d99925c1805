/*
 * Provides a randomly chosen banner ad of a requested type as nullable LiveData, where null means
 * there is nothing to show, either before a load succeeds or after one fails. Whether ads should
 * appear at all comes from remote configuration and is checked separately from loading. The
 * event-banner members do nothing: the banner stays null and both reporting calls are empty.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import kr.co.dralero.valrazo.domain.banner.usecase.GetBannerAdUseCase
import kr.co.dralero.valrazo.domain.banner.model.BannerAdType
import kr.co.dralero.valrazo.domain.banner.model.RandomBannerAd
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import io.reactivex.rxkotlin.addTo
import kh.unwrap
import eventbanner.EventBanner

class RandomBannerAdViewModel(
    private val getBannerAdsRandomAdUseCase: GetBannerAdUseCase
) : BaseViewModel() {

    private val mutableAdState = MutableLiveData<RandomBannerAd?>(null)
    val adState: LiveData<RandomBannerAd?> = mutableAdState

    var onAdLoadedCallback: (() -> Unit)? = null
    var onAdFailedCallback: (() -> Unit)? = null

    /**
     * loadRandomAd does not check this flag, so callers must check it before loading.
     */
    fun shouldShowAds(): Boolean {
        return RemoteConfigManager.isAdBandMypageDaOnOff()
    }

    fun loadRandomAd(type: BannerAdType) {
        // Earlier subscriptions are never cancelled, so when calls overlap, whichever finishes
        // last sets the ad.
        getBannerAdsRandomAdUseCase(type)
            .unwrap()
            .subscribe({ ad ->
                mutableAdState.postValue(ad)
            }, {
                // A failure clears any ad left from an earlier load instead of keeping it on
                // screen.
                mutableAdState.postValue(null)
            }).addTo(compositeDisposable)
    }

    // The search entrance's event banner comes from the display-ad service, an ad
    // service that is not rebuilt: no banner arrives, so nothing is shown or reported.
    val eventBanner: LiveData<EventBanner?> = MutableLiveData(null)

    fun sendEventMobileArmyClick() = Unit

    fun sendEventMobileArmyImpression() = Unit
}
