/*
 * Checks the FAQ and the question form from the MY tab. In the first test a signed-in member opens
 * an FAQ answer, then sends a question, which finishes the form and shows a confirmation toast. In
 * the second test the stored user has an expired session. There the question is expected to be
 * refused: the form stays open and a non-blank toast shows.
 */
package kr.co.dralero.valrazo.presentation.mypage

import app.api.ApiClient
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import kr.co.dralero.valrazo.presentation.main.view.MainActivity
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.follow
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.idleUntil
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.signIn
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.tap
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.texts
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.type
import kr.co.dralero.valrazo.presentation.mypage.mypage.FAQActivity
import kr.co.dralero.valrazo.presentation.mypage.mypage.QuestionActivity
import localserver.LocalServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The MY tab's FAQ and its 1:1 question, on the local server's data. */
@RunWith(RobolectricTestRunner::class)
class FaqQuestionTest {

    @Test
    fun theFaqOpensAnAnswerAndAQuestionIsSent() {
        signIn(server, "mina")
        val main = MyPageScreens.open(MainActivity::class.java, MainActivity.MainIntentCreator().createForTab(MyPageScreens.context, MainTab.MY, false))
        tap(main, "Faq")
        val faq = follow(main, FAQActivity::class.java)
        tap(faq, "When are points given?")
        // The answer text must appear after its question is tapped.
        idleUntil { "When your review is published." in texts(faq) }
        assertTrue("When your review is published." in texts(faq))

        tap(faq, "Inquiry")
        val question = follow(faq, QuestionActivity::class.java)
        // A category is picked and text typed before Send.
        tap(question, "Account")
        type(question, "Where is my order?")
        tap(question, "Send")
        // A sent question finishes the form, and the toast is checked after that.
        idleUntil { question.isFinishing }
        assertEquals("Your question was sent.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aQuestionTheServerRefusesKeepsTheFormOpenWithItsMessage() {
        // A stored user with session "expired"; the test expects the server to refuse the
        // question.
        MyPageScreens.users(server).setUser(ei.User2("99", nickname = "gone", sessionId = "expired"))
        val question = MyPageScreens.open(QuestionActivity::class.java)
        tap(question, "Reviews")
        type(question, "Hello?")
        tap(question, "Send")
        // Waits for any toast. The form must then still be open and the toast not blank, whatever
        // its text.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertFalse(question.isFinishing)
        assertTrue(ShadowToast.getTextOfLatestToast().isNotBlank())
    }

    /**
     * Runs after each test so no screen stays open into the next.
     */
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
