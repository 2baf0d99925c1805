/*
 * Fetches a product's maximum benefit and splits it into the amounts actually received.
 * loadBenefits cancels earlier requests, shows loading while the request runs, and on the main
 * thread maps the result through mapBenefit into benefitLiveData. An error publishes
 * BenefitState.empty() only when no state exists yet.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jq.BenefitBonus
import jq.BenefitDetail
import jq.BenefitState
import base.BaseViewModel
import kotlin.ranges.coerceAtMost
import io.reactivex.android.schedulers.AndroidSchedulers
import qm.Benefit
import kr.co.dralero.valrazo.domain.shopping.usecase.GetBenefits
import kr.co.dralero.valrazo.presentation.retrofit.subscribeSingle

class GoodsMaximumBenefitViewModel(
    private val getGoodsMaximumBenefitUseCase: GetBenefits
) : BaseViewModel() {

    val loadingLiveData = MutableLiveData(false)

    private val benefitMutableLiveData = MutableLiveData<BenefitState>()
    val benefitLiveData : LiveData<BenefitState> = benefitMutableLiveData

    fun setLoading(isLoading: Boolean) {
        loadingLiveData.value = isLoading
    }

    private fun mapBenefit(benefit: Benefit): BenefitState {
        // remainingAmount starts at the total cap and shrinks as each benefit takes from it, so no
        // line receives more than what is left.
        var remainingAmount = benefit.benefitAmount
        val goodsBenefits = ArrayList<BenefitDetail>()
        for (item in benefit.benefits) {
            // Example: cap 5000 with items of 3000 and 4000 gives receive amounts 3000 and 2000,
            // leaving 0.
            val detail = BenefitDetail(
                item.type,
                item.title,
                item.amount,
                item.amount.coerceAtMost(remainingAmount)
            )
            remainingAmount -= detail.receiveAmount
            goodsBenefits.add(detail)
        }

        val zicBenefit = BenefitBonus(
            benefit.bonusBenefit.amount,
            benefit.bonusBenefit.minimumAmount,
            if (benefit.benefitAmount >= benefit.bonusBenefit.minimumAmount) {
                benefit.bonusBenefit.amount.coerceAtMost(remainingAmount)
            } else {
                0
            }
        )

        // Example: cap 5000, items receiving 3000 and a bonus of 1000 leave a currentAmount of
        // 1000.
        val currentAmount = remainingAmount - zicBenefit.receiveAmount

        return BenefitState(
            benefitAmount = benefit.benefitAmount,
            currentAmount = currentAmount,
            benefitDetails = goodsBenefits,
            zicBenefit = zicBenefit,
            value = benefit.benefitPrice
        )
    }

    fun loadBenefits(goodsId: Int, applicationId: String) {
        // Clearing first disposes any earlier load, so a late response for another goodsId cannot
        // overwrite this one.
        compositeDisposable().clear()
        val request = getGoodsMaximumBenefitUseCase.execute(goodsId, applicationId)
            .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { showLoading() }
            .doFinally { hideLoading() }
            .subscribeSingle(
                {
                    benefitMutableLiveData.value = mapBenefit(it)
                },
                {
                    if (benefitMutableLiveData.value == null) {
                        benefitMutableLiveData.value = BenefitState.empty()
                    }
                }
            )

        compositeDisposable().add(request)
    }

    override fun onCleared() {
        super.onCleared()
    }
}
