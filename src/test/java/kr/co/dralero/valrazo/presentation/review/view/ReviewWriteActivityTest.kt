/*
 * Tests the review form under Robolectric against a per-class local server. The tests cover
 * posting a review with a gallery photo and editing it later, picking a product through search,
 * adding a guided photo, and the view model's rules without any UI. signUp stores the member in
 * the app's preferences and records userId, which myReviewOf uses to read what was posted back
 * from the server. Screens the form starts for a result are built by hand, and their results are
 * fed back through receiveResult. Each started intent is also taken off the shadow's plain queue,
 * so later reads see only new ones.
 */
package kr.co.dralero.valrazo.presentation.review.view

import android.app.Activity
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import ei.User2
import java.io.File
import kr.co.dralero.valrazo.application.HiltHostActivity
import kr.co.dralero.valrazo.application.ValraZo
import org.junit.After
import org.robolectric.Robolectric
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.presentation.gallery.view.GalleryActivity
import kr.co.dralero.valrazo.presentation.gallery.view.GalleryFolderListActivity
import kr.co.dralero.valrazo.presentation.gallery.view.PhotoEditActivity
import kr.co.dralero.valrazo.domain.pre_signed_url.UploadImageWithPreSignedUrlUseCase
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailActivity
import kr.co.dralero.valrazo.presentation.search.view.SearchSuggestionsActivity
import kr.co.dralero.valrazo.presentation.search.view.TextSearchResultActivity
import kr.co.dralero.valrazo.presentation.review.viewmodel.ReviewWriteContract
import kr.co.dralero.valrazo.presentation.review.viewmodel.ReviewWriteViewModel
import kr.co.dralero.valrazo.presentation.review.viewmodel.ReviewWriteViewModel.Action
import kr.co.dralero.valrazo.presentation.review.viewmodel.ReviewWriteViewModel.Effect
import localserver.LocalServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import androidx.appcompat.app.AlertDialog

