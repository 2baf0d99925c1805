package kr.co.dralero.valrazo.presentation.event.view

import android.view.View
import androidx.lifecycle.ViewModelProvider
import base.BaseViewModel
import event.EventStatusDto
import kr.co.dralero.valrazo.application.HiltHostActivity
import kr.co.dralero.valrazo.presentation.event.viewmodel.EventFormViewModel
import lj.RecipientInfo
import org.robolectric.Robolectric
import android.view.ViewGroup
import android.webkit.WebView
import app.api.ApiClient
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens
import localserver.LocalServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Applying to an event: the apply form's view model as the component makes it, its rules, and the terms page that the form opens. */
@RunWith(RobolectricTestRunner::class)
class EventApplyTest {

    @Test
    fun theTermsPageShowsTheEventsTerms() {
        val screen = MyPageScreens.open(EventTermsActivity::class.java,
            EventTermsActivity.IntentCreator().create(MyPageScreens.context, 1))
        var url: String? = null
        MyPageScreens.idleUntil { url = webViews(screen.window.decorView).firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl }; url != null }
        assertEquals(server.baseUrl() + "events/1/terms", url)
        val page = OkHttpClient().newCall(Request.Builder().url(url!!).build()).execute().use { it.body!!.string() }
        assertTrue(page, page.contains("Try the Aloe Soothing Toner") && page.contains("20 winners"))
    }

    @Test
    fun aMemberAppliesToAFreeTrialAndFindsItAmongTheirApplications() {
        val user = MyPageScreens.signIn(server, "applier")
        val form = form()
        form.eventId = 1
        form.loadEventStatus()
        MyPageScreens.idleUntil { form.content.value != null }
        assertEquals(true, form.isOpen.value)
        fill(form)
        form.selectEvent(form.content.value!!.options.single())
        form.requiredAgreement.value = true
        MyPageScreens.idleUntil { form.selectedEvent.value != null }
        form.submitEvent()
        MyPageScreens.idleUntil { form.isOpenLiveData.value != null }
        assertEquals(0, form.isOpenLiveData.value!!.resultCode)

        val api = ApiClient.apiService(server.baseUrl())
        assertEquals("010-1234-5678", api.getAppliedEvents(user.id, 1).blockingGet().recipientInfo?.cellphone)
        val history = api.getAppliedAdEvents(false, 0, 20).blockingGet().data!!
        assertEquals(listOf(1), history.map { it.id })
        form.loadEventStatus()
        MyPageScreens.idleUntil { form.content.value?.status == EventStatusDto.APPLIED }
        assertEquals(false, form.isOpen.value)
    }

    @Test
    fun theFormStopsAtItsFirstMissingFieldAndTheServerRefusesASecondApplicationAndAnEndedEvent() {
        MyPageScreens.signIn(server, "twice")
        val form = form()
        form.eventId = 2
        form.loadEventStatus()
        MyPageScreens.idleUntil { form.content.value != null }
        fill(form)
        form.recipientName.value = " "
        assertFalse(form.validateForm())
        assertEquals(RecipientInfo.Field.RECIPIENT_NAME, form.lastInvalidField)
        form.recipientName.value = "Kim"
        form.cellphoneParts.value = mutableListOf("02", "123", "4567")
        assertFalse(form.validateForm())
        assertEquals(RecipientInfo.Field.CELLPHONE, form.lastInvalidField)
        form.cellphoneParts.value = mutableListOf("010", "1234", "5678")
        // No option picked yet, then the required agreement unchecked.
        assertFalse(form.validateForm())
        assertNull(form.lastInvalidField)
        form.selectEvent(form.content.value!!.options.single())
        MyPageScreens.idleUntil { form.selectedEvent.value != null }
        assertFalse(form.validateForm())
        form.requiredAgreement.value = true
        assertTrue(form.validateForm())

        form.submitEvent()
        MyPageScreens.idleUntil { form.isOpenLiveData.value != null }
        form.submitEvent()
        MyPageScreens.idleUntil { form.eventLiveData.value != null }
        assertTrue(form.eventLiveData.value!!.getData() is BaseViewModel.NotAllowedEvent)

        val ended = form()
        ended.eventId = 5
        ended.loadEventStatus()
        MyPageScreens.idleUntil { ended.content.value != null }
        assertEquals(EventStatusDto.CLOSED, ended.content.value!!.status)
        assertEquals(false, ended.isOpen.value)
        fill(ended)
        ended.selectEvent(ended.content.value!!.options.single())
        ended.requiredAgreement.value = true
        MyPageScreens.idleUntil { ended.selectedEvent.value != null }
        ended.submitEvent()
        MyPageScreens.idleUntil { ended.eventLiveData.value != null }
        assertTrue(ended.eventLiveData.value!!.getData() is BaseViewModel.NotAllowedEvent)
        assertNull(ended.isOpenLiveData.value)

        val missing = form()
        missing.eventId = 99
        missing.loadEventStatus()
        MyPageScreens.idleUntil { missing.eventLiveData.value != null }
        assertTrue(missing.eventLiveData.value!!.getData() is EventFormViewModel.FailureEvent)
    }

    /** The form's view model as the component makes it for a screen. */
    private fun form(): EventFormViewModel {
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup()
        hosts += host
        return ViewModelProvider(host.get())[EventFormViewModel::class.java]
    }

    private fun fill(form: EventFormViewModel) {
        form.fillRecipientInfo(RecipientInfo("Kim", "010-1234-5678", "04524", "Seoul, Jung-gu 1", "Apt 101"))
        MyPageScreens.idleUntil { form.zipCode.value != null }
    }

    private val hosts = mutableListOf<org.robolectric.android.controller.ActivityController<HiltHostActivity>>()

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @After
    fun closeScreens() {
        hosts.forEach { it.pause().stop().destroy() }
        MyPageScreens.closeAll()
    }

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
