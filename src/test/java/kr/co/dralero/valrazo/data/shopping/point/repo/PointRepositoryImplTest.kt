/*
 * Checks PointRepositoryImpl and PointUseCase against a MockWebServer started fresh for each test.
 * It covers the request built from the ids, how entries are split by whether they carry an
 * expected point, the Single form's failure on missing data, and the use case's chunking into
 * requests of 50. answer() wraps each queued reply in the data and meta envelope the repository
 * reads.
 */
package kr.co.dralero.valrazo.data.shopping.point.repo

import app.api.ApiClient
import `in`.ExpectedPointsMap
import `in`.PointIds
import jn.PointRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointUseCase
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PointRepositoryImplTest {
    private val server = MockWebServer()
    private lateinit var repository: PointRepository

    @Before
    fun setUp() {
        server.start()
        repository = PointRepositoryImpl(
            ApiClient.commerceWebService(server.url("/").toString()),
            Dispatchers.IO
        )
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun answer(data: String) {
        server.enqueue(MockResponse().setBody("""{"data":$data,"meta":{"success":true}}"""))
    }

    @Test
    fun fetchesExpectedPointsFromTheServerAndSortsThemByExpectedPoint() = runBlocking {
        answer("""[{"id":3,"point":120,"expectedPoint":30},{"id":7,"point":50}]""")

        val points = repository.fetchExpectedPoints(PointIds(brandIds = listOf(3, 7), productIds = listOf(9)))

        val request = server.takeRequest()
        // Brand ids travel as prodIds and product ids as prodOpnIds, each comma-joined, with the
        // comma encoded as %2C.
        assertEquals("/commerce/points/expected?prodIds=3%2C7&prodOpnIds=9", request.path)
        // Entry 3 carries expectedPoint 30 and lands in pointList keyed by 30 with point 120;
        // entry 7 has none and lands in noEtdPointList under its own id.
        assertEquals(
            ExpectedPointsMap(
                pointList = listOf(ExpectedPointsMap.Point(id = 30, point = 120)),
                noEtdPointList = listOf(ExpectedPointsMap.Point(id = 7, point = 50))
            ),
            points
        )
        // points merges both lists into one id-to-point map.
        assertEquals(mapOf(30 to 120, 7 to 50), points.points)
    }

    @Test
    fun singleFormFailsWhenTheAnswerHasNoData() {
        server.enqueue(MockResponse().setBody("""{"meta":{"success":false}}"""))

        val error = repository.fetchExpectedPointsSingle(PointIds(listOf(1), emptyList()))
            .test().awaitDone(30, java.util.concurrent.TimeUnit.SECONDS)
            .errors().single()

        assertTrue(error is IllegalStateException)
    }

    @Test
    fun useCaseSplitsIdsIntoRequestsOfFiftyAndJoinsTheAnswers() = runBlocking {
        answer("""[{"id":1,"point":10}]""")
        answer("""[{"id":2,"point":20}]""")

        // The 60 product ids split into 1 to 50 and 51 to 60, so two requests take the two queued
        // replies in order.
        val points = PointUseCase(repository).fetchPoints(PointIds(emptyList(), (1..60).toList()))

        assertEquals(2, server.requestCount)
        assertEquals(mapOf(1 to 10, 2 to 20), points.points)
        val second = server.takeRequest().let { server.takeRequest() }
        assertEquals("51,52,53,54,55,56,57,58,59,60", second.requestUrl!!.queryParameter("prodOpnIds"))
    }

    @Test
    fun useCaseMakesNoRequestWithoutIds() = runBlocking {
        val points = PointUseCase(repository).fetchPoints(PointIds(emptyList(), emptyList()))

        // Empty ids short-circuit: no request is made and the map is empty.
        assertEquals(0, server.requestCount)
        assertTrue(points.points.isEmpty())
    }
}
