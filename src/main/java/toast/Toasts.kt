/*
 * Shows Android toasts from Compose. Every public entry point passes to ShowToast, which launches
 * an effect keyed on id. The toast therefore appears when the composable first enters with that
 * id, and again only when id changes. The text is produced inside the effect, so the
 * string-resource variant resolves it from the composition's Context there.
 */
package toast

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext

/**
 * The review form's toasts: each one is shown once for its [id] (a screen effect), [isLong] for
 * the long duration.
 */
@Composable
fun MessageToast(id: Any?, isLong: Boolean, message: String) = ShowToast(id, isLong) { message }

@Composable
fun TextToast(id: Any?, isLong: Boolean, message: String) = ShowToast(id, isLong) { message }

/**
 * Always uses the short duration, whatever isLong is.
 */
@Composable
fun ShortToast(id: Any?, isLong: Boolean, message: String) = ShowToast(id, false) { message }

@Composable
fun StringResToast(id: Any?, isLong: Boolean, @StringRes message: Int) {
    val context = LocalContext.current
    ShowToast(id, isLong) { context.getString(message) }
}

@Composable
private fun ShowToast(id: Any?, isLong: Boolean, message: () -> String) {
    val context = LocalContext.current
    // Recompositions with an unchanged id reuse the running effect, so they show no extra toast.
    LaunchedEffect(id) {
        Toast.makeText(context, message(), if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }
}
