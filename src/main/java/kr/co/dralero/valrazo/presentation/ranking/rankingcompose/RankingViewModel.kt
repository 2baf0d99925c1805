/*
 * Backs the brand sheet. Brands are fetched once and cached, then filtered in memory by the search
 * keyword, and the result is posted as BrandState LiveData. The keyword and the picked brand are
 * kept per theme id in two maps. The restore calls switch the current theme and bring back its
 * saved values, so updates made before a restore are filed under the previous theme.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import searchdto.BrandDto

/**
 * The ranking detail's brand sheet: the brands (`GET brands`), those whose name holds the search
 * keyword, and the picked brand; the keyword and the pick are kept for each ranking.
 */
class RankingViewModel(private val apiService: ApiService) : BaseViewModel() {

    private var brands: List<BrandDto>? = null
    private val keywords = HashMap<Int, String>()
    private val brandIds = HashMap<Int, Int?>()
    /**
     * The theme that keyword and brand updates are stored under. It is 0 until a restore call sets
     * it.
     */
    private var themeId = 0

    private val _brandState = MutableLiveData<BrandState>()
    val brandStateLive: LiveData<BrandState> get() = _brandState

    private val _searchKeyword = MutableStateFlow("")
    val searchKeyword: StateFlow<String> get() = _searchKeyword

    private val _selectedBrandId = MutableStateFlow<Int?>(null)
    val selectedBrandId: StateFlow<Int?> get() = _selectedBrandId

    fun updateSearchKeyword(keyword: String) {
        _searchKeyword.value = keyword
        keywords[themeId] = keyword
        showBrands()
    }

    fun selectBrand(id: Int) {
        _selectedBrandId.value = id
        brandIds[themeId] = id
    }

    fun restoreBrandId(themeId: Int) {
        this.themeId = themeId
        _selectedBrandId.value = brandIds[themeId]
    }

    fun restoreSearchKeyword(themeId: Int) {
        this.themeId = themeId
        _searchKeyword.value = keywords[themeId].orEmpty()
        showBrands()
    }

    private fun showBrands() {
        val all = brands
        if (all != null) {
            val keyword = _searchKeyword.value.trim()
            // A keyword that is blank after trimming keeps every brand. Otherwise the match is a
            // case-insensitive substring: "ab" keeps "Abc" but not "Acb".
            val found = all.filter { keyword.isEmpty() || it.name.contains(keyword, ignoreCase = true) }
            _brandState.value = BrandState.Success(found.map { BrandState.Item(it.id, it.name) }, keyword.isNotEmpty())
            return
        }
        // With no cache yet, posts Loading and fetches on IO, delivering on the main thread.
        // Success caches the list, with null data stored as empty, and runs this method again to
        // filter. Failure posts Error and leaves the cache unset, so the next call fetches again.
        _brandState.value = BrandState.Loading
        compositeDisposable.add(apiService.getBrands().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ brands = it.data.orEmpty(); showBrands() }, { _brandState.value = BrandState.Error(it) }))
    }
}

/** The brand sheet's state. */
sealed class BrandState {
    object Loading : BrandState()
    data class Error(val error: Throwable) : BrandState()
    data class Success(val brands: List<Item>, val isSearchResult: Boolean) : BrandState()

    data class Item(val brandId: Int, val name: String)
}
