/*
 * Turns window insets into view padding through ViewCompat listeners, and adds a Compose modifier
 * for the keyboard. Each View extension installs a listener that recomputes the padding on every
 * insets dispatch. The listener returns the insets unconsumed, so child views still receive them.
 * getSafeInsets supplies the display cutout insets, and the bottom calculations fall back on them.
 */
package kr.co.dralero.valrazo.presentation.util

import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

fun getSafeInsets(insets: WindowInsetsCompat): Insets {
    // Below API 30 the cutout is not read, so a maxOf with these zero insets yields the other
    // inset's value.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        return Insets.NONE
    }

    return insets.getInsets(WindowInsetsCompat.Type.displayCutout())
}

/**
 * A new listener replaces any listener set earlier on this view, so only the last apply call on a
 * view takes effect.
 */
fun View.applySystemBarsPadding() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val safeInsets = getSafeInsets(insets)
        val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(
            safeInsets.left,
            safeInsets.top,
            safeInsets.right,
            maxOf(safeInsets.bottom, systemBarsInsets.bottom)
        )

        insets
    }
}

fun View.applyNavigationBarsPadding() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Pads all four sides with the combined status and navigation bar insets and does not
        // consider the cutout.
        view.setPadding(
            systemBarsInsets.left,
            systemBarsInsets.top,
            systemBarsInsets.right,
            systemBarsInsets.bottom
        )
        insets
    }
}

fun View.applyBackgroundPadding(needBackground: Boolean = true) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val gestureInsets = insets.getInsets(WindowInsetsCompat.Type.systemGestures())
        if (needBackground) {
            // The white background is set again on every insets dispatch when needBackground is
            // true.
            view.setBackgroundColor(Color.WHITE)
        }
        view.setPadding(
            gestureInsets.left,
            gestureInsets.top,
            gestureInsets.right,
            gestureInsets.bottom
        )
        insets
    }
}

fun View.applyBackgroundAndImePadding(needBackground: Boolean = true) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        val safeInsets = getSafeInsets(insets)
        if (needBackground) {
            view.setBackgroundColor(Color.WHITE)
        }
        // The bottom takes the larger of the safe and the IME insets. Below API 30 this is just
        // the IME bottom.
        view.setPadding(
            imeInsets.left,
            imeInsets.top,
            imeInsets.right,
            maxOf(safeInsets.bottom, imeInsets.bottom)
        )
        insets
    }
}

// API 30 이상에서만 IME 인셋 패딩을 적용한다
@Composable
fun Modifier.windowInsetsImePadding(): Modifier {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        windowInsetsPadding(WindowInsets.ime)
    } else {
        this
    }
}
