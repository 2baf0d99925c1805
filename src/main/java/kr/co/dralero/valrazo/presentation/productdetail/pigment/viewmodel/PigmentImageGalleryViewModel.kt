package kr.co.dralero.valrazo.presentation.productdetail.pigment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import base.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kr.co.dralero.valrazo.presentation.pigment.model.Pigment
import kr.co.dralero.valrazo.presentation.pigment.model.PigmentCategory
import productinfo.PigmentImage
import review.ImageSource

/**
 * A product's colour photos (PigmentImageGalleryActivity): one section for each kind of photo (the
 * category tabs), the photos of the selected skin tone group in it, newest first or, with the best
 * first sort, the most voted first. The list's rows: [HEADER] (the count, the sort and the event),
 * [CATEGORY] (a section's title), [PIGMENT] (a photo) and [EMPTY] (a section without photos).
 */
class PigmentImageGalleryViewModel(private val apiService: ApiService) : BaseViewModel() {

    /** A row of the gallery: its view type, and its photo or section. */
    data class PigmentViewType(val viewType: Int, val pigment: Pigment? = null, val category: PigmentCategory? = null, val count: Int = 0)

    /** Where a category's section starts in the rows. */
    data class PigmentIndex(val category: PigmentCategory, val position: Int)

    private val _categories = MutableLiveData<List<PigmentCategory>>()
    val categories: LiveData<List<PigmentCategory>> = _categories
    private val _pigmentViewTypes = MutableLiveData<List<PigmentViewType>>()
    val pigmentViewTypes: LiveData<List<PigmentViewType>> = _pigmentViewTypes
    private val _selectedSkinTone = MutableLiveData(ImageSource.ALL)
    val selectedSkinTone: LiveData<ImageSource> = _selectedSkinTone
    private val _reloadTrigger = MutableLiveData<Unit>()
    val reloadTrigger: LiveData<Unit> = _reloadTrigger

    var pigmentIndexes: List<PigmentIndex> = emptyList()
        private set
    private var images: List<PigmentImage> = emptyList()
    private var bestFirst = false
    private var dialogShown = false
    private var itemsLoaded = false
    private var fetchJob: Job? = null

    fun getSkinTone(): ImageSource = _selectedSkinTone.value ?: ImageSource.ALL
    fun setSelectedSkinTone(skinTone: ImageSource) {
        if (skinTone != _selectedSkinTone.value) _selectedSkinTone.value = skinTone
    }
    /** A skin tone asked for by the screen's opener: selects its tab. */
    fun applySkinTone(skinTone: ImageSource) = setSelectedSkinTone(skinTone)
    fun hasBestFirstSort(): Boolean = bestFirst
    fun setBestFirstSort(best: Boolean) {
        bestFirst = best
        reloadPigments()
    }
    fun isRequestDialogShown(): Boolean = dialogShown
    fun setDialogShown(shown: Boolean) { dialogShown = shown }
    fun onItemsLoaded() { itemsLoaded = true }
    fun reloadPigments() { _reloadTrigger.value = Unit }

    /** The product's photo kinds (the sections); the photos follow through [reloadTrigger]. */
    fun loadPigments(productId: Int) = viewModelScope.launch {
        try {
            _categories.value = apiService.getPigmentCategories(productId).await().data.orEmpty().map { PigmentCategory(it.id, it.name) }
            reloadPigments()
        } catch (e: Exception) {
            showError(e)
        }
    }

    /** The first load: the photos in the server's order. */
    fun loadInitialData() = reloadPigments()

    /** The product's photos in [ordering] (`best_first`: the most voted first; none: the newest first). */
    fun fetchPigments(productId: Int, ordering: String? = null) = viewModelScope.launch {
        fetchJob?.cancel()
        fetchJob = coroutineContext[Job]
        if (_categories.value == null) return@launch
        try {
            images = apiService.getPigmentImages(productId, 0, MAX_IMAGES, ordering).await().data.orEmpty()
            buildRows()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            showError(e)
        }
    }

    private fun buildRows() {
        val tone = getSkinTone()
        val shown = images.filter { tone == ImageSource.ALL || it.skinTone?.group == tone.name }
        val rows = mutableListOf(PigmentViewType(HEADER, count = shown.size))
        val indexes = mutableListOf<PigmentIndex>()
        for (category in _categories.value.orEmpty()) {
            indexes += PigmentIndex(category, rows.size)
            rows += PigmentViewType(CATEGORY, category = category)
            val inCategory = shown.filter { it.categoryId == category.id }
            if (inCategory.isEmpty()) rows += PigmentViewType(EMPTY, category = category)
            inCategory.forEach { image ->
                rows += PigmentViewType(PIGMENT, Pigment(image.id, image.imageUrl.orEmpty(), category, image.shade?.name, image.skinTone?.name, image.voteCount, image.requestId))
            }
        }
        pigmentIndexes = indexes
        _pigmentViewTypes.value = rows
    }

    private fun showError(e: Exception) {
        _pigmentViewTypes.value = listOf(PigmentViewType(EMPTY))
    }

    companion object {
        const val HEADER = 0
        const val CATEGORY = 1
        const val PIGMENT = 2
        const val EMPTY = 3
        private const val MAX_IMAGES = 200
    }
}
