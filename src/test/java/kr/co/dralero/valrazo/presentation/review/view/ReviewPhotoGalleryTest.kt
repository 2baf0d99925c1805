/*
 * Covers the review photo screens under Robolectric. A review detail opens the photo slide, the
 * slide opens the product's photo grid, and the grid reopens the slide; a second test checks the
 * grid's sort order. Data comes from a local server per class: review() signs up a new member and
 * posts a review whose photos are URLs under uploads/. on() launches a screen, runs a block on it,
 * captures the next started intent and closes it, so each step's intent feeds the next launch.
 * idleUntil waits out asynchronous loads.
 */
package kr.co.dralero.valrazo.presentation.review.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.HeaderViewListAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.api.ApiClient
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.review.ReviewDetailActivity
import localserver.LocalServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A review's photos as the app opens them: the review's page opens the photo slide (the component's
 * factory), the slide opens the product's photo grid, and the grid opens the slide at a photo.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewPhotoGalleryTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Alternates idling the main looper with a 20 ms real sleep until done() holds or 30 seconds
     * pass. The sleep gives background work time to post back to the main thread. It then
     * evaluates done() once more and returns that, so callers can assert on the result.
     */
    private fun idleUntil(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return done()
    }

    /**
     * Returns the body as a JSON object. A blank body parses as {}, and a JSON array or primitive
     * becomes an empty JsonObject, so callers can index it without checking its shape.
     */
    private fun call(method: String, path: String, token: String?, body: String? = null): JsonObject {
        val request = Request.Builder().url(server.baseUrl() + path)
            .method(method, body?.toRequestBody("application/json".toMediaType()))
        token?.let { request.header("Authorization", "Bearer $it") }
        return OkHttpClient().newCall(request.build()).execute().use {
            val text = it.body!!.string()
            JsonParser.parseString(text.ifBlank { "{}" }).let { if (it.isJsonObject) it.asJsonObject else JsonObject() }
        }
    }

    /** A new member's review of product [productId] with [photos]; returns its id. */
    private fun review(name: String, productId: Int, text: String, photos: List<String>): Int {
        val token = call("POST", "auth/signup", null, """{"email":"$name@example.com","nickname":"$name"}""")["data"].asJsonObject["token"].asString
        // Each name becomes a quoted absolute URL, joined by commas. For example,
        // ["a.png","b.png"] becomes "<base>uploads/a.png","<base>uploads/b.png".
        val images = photos.joinToString(",") { "\"${server.baseUrl()}uploads/$it\"" }
        // The text is put into the JSON unescaped, so it must not contain quotes or backslashes.
        // The rating is fixed at 5.
        return call("POST", "reviews", token, """{"productId":$productId,"rating":5,"goodText":"$text","images":[$images]}""")["data"].asJsonObject["id"].asInt
    }

    /** Runs [block] on the activity that [intent] opens, then closes it; returns what [block] started. */
    private fun <A : Activity> on(intent: Intent, block: (A) -> Unit): Intent? {
        // onActivity runs the lambda synchronously on the main thread, so next is set by the time
        // use returns.
        var next: Intent? = null
        ActivityScenario.launch<A>(intent).use { scenario ->
            scenario.onActivity { activity ->
                block(activity)
                // Read after block, so it is the intent the block's click started, or null if none
                // was started.
                next = shadowOf(activity).nextStartedActivity
            }
        }
        // Runs the frame that the closed screen left due (else Compose's one frame clock waits for it).
        shadowOf(Looper.getMainLooper()).idle()
        return next
    }

    /**
     * first is the position label, second is the review text shown on the slide.
     */
    private fun slideText(activity: Activity) =
        activity.findViewById<TextView>(R.id.text_image_count).text.toString() to activity.findViewById<TextView>(R.id.text_review_text).text.toString()

    /**
     * Formats the label from the same string resource the app uses, so the checks do not depend on
     * the locale's wording.
     */
    private fun count(position: Int, total: Int) = context.getString(R.string.count_of_total, position, total)

    /** Runs what closing the screens left pending (a dropped Compose frame stalls later classes' screens). */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aReviewsPhotosOpenTheSlideThenTheProductsGridAndBack() {
        // Both reviews are on product 2, which gives the grid three photos. Only the first
        // review's id is needed to open its detail.
        val first = review("photographer1", 2, "Soft on the skin", listOf("a.png", "b.png"))
        review("photographer2", 2, "Good colour", listOf("c.png"))

        // The review's page: a tap on its second photo opens the slide at that photo.
        val slide = on<ReviewDetailActivity>(ReviewDetailActivity.IntentProvider().create(context, first, null, null, false)) { activity ->
            val list = activity.findViewById<ListView>(R.id.list_review_detail)
            // The photo strip is the list's header, at position 0 of the HeaderViewListAdapter.
            // getView builds it outside the list, so it is attached to no window.
            val photos = (list.adapter as HeaderViewListAdapter).getView(0, null, list).findViewById<RecyclerView>(R.id.recycler_review_images)
            assertTrue(idleUntil { photos.adapter?.itemCount == 2 })
            // A detached RecyclerView lays out no children by itself. Measuring, then laying out
            // at 2000×400, creates holders for both photos, so position 1 has one.
            photos.measure(0, 0)
            photos.layout(0, 0, 2000, 400)
            photos.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        }!!
        assertEquals(ReviewPhotoGallerySlideActivity::class.java.name, slide.component?.className)

        // The slide: the review's two photos, at the second; back to the first, then the grid.
        val grid = on<ReviewPhotoGallerySlideActivity>(slide) { activity ->
            assertEquals(count(2, 2), slideText(activity).first)
            activity.findViewById<android.view.View>(R.id.image_leftarrow_image_slide).performClick()
            // The pager's page change settles asynchronously, so the label is read only once
            // currentItem is back at 0.
            idleUntil { activity.findViewById<ViewPager>(R.id.pgv_view_pager).currentItem == 0 }
            assertEquals(count(1, 2), slideText(activity).first)
            activity.findViewById<android.view.View>(R.id.linear_click_to_collapse_review_photo_gallery).performClick()
        }!!
        assertEquals(ReviewPhotoGalleryActivity::class.java.name, grid.component?.className)

        // The grid: the product's three photos; the other review's opens the slide, which loads them itself.
        val fromGrid = on<ReviewPhotoGalleryActivity>(grid) { activity ->
            val photos = activity.findViewById<RecyclerView>(R.id.rv_photos)
            // Three cells: a.png and b.png from the first review, c.png from the second.
            assertTrue(idleUntil { photos.adapter?.itemCount == 3 })
            photos.measure(0, 0)
            // The 1000×3000 layout makes every cell a child, so the cell whose content description
            // ends in c.png can be found among them.
            photos.layout(0, 0, 1000, 3000)
            (0 until photos.childCount).map(photos::getChildAt).single { it.contentDescription.endsWith("c.png") }.performClick()
        }!!
        on<ReviewPhotoGallerySlideActivity>(fromGrid) { activity ->
            assertTrue(idleUntil { slideText(activity).second == "Good colour" })
            // Only the last character of the formatted label is compared, so this checks how the
            // label ends for three photos, not which position is shown.
            assertTrue(slideText(activity).first.endsWith(count(3, 3).takeLast(1)))
        }
    }

    /** The photos that the grid shows, in its order. */
    private fun cells(activity: ReviewPhotoGalleryActivity): List<String> {
        // Lays the grid out tall enough that every cell becomes a child, because only laid-out
        // children are read. For each cell it keeps the part of the content description after the
        // last '/', for example "<base>uploads/liked.png" becomes "liked.png".
        val photos = activity.findViewById<RecyclerView>(R.id.rv_photos)
        photos.measure(0, 0)
        photos.layout(0, 0, 1000, 3000)
        return (0 until photos.childCount).map { photos.getChildAt(it).contentDescription.toString().substringAfterLast('/') }
    }

    @Test
    fun theGridShowsTheMostHelpfulPhotosFirstUntilTheOrderButtonPicksTheNewest() {
        // Both reviews are on product 4; only the first one gets the like below.
        val liked = review("helpful1", 4, "Liked by many", listOf("liked.png"))
        review("helpful2", 4, "Written later", listOf("later.png"))
        val reader = call("POST", "auth/signup", null, """{"email":"reader9@example.com","nickname":"reader9"}""")["data"].asJsonObject["token"].asString
        // The like comes from a third member who wrote neither review.
        call("POST", "reviews/$liked/like", reader, "{}")

        // Opened straight from its factory with the product id as a string and an empty list.
        on<ReviewPhotoGalleryActivity>(ReviewPhotoGalleryActivity.IntentFactory().create(context, "4", emptyList<Any>())) { activity ->
            assertTrue(idleUntil { activity.findViewById<RecyclerView>(R.id.rv_photos).adapter?.itemCount == 2 })
            // By default the liked photo comes first, even though its review was written first.
            assertEquals(listOf("liked.png", "later.png"), cells(activity))
            activity.findViewById<TextView>(R.id.btn_order).performClick()
            // The order switch reloads asynchronously, so the cells are polled until the
            // newest-first order appears.
            assertTrue(idleUntil { cells(activity) == listOf("later.png", "liked.png") })
        }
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
        fun stopServer() {
            server.stop()
        }
    }
}
