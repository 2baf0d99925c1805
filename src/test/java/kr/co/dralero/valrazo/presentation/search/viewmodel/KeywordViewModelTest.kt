/*
 * Checks recent search keyword storage through KeywordViewModel, backed by a real
 * SearchRepositoryImpl that is given a shared preferences file named keywords. Each change is
 * followed by loadKeywords, and the keywords value is read at once without idling, so the test
 * relies on each load settling before the call returns.
 */
package kr.co.dralero.valrazo.presentation.search.viewmodel

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import kotlinx.coroutines.Dispatchers
import kr.co.dralero.valrazo.data.search.datastore.SearchProductTooltipDataStore
import kr.co.dralero.valrazo.data.search.repo.SearchRepositoryImpl
import kr.co.dralero.valrazo.data.shopping.point.repo.PointRepositoryImpl
import kr.co.dralero.valrazo.data.user.UserDataManager
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointIdExtractor
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeywordViewModelTest {
    private val preferences = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("keywords", Context.MODE_PRIVATE)
    private val viewModel = KeywordViewModel(
        SearchRepositoryImpl(
            ApiClient.apiService(ApiClient.baseUrl),
            preferences,
            UserDataManager(),
            Dispatchers.IO,
            PointIdExtractor(),
            PointUseCase(PointRepositoryImpl(ApiClient.commerceWebService(ApiClient.baseUrl), Dispatchers.IO)),
            SearchProductTooltipDataStore(preferences)
        )
    )

    @Test
    fun recentKeywordsAreKeptNewestFirstThenDeletedOneByOneOrAll() {
        viewModel.saveKeyword("toner")
        viewModel.saveKeyword("cream")
        viewModel.saveKeyword("serum")
        viewModel.loadKeywords()
        // toner, cream and serum, saved in that order, come back in reverse order of saving.
        assertEquals(listOf("serum", "cream", "toner"), viewModel.keywords.value)

        // Removing cream keeps the rest in their order.
        viewModel.removeKeyword("cream")
        viewModel.loadKeywords()
        assertEquals(listOf("serum", "toner"), viewModel.keywords.value)

        // clearHistory leaves an empty list rather than a null value.
        viewModel.clearHistory()
        viewModel.loadKeywords()
        assertEquals(emptyList<String>(), viewModel.keywords.value)
    }
}
