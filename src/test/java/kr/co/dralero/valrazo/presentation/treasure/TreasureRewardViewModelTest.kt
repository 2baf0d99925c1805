/*
 * Tests TreasureRewardViewModel against a LocalServer, through an API signed in as a fresh user or
 * through an anonymous one. Collectors run in a scope on Dispatchers.Unconfined, so each starts
 * collecting at once and is subscribed before the first dispatch. Tests feed Load and Show
 * actions, wait for the reward flows to emit, and compare the results with the view model's state.
 * A plain Load finds the treasure and Show takes its points once. A claiming Load takes them
 * straight away, and a refused check only clears.
 */
package kr.co.dralero.valrazo.presentation.treasure

import android.os.Looper
import app.api.ApiClient
import app.api.ApiService
import com.google.gson.JsonParser
import jk.TreasureRewardSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import localserver.LocalServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class TreasureRewardViewModelTest {
    private lateinit var server: LocalServer
    /**
     * Unconfined runs each collector in the launching thread until it first suspends, so no
     * emission is missed.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @Before
    fun setUp() {
        server = LocalServer.start(0)
    }

    @After
    fun tearDown() {
        // Cancelling stops the collectors launched in the test before the server goes away.
        scope.cancel()
        server.stop()
    }

    /** The API as a signed-in user sees it (the server names the user by the sign-up's token). */
    private fun signedInApi(): ApiService {
        // Signs up over plain OkHttp and reads the token from the JSON field data.token.
        val signUp = Request.Builder().url(server.baseUrl() + "auth/signup")
            .post("""{"email":"treasure@example.com","nickname":"finder"}""".toRequestBody("application/json".toMediaType()))
            .build()
        val token = OkHttpClient().newCall(signUp).execute().use {
            JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject["token"].asString
        }
        // Every Retrofit call then carries the token as a Bearer Authorization header.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        return Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
    }

    /**
     * Polls for up to 30 seconds, running main-looper work and then sleeping 20 ms each round. On
     * timeout it returns without failing.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theBottomBarsTreasureIsFoundThenTakenOnceForItsPoints() {
        val viewModel = TreasureRewardViewModel(signedInApi())
        val rewards = mutableListOf<Int>()
        val loads = mutableListOf<Int>()
        scope.launch { viewModel.rewardFlow.collect { rewards += it } }
        scope.launch { viewModel.rewardEvent.collect { loads += it } }

        // A Load that does not claim reports 0 on rewardEvent and leaves the treasure in state:
        // isReward true, worth 10 points.
        viewModel.dispatch(TreasureRewardViewModel.Action.Load(TreasureRewardSource.BottomBar, false))
        waitFor { loads.size == 1 }
        assertEquals(TreasureRewardViewModel.State(isReward = true, point = 10), viewModel.state.value)
        assertEquals(listOf(0), loads)

        // Show hands the 10 points to rewardFlow and resets the state to its defaults.
        viewModel.dispatch(TreasureRewardViewModel.Action.Show(TreasureRewardSource.BottomBar))
        waitFor { rewards.isNotEmpty() }
        assertEquals(listOf(10), rewards)
        assertEquals(TreasureRewardViewModel.State(), viewModel.state.value)

        // Found once, the treasure is gone; showing nothing takes nothing.
        viewModel.dispatch(TreasureRewardViewModel.Action.Load(TreasureRewardSource.BottomBar, true))
        waitFor { loads.size == 2 }
        viewModel.dispatch(TreasureRewardViewModel.Action.Show(TreasureRewardSource.BottomBar))
        // This Show is expected to emit nothing, so there is nothing to wait for. One idle pass
        // lets any posted work run before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(0, 0), loads)
        assertEquals(listOf(10), rewards)
        assertEquals(false, viewModel.state.value.isReward)
    }

    @Test
    fun aClaimingLoadTakesTheTreasureAtOnceAndARefusedCheckGivesNothing() {
        val viewModel = TreasureRewardViewModel(signedInApi())
        val loads = mutableListOf<Int>()
        scope.launch { viewModel.rewardEvent.collect { loads += it } }
        // Claiming at once reports the 10 points on rewardEvent and never marks a reward in state.
        viewModel.dispatch(TreasureRewardViewModel.Action.Load(TreasureRewardSource.BottomBar, true))
        waitFor { loads.isNotEmpty() }
        assertEquals(listOf(10), loads)
        assertEquals(false, viewModel.state.value.isReward)

        // Nobody signed in: the server refuses the check.
        val anonymous = TreasureRewardViewModel(ApiClient.apiService(server.baseUrl()))
        val events = mutableListOf<TreasureRewardViewModel.TreasureEvent>()
        scope.launch { anonymous.events.collect { events += it } }
        anonymous.dispatch(TreasureRewardViewModel.Action.Load(TreasureRewardSource.BottomBar, true))
        waitFor { events.isNotEmpty() }
        assertEquals(listOf(TreasureRewardViewModel.TreasureEvent.Cleared), events)
    }
}
