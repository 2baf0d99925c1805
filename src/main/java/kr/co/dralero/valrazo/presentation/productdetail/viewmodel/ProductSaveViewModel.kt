/*
 * Reports whether a product is liked, or is in a given folder, through one observable state. Each
 * load call starts a coroutine in the view model's scope that collects a repository flow and posts
 * every Boolean it emits into the shared LiveData. Both calls write to the same holder, so
 * observers see whichever result arrived last.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import base.BaseViewModel
import base.DataState
import kr.co.dralero.valrazo.data.search.repo.SearchRepositoryImpl

class ProductSaveViewModel(private val searchRepository: SearchRepositoryImpl) : BaseViewModel() {
    /**
     * Shared by both loaders. postValue lets emissions come from any thread, and several posts
     * before the main thread runs may reach observers as only the last one.
     */
    private var _favoriteStatus = MutableLiveData<DataState<Boolean>>()
    val favoriteStatusLive: LiveData<DataState<Boolean>>
        get() = _favoriteStatus

    fun loadFavoriteStatus(productId: Int) {
        viewModelScope.launch {
            // An empty catch ends a failing flow without posting, so observers keep the previous
            // value.
            searchRepository.isProductLiked(productId).catch { }.collect {
                _favoriteStatus.postValue(DataState(it))
            }
        }
    }

    fun loadFolderStatus(folderId: Int, productId: Int) {
        viewModelScope.launch {
            searchRepository.isProductInFolder(folderId, productId).catch { }.collect {
                _favoriteStatus.postValue(DataState(it))
            }
        }
    }

}
