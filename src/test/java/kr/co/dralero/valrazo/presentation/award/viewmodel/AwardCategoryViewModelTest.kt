/*
 * Checks the award category view model against an in-process local server. One test gets the view
 * model from a Hilt host activity's ViewModelProvider; the other builds it directly over a
 * repository pointed at the server's base URL. Each test starts a load and then polls the view
 * model's LiveData with waitFor, which drains the main looper until a condition holds or 30
 * seconds pass. The companion starts one server for the whole class and publishes its URL as a
 * system property before any test runs, then clears it afterwards.
 */
package kr.co.dralero.valrazo.presentation.award.viewmodel

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.api.ApiClient
import base.BaseViewModel
import kr.co.dralero.valrazo.application.HiltHostActivity
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AwardCategoryViewModelTest {

    @Test
    fun anAwardsProductsInAChosenCategoryAreItsWinnersThere() {
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup()
        try {
            // The view model is given no URL here, so it relies on the base URL property that
            // startServer sets before this host is built.
            val viewModel = ViewModelProvider(host.get())[AwardCategoryViewModel::class.java]
            // An empty second argument loads the whole award without narrowing it to a category,
            // which is why more than two products are expected below.
            viewModel.loadCategoryAwards(1, "")
            waitFor { viewModel.awardsData.value != null && viewModel.loading.value == false }
            assertEquals("Awards 2026", viewModel.awardsData.value!!.summary.title)
            assertTrue(viewModel.awardsData.value!!.products.size > 2)

            // Sun care: its two products.
            viewModel.loadCategoryAwards(1, "20")
            // This waits on the product count rather than a null check, because awardsData still
            // holds the first load's result and a non-null check would pass at once.
            waitFor { viewModel.awardsData.value!!.products.size == 2 }
            assertEquals(listOf(4, 8), viewModel.awardsData.value!!.products.map { it.productId }.sorted())
        } finally {
            host.close()
        }
    }

    @Test
    fun aCategoryWithoutWinnersIsEmptyAndAnAwardThatIsNotThereAsksForARestart() {
        val viewModel = AwardCategoryViewModel(repository.AwardRepository(ApiClient.apiService(server.baseUrl())))
        // Lip has no ranking in the 2026 awards.
        viewModel.loadCategoryAwards(1, "3001")
        waitFor { viewModel.awardsData.value != null }
        assertTrue(viewModel.awardsData.value!!.products.isEmpty())

        val missing = AwardCategoryViewModel(repository.AwardRepository(ApiClient.apiService(server.baseUrl())))
        // An award id the server does not have ends in a NotAllowedEvent and leaves awardsData
        // null, not an empty list.
        missing.loadCategoryAwards(99, "")
        waitFor { missing.eventLiveData.value != null }
        assertTrue(missing.eventLiveData.value!!.event is BaseViewModel.NotAllowedEvent)
        assertNull(missing.awardsData.value)
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        // waitFor never fails on its own; on timeout it just returns, and the following assertion
        // reports the failure.
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    companion object {
        private lateinit var server: LocalServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = LocalServer.start(0)
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
