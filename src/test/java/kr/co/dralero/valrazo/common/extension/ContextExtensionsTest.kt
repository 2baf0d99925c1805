/*
 * Checks two extensions: typed reading of serializable Intent extras, and copying text to the
 * clipboard as its first item.
 */
package kr.co.dralero.valrazo.common.extension

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContextExtensionsTest {

    /**
     * Enums are Serializable, so this gives a minimal extra of a known type.
     */
    private enum class Status { OPEN }

    @Test
    fun serializableExtraIsReadOnlyAsItsOwnType() {
        val intent = Intent().putExtra("status", Status.OPEN).putExtra("text", "open")

        assertEquals(Status.OPEN, intent.getSerializableExtraCompat("status", Status::class.java))
        // The key exists but holds a String, and the typed read gives null rather than throwing.
        assertNull(intent.getSerializableExtraCompat("text", Status::class.java))
        assertNull(intent.getSerializableExtraCompat("missing", Status::class.java))
    }

    @Test
    fun copiedTextIsOnTheClipboard() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.copyToClipboard("P-1234")

        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Calling toString() on a missing clip text gives "null", so the assertion still fails
        // when nothing was copied.
        assertEquals("P-1234", clipboard.primaryClip?.getItemAt(0)?.text.toString())
    }
}
