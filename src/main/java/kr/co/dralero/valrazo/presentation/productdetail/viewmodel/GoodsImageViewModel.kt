package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kr.co.dralero.valrazo.domain.shopping.usecase.GoodsImage
import kr.co.dralero.valrazo.domain.shopping.usecase.ProductImageSlicer
import kr.co.dralero.valrazo.presentation.productdetail.view.goods.GoodsItem
import base.BaseViewModel
import kh.applySchedulers

class GoodsImageViewModel(private val getGoodsImageUseCase: ProductImageSlicer) : BaseViewModel() {

    private lateinit var requests: pf.a_2

    private val imageLiveData = MutableLiveData<GoodsImage>()
    val imageLiveData_: LiveData<GoodsImage> = imageLiveData

    val expandedLiveData = MutableLiveData(false)

    init {
        resetRequests()
    }

    val imageItems: List<GoodsItem>
        get() {
            val result = ArrayList<GoodsItem>()
            val image = imageLiveData.value
            image?.imgUrls?.forEach { url -> result.add(GoodsItem.ImageItem(url)) }
            return result
        }

    val detailItems: List<GoodsItem>
        get() {
            val result = ArrayList<GoodsItem>()
            if (expandedLiveData.value == true) {
                val image = imageLiveData.value
                val notices = image?.imageNoticeUrl?.map { GoodsItem.NoticeItem(it) }
                // With no image loaded the list stays empty; an empty notice list still yields a
                // lone CollapseItem.
                if (notices == null) {
                    return result
                }
                result.addAll(notices)
                result.add(GoodsItem.CollapseItem)
            } else {
                val image = imageLiveData.value
                // Collapsed: only the first notice url is added
                image?.imageNoticeUrl?.firstOrNull { result.add(GoodsItem.ExpandItem(it)) }
            }

            return result
        }

    /**
     * The previous container is disposed before it is replaced; loadImages always adds new
     * requests to whichever container is current.
     */
    fun resetRequests() {
        if (::requests.isInitialized) {
            requests.dispose()
        }
        val newRequests = pf.a_2()
        compositeDisposable().a(newRequests)
        requests = newRequests
    }

    fun loadImages(goodsId: Int, start: Int, limit: Int) {
        val single = getGoodsImageUseCase.loadImages(goodsId, start, limit)
            ?: return

        val observable = single.Q(1L)?.applySchedulers()
            ?: return

        val disposable = observable.L(
            {
                imageLiveData.value = it
            },
            {
                xs.a_2.a.e(it)
                // After a failure an empty GoodsImage is posted, so imageItems and detailItems
                // come out empty instead of showing an earlier product's images.
                imageLiveData.value = GoodsImage(emptyList(), emptyList())
            }
        )
            ?: return

        yf.a_2.a(disposable, requests)
    }
}
