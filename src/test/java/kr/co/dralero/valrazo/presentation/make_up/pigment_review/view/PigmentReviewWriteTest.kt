/*
 * Drives EventPigmentReviewWriteActivity through Robolectric's ActivityController as a signed-up
 * member. Each screen the form starts for a result (product search, gallery, photo editor) is
 * answered by hand with receiveResult. idleUntil pumps the main looper until the form reaches the
 * next state. The helpers must run in order: signUp, then openFormWithProduct, then addPhoto, and
 * only then submit. After submitting, the server's list of the member's requests is read to check
 * what was stored or that nothing was.
 */
package kr.co.dralero.valrazo.presentation.make_up.pigment_review.view

import android.app.Activity
import org.junit.After
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import ei.User2
import java.io.File
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.presentation.gallery.view.GalleryFolderListActivity
import kr.co.dralero.valrazo.presentation.gallery.view.PhotoEditActivity
import kr.co.dralero.valrazo.presentation.make_up.eventpigmentreview.view.EventPigmentReviewActivity
import kr.co.dralero.valrazo.presentation.search.view.SearchSuggestionsActivity
import kr.co.dralero.valrazo.presentation.view.ValraZoWebView
import localserver.LocalServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import res.R

/** Writing a pigment review (EventPigmentReviewWriteActivity), as the component joins it, on the local server. */
@RunWith(RobolectricTestRunner::class)
class PigmentReviewWriteTest {

    /** Runs what closing the screens left pending (a dropped Compose frame stalls later classes' screens). */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    private val app = ApplicationProvider.getApplicationContext<Context>()

    /**
     * The path is always appended to the server's base URL, and a given token goes in a Bearer
     * header; the raw body is returned whatever the status.
     */
    private fun call(method: String, path: String, token: String?, body: String? = null): String {
        val request = Request.Builder().url(server.baseUrl() + path).method(method, body?.toRequestBody("application/json".toMediaType()))
        token?.let { request.header("Authorization", "Bearer $it") }
        return OkHttpClient().newCall(request.build()).execute().use { it.body!!.string() }
    }

