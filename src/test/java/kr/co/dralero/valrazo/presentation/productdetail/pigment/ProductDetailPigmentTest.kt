/*
 * Opens ProductDetailActivity on products served by a LocalServer started once for the class, then
 * drives its colour section through views and fragments. open launches the screen and waits until
 * the product's name appears in Compose. view, photos and chip read views on the activity's thread
 * through onActivity. The first test walks the summary, its detail dialog, the shade filter, and
 * the slide, gallery, event and similar-product navigations. The second checks that a product with
 * no colour photos keeps both children of the section hidden.
 */
package kr.co.dralero.valrazo.presentation.productdetail.pigment

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.make_up.eventpigmentreview.view.EventPigmentReviewActivity
import kr.co.dralero.valrazo.presentation.pigment.model.Pigment
import kr.co.dralero.valrazo.presentation.productdetail.pigment.view.PigmentImageGalleryActivity
import kr.co.dralero.valrazo.presentation.productdetail.pigment.view.PigmentImageSlideGalleryActivity
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailActivity
import localserver.LocalServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The product detail's colour section (PigmentSummaryFragment, PigmentFragment, PigmentImageFragment) on the local server's colour photos. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailPigmentTest {
    /**
     * An empty compose rule only queries and waits on Compose content; the screen itself is
     * launched by ActivityScenario.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Set by open and closed after each test; stays null if a test never opened a screen.
     */
    private var scenario: ActivityScenario<ProductDetailActivity>? = null

    @After
    fun closeScreen() {
        scenario?.close()
        // Idling after close runs the tasks the closed screen left on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(productId: Int, name: String) {
        scenario = ActivityScenario.launch(ProductDetailActivity.ProductDetailIntentFactory().create(context, productId, null, null, false))
        // Waits up to 30 s for any node showing the product's name, taken as the sign that the
        // detail has loaded.
        rule.waitUntil(30_000) { rule.onAllNodesWithText(name).fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * findViewById runs inside onActivity, which has finished by the time found is returned.
     */
    private fun <T : View> view(id: Int): T {
        lateinit var found: T
        scenario!!.onActivity { found = it.findViewById(id) }
        return found
    }

    /** The shown photos' shade and skin tone, in order. */
    private fun photos(): List<String> = view<LinearLayout>(R.id.pigment_image_list).let { list ->
        (0 until list.childCount).map { list.getChildAt(it).contentDescription?.toString() ?: (list.getChildAt(it) as TextView).text.toString() }
    }

    /**
     * Picks the first chip whose text equals the given text exactly; first throws if no chip
     * matches.
     */
    private fun chip(text: String): View = view<ViewGroup>(R.id.pigment_shade_chips).let { chips ->
        (0 until chips.childCount).map { chips.getChildAt(it) as TextView }.first { it.text.toString() == text }
    }

    @Test
    fun theColourPhotosByShadeOpenTheSlideTheGalleryTheEventAndASimilarColour() {
        open(9, "Aloe Tinted Lip Balm")
        // Waits until the summary is shown and all four photos, every shade, are listed.
        rule.waitUntil(30_000) { view<View>(R.id.pigment_summary_text).isShown && photos().size == 4 }
        assertEquals("Colour photos: 4 · Coral 2 · Rose 2", view<TextView>(R.id.pigment_summary_text).text.toString())
        // Its detail: each shade's and each skin tone's count.
        scenario!!.onActivity { view<View>(R.id.pigment_summary_text).performClick() }
        rule.waitForIdle()
        scenario!!.onActivity {
            // The detail fragment is found by its tag. Its root holds one line per TextView: the
            // total, then shades, then skin tones, whose counts 2 + 1 + 1 add up to the 4 photos.
            val detail = it.supportFragmentManager.findFragmentByTag("PigmentDetailFragment") as kr.co.dralero.valrazo.presentation.productdetail.pigment.view.PigmentDetailFragment
            val lines = detail.requireView() as LinearLayout
            assertEquals(listOf("Colour photos: 4", "Coral 2", "Rose 2", "Light 2", "Medium 1", "Deep 1"), (0 until lines.childCount).map { i -> (lines.getChildAt(i) as TextView).text.toString() })
            // dismissNow removes the dialog at once, so later clicks reach the activity.
            detail.dismissNow()
        }

        // The shade "Rose": its two photos, newest first.
        scenario!!.onActivity { chip("Rose").performClick() }
        // Filtering to Rose leaves 2 of the 4 photos.
        rule.waitUntil(30_000) { photos().size == 2 }
        assertEquals(listOf("Rose, Deep", "Rose, Medium"), photos())
        // Each photo's label shows its shade and skin tone.
        assertEquals("Rose, Deep", ((view<LinearLayout>(R.id.pigment_image_list).getChildAt(0) as LinearLayout).getChildAt(1) as TextView).text.toString())
        // The tapped chip must be marked selected.
        assertEquals(true, chip("Rose").isSelected)

        // A photo opens the slide of the shade's photos at it.
        scenario!!.onActivity {
            // Clicking the second photo, index 1, must start the slide at position 1 with the
            // shade's photo ids 3 then 2.
            view<LinearLayout>(R.id.pigment_image_list).getChildAt(1).performClick()
            // nextStartedActivity hands back and removes the next recorded start, so each check
            // reads the following start.
            val slide = shadowOf(it).nextStartedActivity
            assertEquals(PigmentImageSlideGalleryActivity::class.java.name, slide.component?.className)
            assertEquals(1, slide.getIntExtra("position", -1))
            @Suppress("UNCHECKED_CAST")
            assertEquals(listOf(3, 2), (slide.getSerializableExtra("pigments") as ArrayList<Pigment>).map { p -> p.imageId })

            view<View>(R.id.pigment_all_button).performClick()
            val gallery = shadowOf(it).nextStartedActivity
            assertEquals(PigmentImageGalleryActivity::class.java.name, gallery.component?.className)
            // The all-photos button opens the gallery for product 9, the product on screen.
            assertEquals(9, gallery.getIntExtra("productId", 0))

            // The event button: no event id is set in the remote settings, so the colour review event's own page.
            view<View>(R.id.pigment_event_button).performClick()
            assertEquals(EventPigmentReviewActivity::class.java.name, shadowOf(it).nextStartedActivity.component?.className)
        }

        // A product of a similar colour (the other product's pink shade) opens its detail.
        rule.waitUntil(30_000) { view<LinearLayout>(R.id.pigment_similar_list).childCount == 2 }
        scenario!!.onActivity {
            // The second row of the similar list is the other product's shade; clicking it opens
            // product 10's detail.
            val similar = view<LinearLayout>(R.id.pigment_similar_list).getChildAt(1) as TextView
            assertEquals("Petal · Dew Drop Dew Velvet Lipstick", similar.text.toString())
            similar.performClick()
            val detail = shadowOf(it).nextStartedActivity
            assertEquals(ProductDetailActivity::class.java.name, detail.component?.className)
            assertEquals(10, detail.getIntExtra(ProductDetailActivity.EXTRA_PRODUCT_ID, 0))
        }

        // All shades again.
        scenario!!.onActivity { chip("All shades").performClick() }
        // Choosing "All shades" restores all four photos.
        rule.waitUntil(30_000) { photos().size == 4 }
    }

    @Test
    fun aProductWithoutColourPhotosHasNoColourSection() {
        open(4, "Blue Daily Sunscreen")
        // The section stays hidden once the product's (empty) summary has come.
        rule.waitUntil(30_000) {
            var loaded = false
            // The provider returns the PigmentViewModel stored for this activity; a non-null
            // summary marks the load as done.
            scenario!!.onActivity { loaded = androidx.lifecycle.ViewModelProvider(it)[kr.co.dralero.valrazo.presentation.productdetail.pigment.viewmodel.PigmentViewModel::class.java].summary.value != null }
            // Both children must exist before their visibility is read.
            loaded && view<ViewGroup>(R.id.pd_pigment_container).childCount == 2
        }
        val container = view<ViewGroup>(R.id.pd_pigment_container)
        assertEquals(listOf(View.GONE, View.GONE), (0 until container.childCount).map { container.getChildAt(it).visibility })
    }

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalServer.start(0)
            // The property points ApiClient at this server; it is set before any screen of the
            // class is launched.
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // Stopped once, after every test of the class has run.
            server.stop()
        }
    }
}
