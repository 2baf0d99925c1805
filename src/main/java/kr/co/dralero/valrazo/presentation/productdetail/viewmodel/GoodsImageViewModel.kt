/*
 * Loads a product's images through ProductImageSlicer and turns them into list items. loadImages
 * keeps one emission, delivers it on the main looper and stores it in imageLiveData, or an empty
 * GoodsImage on error. imageItems and detailItems are rebuilt from that stored value on every
 * read, and expandedLiveData picks the detail layout. Each load is added to requests, which
 * resetRequests disposes and replaces.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kr.co.dralero.valrazo.domain.shopping.usecase.GoodsImageEntity as GoodsImage
import kr.co.dralero.valrazo.domain.shopping.usecase.ProductImageSlicer
import kr.co.dralero.valrazo.presentation.productdetail.view.goods.GoodsItem
import base.BaseViewModel
import io.reactivex.disposables.Disposables
import io.reactivex.rxjava3.disposables.CompositeDisposable
import logging.AppLogger
import rx.applyDefaultOperators

class GoodsImageViewModel(private val getGoodsImageUseCase: ProductImageSlicer) : BaseViewModel() {

    /**
     * Holds the current batch of image loads, so resetRequests can cancel them without disposing
     * the base class's other subscriptions.
     */
    private lateinit var requests: CompositeDisposable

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
            image?.imgUrls?.forEach { url -> result.add(GoodsItem.ThumbnailSection(url)) }
            return result
        }

    val detailItems: List<GoodsItem>
        get() {
            val result = ArrayList<GoodsItem>()
            // Expanded: every notice url becomes a FullSizeSection, followed by one
            // CollapseSection; with no image or no notice list the result stays empty.
            if (expandedLiveData.value == true) {
                val image = imageLiveData.value
                val notices = image?.imageNoticeUrl?.map { GoodsItem.FullSizeSection(it) }
                if (notices == null) {
                    return result
                }
                result.addAll(notices)
                result.add(GoodsItem.CollapseSection)
            } else {
                val image = imageLiveData.value
                // Collapsed: only the first notice url is added
                image?.imageNoticeUrl?.firstOrNull { result.add(GoodsItem.BottomSheet(it)) }
            }

            return result
        }

    fun resetRequests() {
        // The check covers the first call from init, when no earlier batch exists yet.
        if (::requests.isInitialized) {
            requests.dispose()
        }
        val newRequests = CompositeDisposable()
        // Registering the new batch's dispose with the base disposable means it is still disposed
        // together with the view model.
        compositeDisposable().add(Disposables.fromAction(newRequests::dispose))
        requests = newRequests
    }

    fun loadImages(goodsId: Int, start: Int, limit: Int) {
        // When the use case returns null, nothing is subscribed and imageLiveData keeps its
        // current value.
        val single = getGoodsImageUseCase.execute(goodsId, start, limit)
            ?: return

        val observable = single.take(1L).applyDefaultOperators()
            .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.from(android.os.Handler(android.os.Looper.getMainLooper())::post))
            ?: return

        val disposable = observable.subscribe(
            {
                imageLiveData.value = it
            },
            {
                AppLogger.e(it)
                // On failure an empty image is published, so both item lists become empty instead
                // of showing an older image.
                imageLiveData.value = GoodsImage(emptyList(), emptyList())
            }
        )
            ?: return

        requests.add(disposable)
    }
}