    /**
     * Signs a member up and stores them in the default shared preferences so the form runs as
     * them. It returns the token for the later server checks.
     */
    private fun signUp(name: String): String {
        val answer = JsonParser.parseString(call("POST", "auth/signup", null, """{"email":"$name@example.com","nickname":"$name"}"""))
            .asJsonObject["data"].asJsonObject
        UserRepositoryImpl(app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE), ApiClient.apiService(server.baseUrl()))
            .setUser(User2(answer["userId"].asString, nickname = name, sessionId = answer["token"].asString))
        return answer["token"].asString
    }

    /**
     * Pumps the main looper until the condition holds. The deadline is checked before each round,
     * so a condition that is already true returns at once. After 15 seconds it throws
     * IllegalStateException naming the wait. The 10 ms sleep gives other threads, such as network
     * calls, time between rounds.
     */
    private fun idleUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Finds the first ValraZoWebView depth-first, because handleUrlLoading is called on that type
     * rather than on a plain WebView.
     */
    private fun webView(view: View): ValraZoWebView? = view as? ValraZoWebView
        ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    /**
     * The view type comes from the call site, as in view<Button>(...); a wrong type fails with a
     * ClassCastException where the result is used.
     */
    private fun <T : View> Activity.view(id: Int): T = findViewById(id)

    /** Picks the [index]th choice of the radio group [id] once it is filled. */
    private fun choose(root: View, id: Int, index: Int) {
        val group = root.findViewById<RadioGroup>(id)
        // Choices can arrive after the sheet or form shows; index 1 needs at least two children
        // before the click.
        idleUntil("the choices of $id") { group.childCount > index }
        (group.getChildAt(index) as RadioButton).performClick()
    }

    /** Opens the form, picks the first skin tone in its sheet and the product 9 through the product search's answer. */
    private fun openFormWithProduct(intent: Intent = Intent(app, EventPigmentReviewWriteActivity::class.java)): ActivityController<EventPigmentReviewWriteActivity> {
        // setup() takes the activity through create, start and resume before the sheet is looked
        // for.
        val form = Robolectric.buildActivity(EventPigmentReviewWriteActivity::class.java, intent).setup()
        val activity = form.get()
        // The skin tone sheet is read straight from the activity and waited on until it is added
        // and its view is inflated.
        val sheet = activity.skinToneDialog
        idleUntil("the skin tone sheet") { sheet.isAdded && sheet.view != null }
        choose(sheet.requireView(), R.id.skin_tone_group, 0)
        // Confirming the tone is what the next wait expects to make the photo section visible.
        sheet.requireView().findViewById<Button>(R.id.skin_tone_confirm).performClick()
        idleUntil("the photo section") { activity.view<View>(R.id.secondary_section).visibility == View.VISIBLE }

        activity.view<Button>(R.id.select_pigment_product).performClick()
        // Reading the next started-for-result intent also removes it from Robolectric's record, so
        // the next read sees the following start.
        val search = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SearchSuggestionsActivity::class.java.name, search.intent.component?.className)
        // The search is expected to carry 92 under "extraRequestCode".
        assertEquals(92, search.intent.getIntExtra("extraRequestCode", 0))
        // The search's answer is fed back as RESULT_OK with the product under
        // "encryptedProductId"; the form then loads the product and shows its name.
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK, Intent().putExtra("encryptedProductId", "p0009"))
        idleUntil("the product") { activity.view<TextView>(R.id.selected_pigment_product).text.contains("Aloe Tinted Lip Balm") }
        return form
    }

    /** Adds a photo ([file]) through the app's gallery and photo editor, as they answer the form. */
    private fun addPhoto(activity: Activity, file: File) {
        activity.view<Button>(R.id.add_pigment_photos).performClick()
        // The gallery answers with a list of file URIs. The form must then start the photo editor,
        // whose answer returns the edited paths under "photoEditArray".
        val gallery = shadowOf(activity).nextStartedActivityForResult
        assertEquals(GalleryFolderListActivity::class.java.name, gallery.intent.component?.className)
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("photoPathArray", arrayListOf(Uri.fromFile(file))))
        val editor = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PhotoEditActivity::class.java.name, editor.intent.component?.className)
        shadowOf(activity).receiveResult(editor.intent, Activity.RESULT_OK, Intent().putExtra("photoEditArray", arrayOf(file.path)))
        // Lets the form handle the editor's result before callers check the submit button.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Writes an 8×8 bitmap as a JPEG at quality 90 into the cache directory and returns the file.
     */
    private fun photo(name: String) = File(app.cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    @Test
    fun aMemberWritesAPigmentReviewWithAShadeAKindAndAPhotoAndClosesToTheEventPage() {
        val token = signUp("painter")
        // The colour review event's page links the form.
        val page = call("GET", "makeup/giveaway", token)
        // Captures the first href that starts with "intent:", up to the next quote; the !! fails
        // the test when the page has none.
        val link = Regex("href=\"(intent:[^\"]+)\"").find(page)!!.groupValues[1]
        val event = Robolectric.buildActivity(EventPigmentReviewActivity::class.java).setup()
        idleUntil("the event page") { webView(event.get().window.decorView) != null }
        // handleUrlLoading must report the link as handled. The intent it starts is reused to
        // build the form, so the form gets whatever the link carries.
        assertTrue(webView(event.get().window.decorView)!!.handleUrlLoading(link))
        val opened = shadowOf(event.get()).nextStartedActivity
        assertEquals(EventPigmentReviewWriteActivity::class.java.name, opened.component?.className)
        // The event screen is torn down before the form is built, so only one screen is live at a
        // time.
        event.pause().stop().destroy()
        val form = openFormWithProduct(opened)
        val activity = form.get()
        // Picks the second shade and the first category. The stored request below is expected to
        // hold shade "Rose" and category id 1, plus "Light" from the first skin tone.
        choose(activity.window.decorView, R.id.pigment_shade_group, 1)
        choose(activity.window.decorView, R.id.pigment_category_group, 0)
        // Submit stays disabled until a photo has been added.
        assertFalse("no photo yet", activity.view<Button>(R.id.submit_button).isEnabled)
        addPhoto(activity, photo("pigment-photo.jpg"))
        assertTrue(activity.view<Button>(R.id.submit_button).isEnabled)

        activity.view<Button>(R.id.submit_button).performClick()
        // Safe calls let the wait run while the completion message is not yet in the layout.
        idleUntil("the complete page") { activity.findViewById<TextView>(R.id.complete_message)?.text?.isNotEmpty() == true }
        assertEquals("Your colour review was sent with 1 photos", activity.view<TextView>(R.id.complete_message).text.toString())

        // The server's list of this member's requests must hold exactly one, for product 9, with
        // the values chosen above.
        val requests = JsonParser.parseString(call("GET", "makeup/pigment-image-review-requests/me", token)).asJsonObject["data"] as JsonArray
        assertEquals(1, requests.size())
        val image = requests[0].asJsonObject["images"].asJsonArray[0].asJsonObject
        assertEquals(9, requests[0].asJsonObject["productId"].asInt)
        assertEquals("Rose", image["shade"].asJsonObject["name"].asString)
        assertEquals("Light", image["skinTone"].asJsonObject["name"].asString)
        assertEquals(1, image["categoryId"].asInt)

        // Closing must start the event page and finish the form.
        activity.view<View>(R.id.close_button).performClick()
        assertEquals(EventPigmentReviewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
        form.pause().stop().destroy()
    }

    @Test
    fun aFailedUploadSendsNothingAndKeepsTheFormAndASkinToneKeptFromBeforeIsNotAskedAgain() {
        val token = signUp("smudger")
        val form = openFormWithProduct()
        val activity = form.get()
        val file = photo("pigment-gone.jpg")
        addPhoto(activity, file)
        // The file is deleted after being added, so the upload cannot read it and fails.
        file.delete()
        activity.view<Button>(R.id.submit_button).performClick()
        // The failure is expected as a toast with the image upload error string.
        idleUntil("the failure") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.image_upload_error) }
        val requests = JsonParser.parseString(call("GET", "makeup/pigment-image-review-requests/me", token)).asJsonObject["data"] as JsonArray
        // After the failure nothing is stored and the form can still be submitted.
        assertEquals(0, requests.size())
        assertTrue(activity.view<Button>(R.id.submit_button).isEnabled)
        // Waits until no dialog fragment is still added before the form is torn down.
        idleUntil("the spinner to close") { activity.supportFragmentManager.fragments.none { it is DialogFragment && it.isAdded } }
        form.pause().stop().destroy()

        // The member's skin tone is kept: the form opens again without asking it.
        val again = Robolectric.buildActivity(EventPigmentReviewWriteActivity::class.java).setup()
        // One idle round runs the startup work before the sheet and the section are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(again.get().skinToneDialog.isAdded)
        assertEquals(View.VISIBLE, again.get().view<View>(R.id.secondary_section).visibility)
        again.pause().stop().destroy()
    }

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // One server serves both tests in the class, so each test signs up under its own name.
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
