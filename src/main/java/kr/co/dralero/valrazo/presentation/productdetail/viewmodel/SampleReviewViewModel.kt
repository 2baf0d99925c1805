/*
 * Loads the sample review for a goods item and publishes it on review, toggling the base loading
 * flag around the request. A failure publishes an empty review instead.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import bn.SampleGoodsReview
import dn.GetSampleGoodsReviewUseCase
import schedulers.ResponseSingles
import base.BaseViewModel
import base.setLoading
import androidx.lifecycle.map
import kr.co.dralero.valrazo.presentation.retrofit.subscribe
import io.reactivex.rxkotlin.addTo

class SampleReviewViewModel(
    private val getSampleGoodsReviewUseCase: GetSampleGoodsReviewUseCase
) : BaseViewModel() {

    private val mutableReview = MutableLiveData<SampleGoodsReview>()
    val review: LiveData<SampleGoodsReview>
        get() = mutableReview

    /** Whether the sample goods' reviewed products came (false: none, or the load failed). */
    fun isReviewLoaded(): LiveData<Boolean> = review.map { it.items.isNotEmpty() }

    fun postEmptyReview() {
        mutableReview.postValue(SampleGoodsReview.empty())
    }

    fun loadReview(goodsId: Int) {
        // Drops any earlier review request, so only the latest goodsId can post.
        disposables.clear()
        setLoading(true)
        val disposable = subscribe(
            ResponseSingles.applySchedulers(getSampleGoodsReviewUseCase.getSampleGoodsReview(goodsId)),
            {
                mutableReview.postValue(it)
                // Loading is cleared on both success and failure, so the indicator cannot stay on.
                setLoading(false)
            },
            {
                // Gives observers an empty review rather than no value, so isReviewLoaded still
                // emits.
                postEmptyReview()
                setLoading(false)
            }
        )
        disposable.addTo(disposables)
    }
}
