/*
 * Checks the attribute list that ProductAttributesViewModel hands to its callback for a category,
 * against a local server whose address is set as a system property for the class. attributesOf
 * gets the view model from a fresh host activity and waits for a second callback. It asserts the
 * first callback was empty and returns the second. The last test stops the server to observe a
 * failed load, then restarts it on the same port.
 */
package kr.co.dralero.valrazo.presentation.shopping.viewmodel

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.api.ApiClient
import kr.co.dralero.valrazo.application.HiltHostActivity
import localserver.LocalServer
import no.AttributeItem
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProductAttributesViewModelTest {

    /** The attributes of [categoryId] as the view model, made by the component, hands them to its callback. */
    private fun attributesOf(categoryId: Int): List<AttributeItem?> {
        val controller = Robolectric.buildActivity(HiltHostActivity::class.java).setup()
        try {
            val viewModel = ViewModelProvider(controller.get())[ProductAttributesViewModel::class.java]
            val calls = mutableListOf<List<AttributeItem>>()
            // The callback is expected twice, first with an empty list and then with the loaded
            // one; each call is appended in order.
            viewModel.loadAttributes(categoryId) { calls += it }
            val deadline = System.currentTimeMillis() + 30_000
            // Idles the main looper so posted results are delivered, until two calls have arrived
            // or 30 s have passed.
            while (calls.size < 2 && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertEquals(emptyList<AttributeItem>(), calls.first())
            return calls.last()
        } finally {
            // Destroying the host clears its view model store, so each call starts with a new view
            // model.
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun aCategoryListsEveryAttributeFirstThenItsOwn() {
        assertEquals(
            listOf(AttributeItem(null, "전체"), AttributeItem(1, "Moisture"), AttributeItem(2, "Brightening")),
            attributesOf(3)
        )
    }

    @Test
    fun aCategoryWithoutAttributesOrAFailedLoadListsOnlyEveryAttribute() {
        // Category 999 has no attributes of its own, so only the 전체 entry with a null id remains.
        assertEquals(listOf(AttributeItem(null, "전체")), attributesOf(999))
        server.stop()
        try {
            assertEquals(listOf(AttributeItem(null, "전체")), attributesOf(3))
        } finally {
            // Restarted on the saved port so the address in the system property stays valid for
            // later tests.
            server = LocalServer.start(port)
        }
    }

    companion object {
        private lateinit var server: LocalServer
        private var port = 0

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = LocalServer.start(0)
            // The port is kept so that a restart can reuse the same address.
            port = java.net.URI(server.baseUrl()).port
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
