package share

import android.content.Intent
import javax.inject.Inject

/**
 * Builds the system's share sheet for a text: the message first, then the link.
 */
class ShareOSMessage @Inject constructor() {

    fun createIntent(link: String, message: String): Intent {
        val text = listOf(message, link).filter { it.isNotBlank() }.joinToString("\n")
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        return Intent.createChooser(send, null)
    }

    /** The same share sheet, as most screens call it. */
    fun create(link: String, message: String): Intent = createIntent(link, message)
}
