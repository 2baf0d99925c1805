/*
 * Tests ImageTransformation's blur on 9 by 9 bitmaps. A single white pixel on black spreads only
 * to its neighbours, while a uniform colour keeps its value even at the edge. A radius of 0
 * returns the input bitmap itself.
 */
package kr.co.dralero.valrazo.presentation.util

import android.graphics.Bitmap
import android.graphics.Color
import coil.size.Size
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageTransformationTest {

    private fun image(color: Int) = Bitmap.createBitmap(9, 9, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    @Test
    fun aBrightPointSpreadsWhileAPlainImageStaysAsItIs() = runBlocking {
        val dot = image(Color.BLACK).apply { setPixel(4, 4, Color.WHITE) }
        val blurred = ImageTransformation(radius = 1).transform(dot, Size.ORIGINAL)
        val centre = Color.red(blurred.getPixel(4, 4))
        // The centre mixes white with black neighbours, so it is neither pure black (0) nor pure
        // white (255).
        assertTrue("centre $centre", centre in 1..254)
        assertTrue(Color.red(blurred.getPixel(5, 5)) > 0)
        // The corner is 4 pixels from the dot, beyond a radius of 1, so it stays black.
        assertEquals(Color.BLACK, blurred.getPixel(0, 0))

        val plain = ImageTransformation(radius = 3).transform(image(Color.rgb(10, 120, 200)), Size.ORIGINAL)
        // Averaging one colour gives that colour, even at the corner pixel (8, 0).
        assertEquals(Color.rgb(10, 120, 200), plain.getPixel(8, 0))

        val untouched = image(Color.RED)
        assertSame(untouched, ImageTransformation(radius = 0).transform(untouched, Size.ORIGINAL))
    }
}
