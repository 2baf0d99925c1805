/*
 * Tests applying to an event against a class-wide local server, at two levels. EventFormViewModel
 * is obtained from a Hilt host activity and driven by direct calls. ApplyEventActivity is driven
 * through its views, and the terms screen through its WebView. Outcomes are read from the view
 * model's LiveData and confirmed by querying the server through ApiClient. Hosts made by form()
 * are kept in a list and torn down after each test, together with the screens opened through
 * MyPageScreens.
 */
package kr.co.dralero.valrazo.presentation.event.view

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import app.R
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.ValraZoSimpleWebActivity
import kr.co.dralero.valrazo.presentation.shopping.web.PostcodeSearchActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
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
        // The intent asks for the terms of event 1.
        val screen = MyPageScreens.open(EventTermsActivity::class.java,
            EventTermsActivity.IntentCreator().create(MyPageScreens.context, 1))
        var url: String? = null
        // The WebView loads after the screen is laid out, so the view tree is searched again each
        // round until a WebView reports a loaded URL, which is captured in url.
        MyPageScreens.idleUntil { url = webViews(screen.window.decorView).firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl }; url != null }
        assertEquals(server.baseUrl() + "events/1/terms", url)
        // The same URL is fetched directly to check the served content, since the shadowed WebView
        // records the URL it was given.
        val page = OkHttpClient().newCall(Request.Builder().url(url!!).build()).execute().use { it.body!!.string() }
        // The page is passed as the assertion message so that a failure shows what the server
        // returned.
        assertTrue(page, page.contains("Try the Aloe Soothing Toner") && page.contains("20 winners"))
    }

    @Test
    fun aMemberAppliesToAFreeTrialAndFindsItAmongTheirApplications() {
        // The returned member's id is used below to read back the application.
        val user = MyPageScreens.signIn(server, "applier")
        val form = form()
        form.eventId = 1
        form.loadEventStatus()
        // loadEventStatus answers asynchronously, and content stays null until the server has
        // replied.
        MyPageScreens.idleUntil { form.content.value != null }
        assertEquals(true, form.isOpen.value)
        fill(form)
        // single() fails the test unless event 1 offers exactly one option.
        form.selectEvent(form.content.value!!.options.single())
        form.requiredAgreement.value = true
        // The selection becomes visible in selectedEvent only after idling, so the wait comes
        // before the submit.
        MyPageScreens.idleUntil { form.selectedEvent.value != null }
        form.submitEvent()
        MyPageScreens.idleUntil { form.isOpenLiveData.value != null }
        // isOpenLiveData gets a value once the submission has been answered; this test expects a
        // resultCode of 0.
        assertEquals(0, form.isOpenLiveData.value!!.resultCode)

        val api = ApiClient.apiService(server.baseUrl())
        // The cellphone passed to fill must come back from the server's record of the application.
        assertEquals("010-1234-5678", api.getAppliedEvents(user.id, 1).blockingGet().recipientInfo?.cellphone)
        // The member's application history, read with arguments false, 0 and 20, must contain
        // event 1 and nothing else.
        val history = api.getAppliedAdEvents(false, 0, 20).blockingGet().data!!
        assertEquals(listOf(1), history.map { it.id })
        form.loadEventStatus()
        // Reloading after the application must report APPLIED and close the form.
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
        // A name of one space counts as missing, and validateForm records the field that failed in
        // lastInvalidField.
        form.recipientName.value = " "
        assertFalse(form.validateForm())
        assertEquals(RecipientInfo.Field.RECIPIENT_NAME, form.lastInvalidField)
        form.recipientName.value = "Kim"
        // The name now passes, so the cellphone is checked next; a number beginning with 02 is
        // rejected there.
        form.cellphoneParts.value = mutableListOf("02", "123", "4567")
        assertFalse(form.validateForm())
        assertEquals(RecipientInfo.Field.CELLPHONE, form.lastInvalidField)
        form.cellphoneParts.value = mutableListOf("010", "1234", "5678")
        // No option picked yet, then the required agreement unchecked.
        assertFalse(form.validateForm())
        // Failures that are not about a recipient field leave lastInvalidField null.
        assertNull(form.lastInvalidField)
        form.selectEvent(form.content.value!!.options.single())
        MyPageScreens.idleUntil { form.selectedEvent.value != null }
        assertFalse(form.validateForm())
        form.requiredAgreement.value = true
        assertTrue(form.validateForm())

        // The first submission is accepted. The second, from the same member for the same event,
        // comes back as a NotAllowedEvent on eventLiveData.
        form.submitEvent()
        MyPageScreens.idleUntil { form.isOpenLiveData.value != null }
        form.submitEvent()
        MyPageScreens.idleUntil { form.eventLiveData.value != null }
        assertTrue(form.eventLiveData.value!!.getData() is BaseViewModel.NotAllowedEvent)

        // A new host gives a separate view model, so nothing is carried over from the first form.
        val ended = form()
        ended.eventId = 5
        ended.loadEventStatus()
        MyPageScreens.idleUntil { ended.content.value != null }
        // Event 5 loads as CLOSED and not open; it is still submitted so that the server's refusal
        // can be checked.
        assertEquals(EventStatusDto.CLOSED, ended.content.value!!.status)
        assertEquals(false, ended.isOpen.value)
        fill(ended)
        ended.selectEvent(ended.content.value!!.options.single())
        ended.requiredAgreement.value = true
        MyPageScreens.idleUntil { ended.selectedEvent.value != null }
        ended.submitEvent()
        MyPageScreens.idleUntil { ended.eventLiveData.value != null }
        assertTrue(ended.eventLiveData.value!!.getData() is BaseViewModel.NotAllowedEvent)
        // A refused submission leaves isOpenLiveData without a value.
        assertNull(ended.isOpenLiveData.value)

        val missing = form()
        missing.eventId = 99
        missing.loadEventStatus()
        MyPageScreens.idleUntil { missing.eventLiveData.value != null }
        // An unknown event id ends the load with a FailureEvent, not with content.
        assertTrue(missing.eventLiveData.value!!.getData() is EventFormViewModel.FailureEvent)
    }

    @Test
    fun aMemberAppliesOnTheApplyScreenSeesTheCompletionPageAndCanWithdraw() {
        val user = MyPageScreens.signIn(server, "onscreen")
        val screen = MyPageScreens.open(ApplyEventActivity::class.java,
            ApplyEventActivity.IntentCreator().create(MyPageScreens.context, 1, null))
        // ViewModelProvider on the screen returns the instance stored for it, so this LiveData
        // reflects the screen's state.
        val form = ViewModelProvider(screen)[EventFormViewModel::class.java]
        // Waits for the content to load and for loading to end with no zip code filled in, so
        // typing starts on a settled, empty form.
        MyPageScreens.idleUntil { form.content.value != null && form.zipCode.value == null && !form.loading.value!! }
        screen.findViewById<EditText>(R.id.et_recipient_name).setText("Lee")
        screen.findViewById<EditText>(R.id.et_cellphone).setText("010-2222-3333")
        screen.findViewById<View>(R.id.tv_open_postcode).performClick()
        // The postcode link starts PostcodeSearchActivity for a result; receiveResult below
        // returns a zip code and address the way that screen would.
        val postcode = shadowOf(screen).nextStartedActivityForResult
        assertEquals(PostcodeSearchActivity::class.java.name, postcode.intent.component?.className)
        shadowOf(screen).receiveResult(postcode.intent, Activity.RESULT_OK,
            Intent().putExtra("recipientZipcode", "04524").putExtra("recipientAddress", "Seoul, Jung-gu 1"))
        // The returned address reaches et_address only after idling.
        MyPageScreens.idleUntil { screen.findViewById<EditText>(R.id.et_address).text.isNotEmpty() }
        screen.findViewById<EditText>(R.id.et_address_detail).setText("Apt 202")
        screen.findViewById<View>(R.id.btn_show_option_list).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // The option list is a dialog whose rows are added after it is shown, so the wait comes
        // before the first row is clicked.
        MyPageScreens.idleUntil { sheet.findViewById<ViewGroup>(R.id.option_list).childCount > 0 }
        sheet.findViewById<ViewGroup>(R.id.option_list).getChildAt(0).performClick()
        MyPageScreens.idleUntil { form.selectedEvent.value != null }
        screen.findViewById<View>(R.id.check_box_privacy).performClick()
        screen.findViewById<View>(R.id.tv_form).performClick()
        // Reading the terms screen's start here takes it off the queue, so the later check sees
        // the completion page.
        assertEquals(EventTermsActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        screen.findViewById<View>(R.id.apply_button).performClick()

        // A successful application finishes the screen and then starts the completion page.
        MyPageScreens.idleUntil { screen.isFinishing }
        val complete = shadowOf(screen).nextStartedActivity
        assertEquals(ValraZoSimpleWebActivity::class.java.name, complete.component?.className)
        // The extra's key is not checked, only that one of the values ends with the completion
        // path.
        assertTrue(complete.extras.toString(), complete.extras!!.keySet().any { complete.extras!!.get(it).toString().endsWith("events/apply/complete") })
        val api = ApiClient.apiService(server.baseUrl())
        val applied = api.getAppliedEvents(user.id, 1).blockingGet()
        // The server keeps exactly what was typed and returned by the postcode search.
        assertEquals(listOf("Lee", "010-2222-3333", "04524", "Apt 202"), applied.recipientInfo!!.run { listOf(recipientName, cellphone, zipCode, addressDetail) })
        assertEquals(listOf(1), api.getAppliedAdEvents(false, 0, 20).blockingGet().data!!.map { it.id })

        // Opened again, the screen shows the application, and its cancel withdraws it.
        val again = MyPageScreens.open(ApplyEventActivity::class.java,
            ApplyEventActivity.IntentCreator().create(MyPageScreens.context, 1, null))
        // The screen counts as loaded once it shows the stored recipient name, which proves that
        // it read the existing application.
        MyPageScreens.idleUntil { again.findViewById<EditText>(R.id.et_recipient_name).text.toString() == "Lee" }
        MyPageScreens.tap(again, again.getString(R.string.cancel))
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        MyPageScreens.idleUntil { again.isFinishing }
        // Confirming the cancel finishes the screen, and the server then no longer reports the
        // application.
        assertFalse(api.getAppliedEvents(user.id, 1).blockingGet().isApplied)
    }

    @Test
    fun theApplyScreenNamesAMissingRecipientNameAndStaysOpen() {
        MyPageScreens.signIn(server, "noname")
        val screen = MyPageScreens.open(ApplyEventActivity::class.java,
            ApplyEventActivity.IntentCreator().create(MyPageScreens.context, 1, null))
        val form = ViewModelProvider(screen)[EventFormViewModel::class.java]
        MyPageScreens.idleUntil { form.content.value != null && form.zipCode.value == null && !form.loading.value!! }
        // An empty name with a valid cellphone makes the name the first failing field.
        screen.findViewById<EditText>(R.id.et_recipient_name).setText("")
        screen.findViewById<EditText>(R.id.et_cellphone).setText("010-4321-8765")
        screen.findViewById<View>(R.id.apply_button).performClick()

        MyPageScreens.idleUntil { ShadowToast.shownToastCount() > 0 }
        // The toast text is the format string filled with the field's label as shown in the form.
        assertEquals(String.format(screen.getString(R.string.required_error_msg_format), "받는분"), ShadowToast.getTextOfLatestToast().toString())
        assertFalse(screen.isFinishing)
    }

    /** The form's view model as the component makes it for a screen. */
    private fun form(): EventFormViewModel {
        // setup drives the host through create, start and resume; the controller is kept so that
        // closeScreens can pause, stop and destroy it.
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup()
        hosts += host
        return ViewModelProvider(host.get())[EventFormViewModel::class.java]
    }

    private fun fill(form: EventFormViewModel) {
        form.fillRecipientInfo(RecipientInfo("Kim", "010-1234-5678", "04524", "Seoul, Jung-gu 1", "Apt 101"))
        // fillRecipientInfo shows up in zipCode only after idling, and the callers rely on the
        // fields being set.
        MyPageScreens.idleUntil { form.zipCode.value != null }
    }

    /**
     * Holds every host made during a test until closeScreens releases them.
     */
    private val hosts = mutableListOf<org.robolectric.android.controller.ActivityController<HiltHostActivity>>()

    /**
     * Searches the view tree depth-first and returns every WebView, in child order.
     */
    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @After
    fun closeScreens() {
        // Hosts are torn down after each test so that their view models do not outlive the test.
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
