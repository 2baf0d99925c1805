/*
 * Checks the MY tab's profile photo from album pick through cropping to the server, and then
 * deletion. The test finds the MY fragment inside MainActivity, opens its photo popup and answers
 * the album picker with a small PNG written to the cache. It then runs the real CropImageActivity
 * on the app's crop intent and hands that result back. Success is judged by the view model's
 * profileUrl and by the photos field of the server's users/me.
 */
package kr.co.dralero.valrazo.presentation.mypage

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.theartofdev.edmodo.cropper.CropImageActivity
import iq.galleryPermission
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import kr.co.dralero.valrazo.presentation.main.view.MainActivity
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.call
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.idleUntil
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.signIn
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.tap
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment.BottomMyPageFragment
import localserver.LocalServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The MY tab's profile photo: picked from the album, cropped, uploaded and kept by the server, then deleted. */
@RunWith(RobolectricTestRunner::class)
class ProfilePhotoTest {

    @Test
    fun aMemberSetsAnAlbumPhotoThatTheMyTabShowsThenDeletesIt() {
        val member = signIn(server, "photographer")
        // Granted before the tap, so the album choice opens the picker at once, as the next lines
        // expect.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(galleryPermission())
        val main = MyPageScreens.open(MainActivity::class.java, MainActivity.MainIntentCreator().createForTab(MyPageScreens.context, MainTab.MY, false))
        var myPage: BottomMyPageFragment? = null
        // The fragment may sit inside nested fragment managers, so find searches them all. The
        // wait lasts until the fragment is resumed.
        idleUntil { myPage = find(main.supportFragmentManager); myPage?.isResumed == true }
        val fragment = myPage!!

        fragment.profilePhotoEditPopup.show()
        tap(main, "사진 앨범에서 선택")
        val picker = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, picker.intent.action)
        // A 40 by 20 bitmap written as PNG is the file the album pick returns.
        val picture = File(main.cacheDir, "album.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        idleUntil { shadowOf(main).peekNextStartedActivityForResult() != null }
        val crop = shadowOf(main).nextStartedActivityForResult
        // The crop intent is really launched, so the result code and data come from the cropper
        // itself.
        val cropper = MyPageScreens.open(CropImageActivity::class.java, crop.intent)
        shadowOf(main).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)

        idleUntil { !fragment.myPageViewModel.uiState.value.profileUrl.isNullOrBlank() }
        val saved = call(server, "GET", "users/me", null, member.sessionId)
        // Exactly one photo must be stored after the upload.
        assertTrue(saved.toString(), saved["photos"].asJsonArray.size() == 1)
        // The view model must show the same URL the server stored.
        assertEquals(saved["photos"].asJsonArray[0].asString, fragment.myPageViewModel.uiState.value.profileUrl)

        fragment.profilePhotoEditPopup.show()
        tap(main, "프로필 사진 삭제")
        idleUntil { fragment.myPageViewModel.uiState.value.profileUrl.isNullOrBlank() }
        assertTrue(fragment.myPageViewModel.uiState.value.profileUrl.isNullOrBlank())
        // After the delete, the server's member has no photos field at all.
        assertTrue(!call(server, "GET", "users/me", null, member.sessionId).has("photos"))
    }

    /**
     * Depth-first over fragments and their child managers, returning the first
     * BottomMyPageFragment or null.
     */
    private fun find(manager: FragmentManager): BottomMyPageFragment? =
        manager.fragments.firstNotNullOfOrNull { it as? BottomMyPageFragment ?: find(it.childFragmentManager) }

    @After
    fun closeScreens() = MyPageScreens.closeAll()

    companion object {
        private lateinit var server: LocalServer

        /** Before the app starts, so that its network client is pointed at the server. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalServer.start(0)
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }
}
