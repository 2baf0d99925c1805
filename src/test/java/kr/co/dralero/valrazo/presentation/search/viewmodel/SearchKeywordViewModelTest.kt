/*
 * Checks that SearchKeywordViewModel loads popular keywords through GetRecommendKeywordsUseCase,
 * against a MockWebServer holding one queued answer, with no signed-in user. After the load
 * starts, the test idles until keywords fill, then checks the request path and the list that was
 * kept.
 */
package kr.co.dralero.valrazo.presentation.search.viewmodel

import android.os.Looper
import app.api.ApiClient
import kr.co.dralero.valrazo.domain.search.usecase.GetRecommendKeywordsUseCase
import kr.co.dralero.valrazo.domain.user.usecase.GetUserIdUseCase
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import user.UserRepository

@RunWith(RobolectricTestRunner::class)
class SearchKeywordViewModelTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun popularKeywordsShowTheSevenBestRankedNonBlankOnes() {
        // Nine keywords ranked 1 to 9, with rank 2 blank. The blank one is dropped, and of the
        // eight left only the seven best ranked, k1 and k3 to k8, are kept, so k9 goes.
        val keywords = (1..9).joinToString(",") { rank ->
            """{"rank":$rank,"keyword":"${if (rank == 2) " " else "k$rank"}"}"""
        }
        server.enqueue(MockResponse().setBody("""{"data":[$keywords],"meta":{"success":true}}"""))
        val viewModel = SearchKeywordViewModel(
            GetUserIdUseCase(object : UserRepository {
                // No user id, as for a signed-out member.
                override fun getUserId(): String? = null
            }),
            GetRecommendKeywordsUseCase(ApiClient.apiService(server.url("/").toString())),
        )

        viewModel.loadRecommendKeywords()
        val deadline = System.currentTimeMillis() + 30_000
        while (viewModel.keywords.value.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals("/popular-keywords", server.takeRequest().path)
        assertEquals(listOf("k1", "k3", "k4", "k5", "k6", "k7", "k8"), viewModel.keywords.value.map { it.keyword })
    }
}
