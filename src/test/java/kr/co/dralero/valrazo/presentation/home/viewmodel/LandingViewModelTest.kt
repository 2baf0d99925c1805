/*
 * Checks the landing view model against a LocalServer on two jobs. The first moves a user stored
 * in the older preferences format into the user repository; the second decides whether a user must
 * be signed out. The repository and UserDataManager share one preferences file, so the old entry
 * and the migrated user can both be read back.
 */
package kr.co.dralero.valrazo.presentation.home.viewmodel

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import ei.User2
import kr.co.dralero.valrazo.data.user.UserDataManager
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.presentation.home.data.launch.LandingRepository
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LandingViewModelTest {
    private lateinit var server: LocalServer
    private lateinit var userRepository: UserRepositoryImpl
    private lateinit var userDataManager: UserDataManager
    private lateinit var viewModel: LandingViewModel

    @Before
    fun setUp() {
        server = LocalServer.start(0)
        val apiService = ApiClient.apiService(server.baseUrl())
        val preferences = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("landing-test", Context.MODE_PRIVATE)
        userRepository = UserRepositoryImpl(preferences, apiService)
        userDataManager = UserDataManager(preferences)
        viewModel = LandingViewModel(LandingRepository(apiService), apiService, userRepository, userDataManager)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun theEarlierVersionsUserMovesToTheRepositoryAndAnUnreadableOneStays() {
        // The old entry is JSON under "user". Once migrated, the repository returns it as a User2
        // and the data manager no longer finds it.
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("landing-test", Context.MODE_PRIVATE)
            .edit().putString("user", """{"id":"7","nickname":"mint"}""").commit()
        viewModel.migrateUser()
        assertEquals(User2("7", nickname = "mint"), userRepository.getUser())
        assertNull(userDataManager.getUser())

        // A value that is not JSON is left where it was.
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("landing-test", Context.MODE_PRIVATE)
            .edit().putString("user", "not json").commit()
        viewModel.migrateUser()
        assertEquals("not json", userDataManager.getUser())
    }

    @Test
    fun aUserWhoseSessionTheServerRefusesIsSignedOutAndNobodySignedInPasses() {
        // With no user there is nothing to check: the result is already set and successful, and no
        // sign-out is asked for.
        val nobody = viewModel.checkUserInfo(null)
        assertTrue(nobody.value!!.isSuccess)
        assertEquals(false, viewModel.needsSignOut().value)

        // For user "7" the answer comes from the server, so the loop idles the main looper until
        // the result is set or 30 seconds pass. The check succeeds, yet needsSignOut turns true
        // because the session is refused.
        val check = viewModel.checkUserInfo(User2("7"))
        val deadline = System.currentTimeMillis() + 30_000
        while (check.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(check.value!!.isSuccess)
        assertEquals(true, viewModel.needsSignOut().value)
    }
}
