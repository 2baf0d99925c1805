package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import base.BaseViewModel
import io.reactivex.schedulers.Schedulers
import product.ProductTopic

/**
 * The product detail's review-ingredient tab: the product's review topics (what its reviews praise
 * most), which ReviewTopicFragment shows; none when they can't be had.
 */
class ReviewIngredientViewModel(private val apiService: ApiService) : BaseViewModel() {
    private val _topics = MutableLiveData<List<ProductTopic>>(emptyList())
    val topics: LiveData<List<ProductTopic>> = _topics

    private var topicsProductId: Int? = null

    fun loadTopics(productId: Int) {
        topicsProductId = productId
        compositeDisposable.add(
            apiService.getProductTopics(productId, "review_count", true, TOPIC_LIMIT)
                .subscribeOn(Schedulers.io())
                .subscribe({ _topics.postValue(it.data.orEmpty()) }, { _topics.postValue(emptyList()) })
        )
    }

    /** Loads the shown product's topics again (the reviews-ingredients tab's refresh). */
    fun refresh() {
        topicsProductId?.let(::loadTopics)
    }

    companion object {
        const val TOPIC_LIMIT = 5
    }
}
