/*
 * Tests the hwahaeplus link against a LocalServer started once per class, whose base url is passed
 * to ApiClient through a system property. open hands a view intent to linkHandler and keeps only
 * the last activity started, so screens started beneath it are skipped. The first test then builds
 * the plus screen from that intent, polls until its list fills from the server, lays the list out
 * and taps the first row. Every controller goes into opened, so the @After close destroys hosts
 * and screens alike.
 */
package kr.co.dralero.valrazo.presentation.link

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import ei.User2
import kr.co.dralero.valrazo.application.HiltHostActivity
import kr.co.dralero.valrazo.application.ValraZo
import kr.co.dralero.valrazo.data.hwahaeplus.model.AllCollection
import kr.co.dralero.valrazo.data.hwahaeplus.model.EditorCollection
import kr.co.dralero.valrazo.data.hwahaeplus.model.ThemeCollection
import kr.co.dralero.valrazo.presentation.hwahaeplus.view.ValraZoPlusActivity
import kr.co.dralero.valrazo.presentation.hwahaeplus.view.ValraZoPlusContentActivity
import localserver.LocalServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The plus contents' link (`hwahaeplus`): the list of a collection's contents, on the local server. */
@RunWith(RobolectricTestRunner::class)
class PlusCollectionLinkTest {
    private val app = ApplicationProvider.getApplicationContext<ValraZo>()
    /**
     * Holds hosts and plus screens alike, so nothing built in a test outlives it.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        opened.forEach { it.close() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screen that [link] opens, as a link from outside hands it on (the app's home under it). */
    private fun open(link: String): Intent {
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup().also { opened += it }
        app.linkHandler.handleIntentLink(host.get(), Intent(Intent.ACTION_VIEW, Uri.parse(link)), User2("7"))
        // last() throws if nothing was started; the link's own screen is the last one started.
        return generateSequence { shadowOf(app).nextStartedActivity }.last()
    }

    @Test
    fun anEditorsLinkListsTheEditorsContentsAndATapOpensOne() {
        val intent = open("beautyapp.link://hwahaeplus?editor=2")
        assertEquals(ValraZoPlusActivity::class.java.name, intent.component?.className)
        // Built from the link's intent, so the screen sees exactly the extras the handler set.
        val screen = Robolectric.buildActivity(ValraZoPlusActivity::class.java, intent).setup().also { opened += it }.get()
        val list = (screen.window.decorView as android.view.ViewGroup).findList()
        val deadline = System.currentTimeMillis() + 20_000
        // Polls for up to 20 s; idling lets results posted to the main looper reach the adapter.
        while (list.adapter!!.itemCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // For editor 2 the local server's data gives exactly one row.
        assertEquals(1, list.adapter!!.itemCount)
        // measure(0, 0) uses unspecified specs; without measure and layout the RecyclerView binds
        // no view holders and findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // The row's item view is itself the TextView that holds the title.
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView as TextView
        assertEquals("Picking a sunscreen", row.text.toString())
        row.performClick()
        // The tap starts from the screen, so the intent is read from the screen's shadow rather
        // than the application's.
        val content = shadowOf(screen).nextStartedActivity
        assertEquals(ValraZoPlusContentActivity::class.java.name, content.component?.className)
        assertEquals(2, content.getIntExtra(ValraZoPlusContentActivity.EXTRA_CONTENT_ID, 0))
    }

    @Test
    fun theEditorWinsOverTheThemeAndWithNeitherTheListShowsAll() {
        val collection = { link: String -> open(link).getSerializableExtra(ValraZoPlusActivity.EXTRA_COLLECTION) }
        // With both editor and theme present, the editor decides: EditorCollection(3).
        assertEquals(EditorCollection(3), collection("beautyapp.link://hwahaeplus?editor=3&theme=5"))
        assertEquals(ThemeCollection(5), collection("beautyapp.link://hwahaeplus?theme=5"))
        // editor=0 with no theme counts as neither and gives AllCollection.
        assertTrue(collection("beautyapp.link://hwahaeplus?editor=0") is AllCollection)
    }

    private fun android.view.ViewGroup.findList(): RecyclerView {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is RecyclerView) return child
            // Depth-first: a subtree without a list throws, runCatching swallows that, and the
            // loop goes on; a found list returns from findList itself, because runCatching is
            // inline.
            if (child is android.view.ViewGroup) runCatching { return child.findList() }
        }
        // Reached only when no descendant at all is a RecyclerView.
        throw NoSuchElementException("no list")
    }

    companion object {
        private lateinit var server: LocalServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = LocalServer.start(0)
            // Set before any test builds an API client, so the app's requests go to this server.
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            // Cleared so later test classes do not point at the stopped server.
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