/** The review form, opened from the product detail as the component joins it, on the local server. */
@RunWith(RobolectricTestRunner::class)
class ReviewWriteActivityTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<ValraZo>()

    private fun call(method: String, path: String, token: String?, body: String? = null): String {
        val request = Request.Builder().url(server.baseUrl() + path).method(method, body?.toRequestBody("application/json".toMediaType()))
        token?.let { request.header("Authorization", "Bearer $it") }
        return OkHttpClient().newCall(request.build()).execute().use { it.body!!.string() }
    }

    /**
     * Set by signUp and read by myReviewOf. Each signUp replaces it, so myReviewOf always reads
     * the latest member's reviews.
     */
    private var userId = ""

    private fun signUp(name: String): String {
        val answer = JsonParser.parseString(call("POST", "auth/signup", null, """{"email":"$name@example.com","nickname":"$name"}"""))
            .asJsonObject["data"].asJsonObject
        userId = answer["userId"].asString
        val preferences = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
        UserRepositoryImpl(preferences, ApiClient.apiService(server.baseUrl()))
            .setUser(User2(answer["userId"].asString, nickname = name, sessionId = answer["token"].asString))
        return answer["token"].asString
    }

    /**
     * Fetches the latest member's reviews and returns the first one whose numeric productId
     * matches, or null when none does. The tests pair code p0002 with 2 and p0003 with 3.
     */
    private fun myReviewOf(token: String, productId: Int): JsonObject? =
        JsonParser.parseString(call("GET", "users/$userId/reviews", token)).asJsonObject["data"].asJsonArray
            .map { it.asJsonObject }.firstOrNull { it["productId"].asInt == productId }

    /** A small picture in the app's cache, as the device's picker hands one back. */
    private fun picture(): Uri {
        // Each call rewrites the same cache file with a 4×4 ARGB PNG and returns its file URI.
        val file = File(app.cacheDir, "review-photo.png")
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** Sends the form and confirms; the screen that it opens after the post. */
    private fun sendAndConfirm(scenario: ActivityScenario<ReviewWriteActivity>): Intent {
        // performScrollTo brings the button into the viewport before the click. The confirmation
        // is an AppCompat AlertDialog, found through ShadowDialog once it is showing, and its
        // positive button sends the post.
        rule.onNodeWithText("Send review").performScrollTo().performClick()
        rule.waitUntil(30_000) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var opened: Intent? = null
        // The screen starts the next activity only after the post completes. Each poll reads and
        // removes the next started intent, so the loop ends at the first one.
        rule.waitUntil(30_000) {
            scenario.onActivity { opened = shadowOf(it).nextStartedActivity }
            opened != null
        }
        return opened!!
    }

    /**
     * The device's pictures as the media store lists them: two in the folder "Camera" (bucket b1),
     * one in "Screenshots" (b2), each readable as [picture].
     */
    class DevicePictures : android.content.ContentProvider() {
        /**
         * The columns are id, bucket id and bucket name. Ids 1 to 3 match the image URIs that
         * pickInGallery registers streams for.
         */
        private val rows = listOf(arrayOf<Any>(1L, "b1", "Camera"), arrayOf<Any>(2L, "b1", "Camera"), arrayOf<Any>(3L, "b2", "Screenshots"))
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): android.database.Cursor {
            val cursor = android.database.MatrixCursor(arrayOf("_id", "bucket_id", "bucket_display_name"))
            // A null selection returns all three rows. Any other selection filters on bucket id
            // equal to args[0], whatever its text, so ["b1"] gives rows 1 and 2.
            rows.filter { selection == null || it[1] == args!![0] }.forEach { cursor.addRow(it) }
            return cursor
        }
        override fun getType(uri: Uri): String = "image/png"
        /**
         * Writes are ignored: insert returns null, and update and delete report 0 rows.
         */
        override fun insert(uri: Uri, values: android.content.ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: android.content.ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * In the app's gallery opened by [folders]: the folder list shows the camera, all pictures and
     * the two folders; "Camera" opens its two pictures, the second is picked and handed back.
     */
    private fun pickInGallery(folders: Intent): Intent {
        // "media" is the MediaStore authority, so the gallery's image queries reach
        // DevicePictures.
        Robolectric.setupContentProvider(DevicePictures::class.java, "media")
        for (id in 1..3) {
            val uri = android.content.ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id.toLong())
            val file = File(picture().path!!)
            // Each image URI opens a new stream over the same cache file, so all three ids read
            // the same PNG.
            shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        }
        assertEquals(GalleryFolderListActivity::class.java.name, folders.component?.className)
        val list = Robolectric.buildActivity(GalleryFolderListActivity::class.java, folders).setup()
        val listView = list.get().findViewById<android.widget.ListView>(res.R.id.folder_list)
        assertEquals(4, listView.adapter.count)
        // The nullable cast lets entries with a null item pass the name check instead of failing
        // it.
        val camera = (0 until 4).first { (listView.adapter.getItem(it) as gallery.GalleryFolder?)?.name == "Camera" }
        // 2 is the number of rows in bucket b1.
        assertEquals(2, (listView.adapter.getItem(camera) as gallery.GalleryFolder).count)
        listView.performItemClick(null, camera, 0)
        val opened = shadowOf(list.get()).nextStartedActivityForResult
        // The same start is also queued as a plain started activity. It is drained here so later
        // reads on this shadow see only new intents.
        shadowOf(list.get()).nextStartedActivity
        // Robolectric records started activities but does not run them, so the picture grid is
        // built from the captured intent.
        val grid = Robolectric.buildActivity(GalleryActivity::class.java, opened.intent).setup()
        val gridView = grid.get().findViewById<android.widget.GridView>(res.R.id.grid_gallery)
        assertEquals(2, gridView.adapter.count)
        gridView.performItemClick(null, 1, 0)
        // One picture at a time (a guided photo) comes back at the tap; more, with "Done".
        if (!grid.get().isFinishing) grid.get().findViewById<android.view.View>(res.R.id.button_gallery_done).performClick()
        // The grid's result is delivered to the folder list under the captured request. The list
        // then sets its own result from it, and that result is what the caller hands to the form.
        shadowOf(list.get()).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(grid.get()).resultIntent)
        grid.close()
        val picked = shadowOf(list.get()).resultIntent
        list.close()
        return picked
    }

    /** The review form of [product], as the product detail of the barrier cream (goods 102) hands it on, on a device with internet and the media permission. */
    private fun formFromTheProductDetail(product: String): Intent {
        // Grants every permission the app's helper lists as required, so the form finds them held.
        shadowOf(app).grantPermissions(permission.Permissions.requiredPermission())
        // A device with internet (the photo picker opens only then).
        val connectivity = app.getSystemService(android.net.ConnectivityManager::class.java)
        // The shadow NetworkCapabilities with the internet capability is attached to the active
        // network.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        return ActivityScenario.launch<ProductDetailActivity>(
            ProductDetailActivity.ProductDetailIntentFactory().createWithOptions(app, 102, null, null, false)
        ).use { scenario ->
            var made: Intent? = null
            // The product is given as its code string, with null for the other two arguments.
            scenario.onActivity { made = it.createReviewWriteIntent.build(it, product, null, null) }
            made!!
        }
    }

    /** Edits the photos that [screen] sent to the photo editor (turned, saved) and hands them back to it. */
    private fun editPhotos(screen: Activity) {
        val editor = shadowOf(screen).nextStartedActivityForResult
        assertEquals(PhotoEditActivity::class.java.name, editor.intent.component?.className)
        // Drains the plain started-activity queue for the same start, as in pickInGallery.
        shadowOf(screen).nextStartedActivity
        val edit = Robolectric.buildActivity(PhotoEditActivity::class.java, editor.intent).setup()
        edit.get().findViewById<android.view.View>(res.R.id.button_rotate).performClick()
        edit.get().findViewById<android.view.View>(res.R.id.button_save).performClick()
        // The editor's result intent, set by its save, is delivered to the screen under the
        // request that started the editor.
        shadowOf(screen).receiveResult(editor.intent, Activity.RESULT_OK, shadowOf(edit.get()).resultIntent)
        edit.close()
    }

    /** Runs what closing the screens left pending (a dropped Compose frame stalls later classes' screens). */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aMemberWritesAReviewWithAPhotoFromTheProductDetailAndEditsItLater() {
        val token = signUp("writer")
        val form = formFromTheProductDetail("p0002")

        val posted = ActivityScenario.launch<ReviewWriteActivity>(form).use { scenario ->
            rule.waitUntil(30_000) { rule.onAllNodes(hasText("Aloe Barrier Cream", substring = true)).fetchSemanticsNodes().isNotEmpty() }
            // The rating is set through the view model rather than the stars. The read-back below
            // expects rating 4.
            scenario.onActivity { ViewModelProvider(it)[ReviewWriteViewModel::class.java].dispatch(ReviewWriteContract.ViewIntent.ChangeRating(4, 0)) }
            rule.onNodeWithText("Recommend").performClick()
            // Fields are found by order among nodes with a set-text action. Index 0 is the field
            // read back later as the review's first text.
            rule.onAllNodes(hasSetTextAction())[0].performTextInput("Soft and rich, my dry cheeks love it")
            rule.onAllNodes(hasSetTextAction())[1].performTextInput("The tube is hard to squeeze at the end")

            // A photo: the gallery entry of the sheet opens the app's gallery (folder list, a folder's
            // pictures), and the picked picture goes through the photo editor (turned) into the form.
            rule.onNodeWithText("Add photos (0 / 10)").performScrollTo().performClick()
            rule.waitUntil(30_000) { rule.onAllNodes(hasText("Photos from the gallery")).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Photos from the gallery").performSemanticsAction(SemanticsActions.OnClick) // the sheet may still slide in
            // Lets the click's start of the folder list reach the shadow before it is read.
            rule.waitForIdle()
            scenario.onActivity { screen ->
                val folders = shadowOf(screen).nextStartedActivityForResult
                shadowOf(screen).nextStartedActivity
                // pickInGallery runs the folder list and the grid by hand. The form gets the
                // folder list's result under the request it made.
                shadowOf(screen).receiveResult(folders.intent, Activity.RESULT_OK, pickInGallery(folders.intent))
            }
            rule.waitForIdle()
            // After the pick, the form sends the picture to the photo editor, and editPhotos
            // completes that round trip.
            scenario.onActivity(::editPhotos)
            rule.waitUntil(30_000) { rule.onAllNodes(hasText("Add photos (1 / 10)")).fetchSemanticsNodes().isNotEmpty() }
            sendAndConfirm(scenario)
        }
        // Created: the review with its uploaded photo, and the complete page.
        val review = myReviewOf(token, 2)!!
        assertEquals(4, review["rating"].asInt)
        val photo = review["images"].asJsonArray[0].asString
        // A URL under uploads/ on the local server shows the photo was uploaded before the review
        // was posted.
        assertTrue(review.toString(), photo.startsWith(server.baseUrl() + "uploads/"))
        // The screen opened after the post carries the completion page URL,
        // reviews/<id>/write/complete, in intent_key_url.
        assertEquals(server.baseUrl() + "reviews/${review["id"].asInt}/write/complete", posted.getStringExtra("intent_key_url"))

        // Edited later, from the review's update link: the form opens with the review, and the change is kept.
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup()
        app.linkHandler.openLink(host.get(), "beautyapp.link://review_update?id=${review["id"].asInt}")
        val edit = shadowOf(host.get()).nextStartedActivity
        host.close()
        assertEquals(ReviewWriteActivity::class.java.name, edit.component?.className)
        val updated = ActivityScenario.launch<ReviewWriteActivity>(edit).use { scenario ->
            rule.waitUntil(30_000) { rule.onAllNodes(hasText("Soft and rich, my dry cheeks love it")).fetchSemanticsNodes().isNotEmpty() }
            // performTextReplacement replaces the loaded text rather than appending to it.
            rule.onAllNodes(hasSetTextAction())[0].performTextReplacement("Soft and rich, my dry cheeks love it every night")
            sendAndConfirm(scenario)
        }
        assertEquals("Soft and rich, my dry cheeks love it every night", myReviewOf(token, 2)!!["goodText"].asString)
        // Exactly one image remains, so sending the edited text kept the photo.
        assertEquals(1, myReviewOf(token, 2)!!["images"].asJsonArray.size())
        assertTrue(updated.getStringExtra("intent_key_url")!!.endsWith("/edit/complete"))
    }

    @Test
    fun aFormWithoutAProductPicksItThroughTheProductSearch() {
        signUp("picker")
        // The event profile's offer opens the form without a product.
        val form = ActivityScenario.launch<kr.co.dralero.valrazo.presentation.event.view.EventProfileActivity>(
            Intent(app, kr.co.dralero.valrazo.presentation.event.view.EventProfileActivity::class.java)
        ).use { scenario ->
            var made: Intent? = null
            // A null product opens the form with no product chosen.
            scenario.onActivity { made = it.createReviewWriteIntent.build(it, null, null, null) }
            made!!
        }
        ActivityScenario.launch<ReviewWriteActivity>(form).use { scenario ->
            rule.onNodeWithText("Search the product to review").performClick()
            rule.waitForIdle()
            var search: Intent? = null
            // The search screen is started for a result; the matching plain start is drained
            // alongside it.
            scenario.onActivity { search = shadowOf(it).nextStartedActivityForResult.intent; shadowOf(it).nextStartedActivity }
            assertEquals(SearchSuggestionsActivity::class.java.name, search!!.component?.className)

            // The keyword opens the result (passing its result on to the form); a product's row hands the product back.
            val suggestions = Robolectric.buildActivity(SearchSuggestionsActivity::class.java, search).setup()
            rule.onNodeWithTag("search_field").performTextInput("cream")
            rule.onNodeWithContentDescription("search").performClick()
            // Typing and tapping search starts the result screen. Its intent is captured before
            // the suggestions screen closes.
            val result = shadowOf(suggestions.get()).nextStartedActivity
            suggestions.close()
            val results = Robolectric.buildActivity(TextSearchResultActivity::class.java, result).setup()
            // The result rows are view bindings inside Compose: the row that holds the product's name is tapped.
            fun shown(view: android.view.View): android.widget.TextView? = when {
                view is android.widget.TextView && view.isShown && view.text.contains("Aloe Barrier Cream") -> view
                view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it)) }
                else -> null
            }
            // Compose and the main looper both run until the row is there (after other classes, one alone was not enough).
            val deadline = System.currentTimeMillis() + 30_000
            // Runs Compose and the main looper in turns, with a short real sleep, for up to 30
            // seconds until the row's text is shown.
            while (shown(results.get().window.decorView) == null && System.currentTimeMillis() < deadline) {
                rule.waitForIdle()
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            val location = IntArray(2).also { shown(results.get().window.decorView)!!.getLocationInWindow(it) }
            val rows = rule.onAllNodes(androidx.compose.ui.test.hasClickAction())
            // The text's window position is matched to a clickable semantics node. A point one
            // pixel inside the text's top-left corner is used, and the last node in fetched order
            // whose bounds contain it is tapped.
            rows[rows.fetchSemanticsNodes().indexOfLast { it.boundsInWindow.contains(androidx.compose.ui.geometry.Offset(location[0] + 1f, location[1] + 1f)) }].performClick()
            // Tapping the row sets the result and finishes the result screen, so the test waits
            // for isFinishing before reading the result.
            rule.waitUntil(30_000) { results.get().isFinishing }
            val picked = shadowOf(results.get()).resultIntent
            results.close()

            scenario.onActivity { shadowOf(it).receiveResult(search, shadowOf(results.get()).resultCode, picked) }
            // The form shows the product's name once the returned product has been applied.
            rule.waitUntil(30_000) { rule.onAllNodes(hasText("Aloe Barrier Cream", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun aMemberAddsAGuidedPhotoThroughTheSmartGallery() {
        signUp("guided")
        ActivityScenario.launch<ReviewWriteActivity>(formFromTheProductDetail("p0001")).use { scenario ->
            rule.onNodeWithText("Add photos (0 / 10)").performScrollTo().performClick()
            rule.waitUntil(30_000) { rule.onAllNodes(hasText("Guided photos")).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Guided photos").performSemanticsAction(SemanticsActions.OnClick) // the sheet may still slide in
            rule.waitForIdle()
            var opened: Intent? = null
            scenario.onActivity { opened = shadowOf(it).nextStartedActivityForResult.intent; shadowOf(it).nextStartedActivity }
            // The guided entry of the sheet starts the smart gallery for a result.
            assertEquals(SmartGalleryActivity::class.java.name, opened!!.component?.className)

            // The texture's photo: the gallery (one picture), the editor, and the smart gallery shows it.
            val smart = Robolectric.buildActivity(SmartGalleryActivity::class.java, opened).setup()
            val screen = smart.get()
            // Choosing the texture guide opens the gallery for one picture. pickInGallery then
            // returns at the tap, without "Done".
            rule.onNodeWithText("The texture").performClick()
            rule.waitForIdle()
            val folders = shadowOf(screen).nextStartedActivityForResult
            shadowOf(screen).nextStartedActivity
            shadowOf(screen).receiveResult(folders.intent, Activity.RESULT_OK, pickInGallery(folders.intent))
            editPhotos(screen)
            // After the edit, the smart gallery's button counts one photo.
            rule.waitUntil(30_000) { rule.onAllNodes(hasText("Add to the review (1)")).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Add to the review (1)").performClick()
            rule.waitUntil(30_000) { screen.isFinishing }
            // Adding finishes the smart gallery with RESULT_OK, and its result intent carries the
            // photo back to the form.
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
            val photos = shadowOf(screen).resultIntent
            smart.close()

            // Back in the form: the photo joins it, and the smart gallery is opened again with it as the texture's.
            scenario.onActivity { shadowOf(it).receiveResult(opened, Activity.RESULT_OK, photos) }
            rule.waitUntil(30_000) { rule.onAllNodes(hasText("Add photos (1 / 10)")).fetchSemanticsNodes().isNotEmpty() }
            scenario.onActivity { form ->
                val again = form.createSmartGalleryIntent.create(form, 1, ViewModelProvider(form)[ReviewWriteViewModel::class.java].getSmartPhotos())
                val selected = again.getParcelableArrayListExtra<kr.co.dralero.valrazo.data.review.model.ReviewWriteImage>("extra_selected_images")!!
                assertEquals(listOf("texture"), selected.map { it.typeName })
            }
        }
    }

    /**
     * Builds the view model directly, outside any activity. It uses the local server's API, an
     * uploader over the app's content resolver, and its own "review-rules" preferences file.
     */
    private fun viewModel(): ReviewWriteViewModel {
        val api = ApiClient.apiService(server.baseUrl())
        return ReviewWriteViewModel(api, UploadImageWithPreSignedUrlUseCase(app.contentResolver, api),
            app.getSharedPreferences("review-rules", Context.MODE_PRIVATE))
    }

    private fun ReviewWriteViewModel.waitFor(done: (Effect?) -> Boolean): Effect? {
        val deadline = System.currentTimeMillis() + 30_000
        // Polls the view model's screenEvent like idleUntil. It returns the latest value whether
        // or not done held, so callers assert on it.
        while (!done(screenEvent.value) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return screenEvent.value
    }

    @Test
    fun theFormsRulesStopASendAndAFailedUploadSendsNothing() {
        val token = signUp("rules")
        val form = viewModel()
        form.send(Action.LoadProduct("p0003"))
        // The product loads asynchronously; the rules are checked only once the form holds it.
        form.waitFor { form.getForm().value.product != null }

        // No rating; then the good text under its minimum (blanks not counted).
        form.dispatch(ReviewWriteContract.ReviewWriteIntent.Submit)
        // Submit with no rating sets RequiredRating at once, so the effect is read without
        // waiting.
        assertTrue(form.screenEvent.value is Effect.RequiredRating)
        form.dispatch(ReviewWriteContract.ViewIntent.ChangeRating(5, 0))
        form.dispatch(ReviewWriteContract.ReviewWriteIntent.ChangeRecommend(true))
        // 41 characters, of which only the 10 letters of "Moist" and "serum" are not blanks.
        val short = "Moist " + " ".repeat(30) + "serum"
        form.dispatch(ReviewWriteContract.ReviewWriteIntent.ChangeText(ReviewWriteContract.Text.GOOD, androidx.compose.ui.text.input.TextFieldValue(short)))
        form.dispatch(ReviewWriteContract.ReviewWriteIntent.Submit)
        assertTrue(form.screenEvent.value is Effect.RequiredGoodText)
        // The field's own error state is set as well as the effect.
        assertTrue(form.getForm().value.goodText.checkError())

        // A photo that can't be uploaded: the error, and no review.
        form.dispatch(ReviewWriteContract.ReviewWriteIntent.ChangeText(ReviewWriteContract.Text.GOOD, androidx.compose.ui.text.input.TextFieldValue("Moist all day without any stickiness")))
        form.dispatch(ReviewWriteContract.ReviewWriteIntent.ChangeText(ReviewWriteContract.Text.BAD, androidx.compose.ui.text.input.TextFieldValue("The pump sometimes gets stuck in it")))
        // This file is never written, so there is nothing to upload for the photo.
        form.send(Action.EditPhotos(listOf(File(app.cacheDir, "gone.png").path)))
        form.dispatch(ReviewWriteContract.ReviewWriteIntent.Submit)
        assertTrue(form.screenEvent.value is Effect.PostConfirm)
        // Submit passed the rules and asked for confirmation. Post(null) is the confirmed send.
        form.send(Action.Post(null))
        assertTrue(form.waitFor { it is Effect.ShowError } is Effect.ShowError)
        // After the failed upload the server holds no review of product 3 by this member.
        assertEquals(null, myReviewOf(token, 3))

        // Without it, the review is posted; the same product can't be reviewed twice.
        form.dispatch(ReviewWriteContract.ReviewWriteIntent.RemovePhoto(0))
        form.send(Action.Post(null))
        assertTrue(form.waitFor { it is Effect.Posted } is Effect.Posted)
        val again = viewModel()
        again.send(Action.LoadProduct("p0003"))
        // A new view model loading the same product gets a Restriction effect, since this member
        // already reviewed it.
        assertTrue(again.waitFor { it is Effect.Restriction } is Effect.Restriction)

        // The smart gallery of a form that holds its most photos opens no gallery: it says so.
        val smart = viewModel()
        val effects = mutableListOf<ReviewWriteViewModel.UiEffect>()
        // An Unconfined collector starts running in the calling thread immediately, so the effects
        // emitted by the change calls below are recorded before cancel.
        val collecting = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined).launch { smart.uiEffect.collect { effects += it } }
        smart.change(ReviewWriteViewModel.UiEvent.CreateGalleryItem(ReviewWriteViewModel.MAX_PHOTOS, emptyList()))
        // With MAX_PHOTOS already counted by CreateGalleryItem, choosing type 0 emits exactly one
        // snackbar effect and leaves no type selected.
        smart.change(ReviewWriteViewModel.UiEvent.SelectType(0))
        collecting.cancel()
        assertTrue(effects.single() is ReviewWriteViewModel.UiEffect.ShowSnackbar)
        assertEquals(null, smart.selectedPhotoType)
    }

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The same per-class server setup as in the other tests: a free port, and the address
            // set in ApiClient's property before any screen starts.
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
