package kr.co.dralero.valrazo.presentation.productdetail.pigment.view

import android.os.Looper
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.google.android.material.tabs.TabLayout
import kr.co.dralero.valrazo.application.ValraZo
import kr.co.dralero.valrazo.domain.pigment.model.PigmentReviewProductEntity
import kr.co.dralero.valrazo.presentation.make_up.pigment_review.view.PigmentReviewDetailActivity
import kr.co.dralero.valrazo.presentation.productdetail.pigment.viewmodel.PigmentImageGalleryViewModel
import localserver.LocalServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import review.ImageSource

/** A product's colour photos, opened by the gallery's factory as the component joins it, on the local server's photos of the tinted lip balm. */
@RunWith(RobolectricTestRunner::class)
class PigmentImageGalleryTest {

    private val app = ApplicationProvider.getApplicationContext<ValraZo>()

    private fun ActivityScenario<PigmentImageGalleryActivity>.rows(): List<PigmentImageGalleryViewModel.PigmentViewType> {
        var rows: List<PigmentImageGalleryViewModel.PigmentViewType>? = null
        onActivity { rows = ViewModelProvider(it)[PigmentImageGalleryViewModel::class.java].pigmentViewTypes.value }
        return rows.orEmpty()
    }

    /** Runs the main looper until the rows satisfy [done]; the photo ids of each section, in order. */
    private fun ActivityScenario<PigmentImageGalleryActivity>.waitForRows(done: (List<PigmentImageGalleryViewModel.PigmentViewType>) -> Boolean): Map<String, List<Int>> {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done(rows()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val sections = linkedMapOf<String, MutableList<Int>>()
        rows().forEach { row ->
            if (row.viewType == PigmentImageGalleryViewModel.CATEGORY) sections[row.category!!.name] = mutableListOf()
            row.pigment?.let { sections[it.category.name]!! += it.imageId }
        }
        return sections
    }

    /** Runs what closing the screens left pending (a dropped Compose frame stalls later classes' screens). */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theColourPhotosBySectionSortedFilteredBySkinToneAndOneOpenedInTheSlide() {
        val intent = PigmentImageGalleryActivity.ReviewIntentFactoryImpl()
            .create(app, 9, ImageSource.ALL, PigmentReviewProductEntity(0, "Aloe Tinted Lip Balm", "Aloe Lab", null), false)
        // The member "tester", whose pigment review holds the photos 1 and 4.
        val signIn = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(server.baseUrl() + "auth/signin")
            .post(okhttp3.RequestBody.create(null, """{"email":"tester@localhost","password":"test1234"}""")).header("Content-Type", "application/json").build())
            .execute().use { com.google.gson.JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject }
        kr.co.dralero.valrazo.data.user.UserRepositoryImpl(app.getSharedPreferences(app.packageName + "_preferences", android.content.Context.MODE_PRIVATE), ApiClient.apiService(server.baseUrl()))
            .setUser(ei.User2(signIn["userId"].asString, nickname = "tester", sessionId = signIn["token"].asString))
        var review: android.content.Intent? = null
        ActivityScenario.launch<PigmentImageGalleryActivity>(intent).use { scenario ->
            // Newest first, in the sections of the photo kinds.
            assertEquals(mapOf("Swatch" to listOf(3, 1), "On lips" to listOf(4, 2)), scenario.waitForRows { it.count { r -> r.pigment != null } == 4 })
            scenario.onActivity {
                val recycler = it.findViewById<RecyclerView>(res.R.id.recycler_view)
                val header = recycler.findViewHolderForAdapterPosition(0)!!.itemView as LinearLayout
                assertEquals("4 photos", (header.getChildAt(0) as android.widget.TextView).text.toString())
                // The sort: best first (the most voted photo heads its section).
                header.getChildAt(1).performClick()
            }
            assertEquals(listOf(1, 3), scenario.waitForRows { it.firstOrNull { r -> r.pigment != null }?.pigment?.imageId == 1 }["Swatch"])

            // The skin tone tab "Spring warm": only the photos of light skin tones.
            scenario.onActivity { it.findViewById<TabLayout>(res.R.id.tab_skin_tone).getTabAt(1)!!.select() }
            assertEquals(mapOf("Swatch" to listOf(1), "On lips" to listOf(4)), scenario.waitForRows { it.count { r -> r.pigment != null } == 2 })

            // A photo opens the slide of the shown photos at it (once the list shows the rows: its diff runs off the main thread).
            val deadline = System.currentTimeMillis() + 30_000
            var shown = 0
            while (shown != scenario.rows().size && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
                scenario.onActivity { shown = it.findViewById<RecyclerView>(res.R.id.recycler_view).adapter!!.itemCount }
            }
            val onLips = scenario.rows().indexOfFirst { r -> r.pigment?.imageId == 4 }
            scenario.onActivity { it.findViewById<RecyclerView>(res.R.id.recycler_view).scrollToPosition(onLips) }
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity {
                it.findViewById<RecyclerView>(res.R.id.recycler_view).findViewHolderForAdapterPosition(onLips)!!.itemView.performClick()
                val slide = shadowOf(it).nextStartedActivity
                assertEquals(PigmentImageSlideGalleryActivity::class.java.name, slide.component?.className)
                // The slide: the second of the two shown photos, its shade, skin tone and kind; "All photos" opens the gallery again.
                val screen = org.robolectric.Robolectric.buildActivity(PigmentImageSlideGalleryActivity::class.java, slide).setup()
                assertEquals("2 / 2", screen.get().findViewById<android.widget.TextView>(res.R.id.text_pigment_slide_count).text.toString())
                assertEquals("Coral · Light · On lips", screen.get().findViewById<android.widget.TextView>(res.R.id.text_pigment_slide_info).text.toString())
                screen.get().findViewById<android.view.View>(res.R.id.button_pigment_slide_all).performClick()
                val all = shadowOf(screen.get()).nextStartedActivity
                assertEquals(PigmentImageGalleryActivity::class.java.name, all.component?.className)
                assertEquals(ImageSource.SPRING_WARM, all.getSerializableExtra("skinTone"))
                // "See the review": the pigment review that the photo came with.
                screen.get().findViewById<android.view.View>(res.R.id.button_pigment_slide_review).performClick()
                review = shadowOf(screen.get()).nextStartedActivity
                screen.close()
            }
        }
        // Runs the frames that the closed screens left due (else the next class's Compose screens wait for them).
        shadowOf(Looper.getMainLooper()).idle()

        // The pigment review's page: its product and its two photos; the product opens its detail.
        assertEquals(PigmentReviewDetailActivity::class.java.name, review!!.component?.className)
        // Built with a controller: a product detail started from an ActivityScenario's screen stalled the next class's product detail.
        val page = org.robolectric.Robolectric.buildActivity(PigmentReviewDetailActivity::class.java, review).setup()
        val deadline = System.currentTimeMillis() + 30_000
        while (page.get().findViewById<LinearLayout>(res.R.id.pigment_image_container).childCount < 4 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(4, page.get().findViewById<LinearLayout>(res.R.id.pigment_image_container).childCount) // two photos, each with its spacer
        val product = page.get().findViewById<android.widget.TextView>(res.R.id.product_button)
        assertEquals(true, product.text.endsWith("Aloe Tinted Lip Balm"))
        product.performClick()
        assertEquals(kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailActivity::class.java.name, shadowOf(page.get()).nextStartedActivity.component?.className)
        page.close()
        shadowOf(Looper.getMainLooper()).idle()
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
