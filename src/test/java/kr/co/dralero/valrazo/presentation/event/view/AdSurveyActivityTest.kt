/*
 * Drives an ad survey. The answer field is filled, "Yes" is picked and OK is tapped, and each step
 * waits for its views to appear. A full answer must open the completion screen and finish the
 * survey. Tapping OK with nothing answered must show the requirement text twice and start nothing.
 * A second survey by the same member must get the time-over toast, and survey 2 must get the
 * invalid-user toast. views walks the whole tree, so views of any type can be found, not only
 * text.
 */
package kr.co.dralero.valrazo.presentation.event.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import app.api.ApiClient
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens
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
import org.robolectric.shadows.ShadowToast

/** An ad's survey: answered, it opens the completion screen; its rules: every answer, once, while open. */
@RunWith(RobolectricTestRunner::class)
class AdSurveyActivityTest {

    private fun openSurvey(adId: Int): AdSurveyActivity =
        MyPageScreens.open(AdSurveyActivity::class.java, AdSurveyActivity.AdSurveyIntentFactory().create(MyPageScreens.context, adId))

    /**
     * Returns each view before its children, so typed checks on EditText and RadioButton work on
     * the same list as text reads.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(activity: Activity) = views(activity.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }

    private fun answer(survey: AdSurveyActivity, text: String) {
        // The answer field shows only after the survey has loaded, so this waits for any EditText
        // before writing into the first one.
        MyPageScreens.idleUntil { views(survey.window.decorView).any { it is EditText } }
        views(survey.window.decorView).filterIsInstance<EditText>().first().setText(text)
        // The option is a radio button without a click listener: its click answers false, which MyPageScreens.tap
        // takes for a missed tap (it taps again until its deadline); it is clicked once here.
        MyPageScreens.idleUntil { views(survey.window.decorView).any { it is RadioButton && it.text == "Yes" && it.isShown } }
        views(survey.window.decorView).filterIsInstance<RadioButton>().first { it.text == "Yes" && it.isShown }.performClick()
        MyPageScreens.tap(survey, "OK")
    }

    @Test
    fun anAnsweredSurveyOpensTheCompletionScreenWithTheMissionsEndDate() {
        MyPageScreens.signIn(server, "surveyor")
        val survey = openSurvey(1)
        answer(survey, "Soft and calm")
        val complete = MyPageScreens.follow(survey, AdSurveyCompleteActivity::class.java)
        MyPageScreens.idleUntil { texts(complete).contains("Mission ends 2027.12.31") }
        assertTrue(texts(complete).toString(), texts(complete).contains("Mission ends 2027.12.31"))
        // Answering also finishes the survey screen itself.
        assertTrue(survey.isFinishing)
    }

    @Test
    fun theSurveyAsksForEveryAnswerTakesOneSetAMemberAndIsClosedOnceItsMissionEnded() {
        MyPageScreens.signIn(server, "twice")
        val survey = openSurvey(1)
        MyPageScreens.idleUntil { views(survey.window.decorView).any { it is EditText } }
        MyPageScreens.tap(survey, "OK")
        // The test expects the requirement text exactly twice after an empty OK.
        MyPageScreens.idleUntil { texts(survey).count { it == "Adsurvey requirerule" } == 2 }
        assertEquals(2, texts(survey).count { it == "Adsurvey requirerule" })
        // A refused submit must not start the completion screen.
        assertEquals(null, shadowOf(survey).peekNextStartedActivity())

        answer(survey, "Fine")
        val again = openSurvey(1)
        // The same member answering the same survey again is expected to get the time-over toast
        // instead of a second completion.
        answer(again, "Fine again")
        MyPageScreens.idleUntil { ShadowToast.getTextOfLatestToast() == "Adsurvey missiontimeover" }
        assertEquals("Adsurvey missiontimeover", ShadowToast.getTextOfLatestToast())

        // Survey 2 is opened for the same member and is expected to be refused with the
        // invalid-user toast.
        openSurvey(2)
        MyPageScreens.idleUntil { ShadowToast.getTextOfLatestToast() == "Adevent invaliduser" }
        assertEquals("Adevent invaliduser", ShadowToast.getTextOfLatestToast())
    }

    @After
    fun closeScreens() = MyPageScreens.closeAll()

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalServer.start(0)
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
