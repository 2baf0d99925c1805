package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import kr.co.dralero.valrazo.domain.shopping.usecase.GetProductGoods
import kr.co.dralero.valrazo.domain.shopping.usecase.Notice
import rf.f_2
import yf.a

class NoticeViewModel(private val getNoticeUseCase: GetProductGoods) : BaseViewModel() {
    private val mutableNotice = MutableLiveData<Notice>()

    val notice: LiveData<Notice> = mutableNotice

    /**
     * Seeded with an empty notice so requireNotice and hasNoticeText have a value before any fetch
     * completes.
     */
    init {
        mutableNotice.n(Notice.empty())
    }

    fun loadNotice(productId: Int) {
        compositeDisposable().d()
        val observable = getNoticeUseCase.fetchProductGoods(productId = productId)
        // fetchProductGoods may return null; then nothing is subscribed and the current notice
        // stays.
        observable?.let {
            it.L(
                f_2 { mutableNotice.n(it) },
                f_2 { mutableNotice.n(Notice.empty()) }
            )?.let { disposable ->
                a(disposable, compositeDisposable())
            }
        }
    }

    fun requireNotice(): Notice {
        // The !! throws NullPointerException if no value is present.
        return notice.f()!!
    }

    fun hasNoticeText(): Boolean {
        val notice = this.notice.f()
        val shortNotice = notice?.shortNotice
        // A null notice, a null shortNotice and whitespace-only text all count as no text.
        return !shortNotice.isNullOrBlank()
    }
}
