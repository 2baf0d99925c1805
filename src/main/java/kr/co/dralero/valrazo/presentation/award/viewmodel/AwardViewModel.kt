package kr.co.dralero.valrazo.presentation.award.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import award.AwardSummary
import base.BaseViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kr.co.dralero.valrazo.domain.award.model.AwardYearEntity
import model.AwardBannerContent
import model.AwardShortcut

/** What the award home is asked to do. */
sealed class Event {
    /** The years are loaded and none was asked for: the year sheet is offered. */
    object Loading : Event()

    /** An award was asked for: its detail opens. */
    data class Loaded(val awardId: Int, val leafAwardId: Int?, val categoryFullName: String?) : Event()

    /** A year of the earlier awards: their own page opens. */
    data class OpenBefore2023(val year: Int) : Event()

    object Error : Event()
}

/** The award home's list: the selected year's awards, the awards' information pages and video. */
data class AwardsUiState(
    val awards: List<AwardShortcut>,
    val bannerContentList: List<AwardBannerContent> = emptyList(),
    val videoUrl: String? = null,
)

/**
 * The award home (AwardActivity) and its year sheet: the award years (`GET awards/years`, the
 * earlier ones too) and the awards (`GET award/list`); the selected year's awards are listed.
 */
class AwardViewModel(private val apiService: ApiService) : BaseViewModel() {
    private val _state = MutableLiveData<Event>()
    val state: LiveData<Event> get() = _state

    private val _awardsUiState = MutableLiveData<AwardsUiState>()
    val awardsUiState: LiveData<AwardsUiState> get() = _awardsUiState

    /** The selected year. */
    private val _annualAwards = MutableLiveData<AwardYearEntity>()
    val annualAwards: LiveData<AwardYearEntity> get() = _annualAwards

    private val _awardYears = MutableLiveData<List<AwardYearEntity>>()
    val awardYears: LiveData<List<AwardYearEntity>> get() = _awardYears

    private var awards: List<AwardSummary> = emptyList()

    /**
     * Loads the years and awards and selects the given year (else the newest of the current
     * awards); a given award opens at once, and with neither the year sheet is offered. An earlier
     * year with no award given opens its own page, over the newest of the current awards.
     */
    fun fetchAward(year: Int?, awardId: Int?, leafAwardId: Int?, categoryFullName: String?) {
        Single.zip(
            apiService.getAwardYears(true).map { it.data.orEmpty() },
            apiService.getAwardList().map { it.data.orEmpty() },
        ) { years, list -> years to list }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (years, list) ->
                awards = list
                val entities = years.map { AwardYearEntity(it.year, it.year, it.isLegacy) }.sortedByDescending { it.year }
                _awardYears.value = entities
                val selected = entities.firstOrNull { it.year == year } ?: entities.firstOrNull { !it.isLegacy }
                if (selected == null) {
                    _state.value = Event.Error
                    return@subscribe
                }
                if (selected.isLegacy && awardId == null) {
                    entities.firstOrNull { !it.isLegacy }?.let { select(it) }
                    _state.value = Event.OpenBefore2023(selected.year)
                    return@subscribe
                }
                select(selected)
                when {
                    awardId != null -> _state.value = Event.Loaded(awardId, leafAwardId, categoryFullName)
                    year == null -> _state.value = Event.Loading
                }
            }, { _state.value = Event.Error })
            .addTo(compositeDisposable)
    }

    /** The year picked in the sheet: an earlier year opens its own page, another lists its awards. */
    fun updateYear(year: AwardYearEntity) {
        if (year.isLegacy) {
            _state.value = Event.OpenBefore2023(year.year)
        } else {
            select(year)
        }
    }

    private fun select(year: AwardYearEntity) {
        _annualAwards.value = year
        val shortcuts = awards.filter { it.year == year.year }.map { AwardShortcut(it.id, it.title.orEmpty(), it.imageUrl, null, true) }
        _awardsUiState.value = AwardsUiState(shortcuts)
    }
}
