/*
 * Holds a product's notice as LiveData that starts as an empty notice rather than unset.
 * loadNotice drops earlier subscriptions, subscribes to the use case's stream, and posts either
 * the fetched notice or, on error, an empty one. requireNotice and hasNoticeText read whatever
 * value is current.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import kr.co.dralero.valrazo.domain.shopping.usecase.GetProductGoods
import kr.co.dralero.valrazo.domain.shopping.usecase.NoticeEntity as Notice
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.addTo

class NoticeViewModel(private val getNoticeUseCase: GetProductGoods) : BaseViewModel() {
    private val mutableNotice = MutableLiveData<Notice>()

    val notice: LiveData<Notice> = mutableNotice

    init {
        mutableNotice.value = Notice.empty()
    }

    fun loadNotice(productId: Int) {
        // Clearing first disposes any load still running for an earlier product, so its result is
        // not posted over the newer one.
        compositeDisposable().clear()
        val observable = getNoticeUseCase.fetchProductGoods(num = productId)
        // If the use case returns no stream, the current notice stays as it is.
        observable?.let {
            it.subscribe(
                { mutableNotice.postValue(it) },
                { mutableNotice.postValue(Notice.empty()) }
            )?.let { disposable ->
                // The use case's Maybe is RxJava 3's; the view model's composite is RxJava 2's.
                Disposables.fromAction(disposable::dispose).addTo(compositeDisposable())
            }
        }
    }

    fun requireNotice(): Notice {
        return notice.value!!
    }

    fun hasNoticeText(): Boolean {
        val notice = this.notice.value
        val shortNotice = notice?.shortNotice
        // A null notice, a null shortNotice and whitespace-only text all count as having no text.
        return !shortNotice.isNullOrBlank()
    }
}
