package kr.co.dralero.valrazo.presentation.util

import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation

/**
 * A Coil transformation that blurs an image: three passes of a box blur of [radius] pixels, across
 * and then down, which come close to a Gaussian blur. A radius of 0 or less leaves the image as it
 * is.
 */
class ImageTransformation(private val radius: Int) : Transformation {

    override val cacheKey: String = "${ImageTransformation::class.java.name}-$radius"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap = blur(input)

    private fun blur(input: Bitmap): Bitmap {
        if (radius <= 0) return input
        val width = input.width
        val height = input.height
        val pixels = IntArray(width * height)
        input.getPixels(pixels, 0, width, 0, 0, width, height)
        val buffer = IntArray(pixels.size)
        repeat(3) {
            boxBlur(pixels, buffer, width, height, 1, width)
            boxBlur(buffer, pixels, height, width, width, 1)
        }
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        output.setPixels(pixels, 0, width, 0, 0, width, height)
        return output
    }

    /**
     * Averages each pixel with the [radius] pixels on either side along a line, the edge pixels
     * standing in past the ends. [lines] lines of [length] pixels; [step] apart along a line,
     * [lineStep] from one line to the next.
     */
    private fun boxBlur(source: IntArray, target: IntArray, length: Int, lines: Int, step: Int, lineStep: Int) {
        val window = radius * 2 + 1
        for (line in 0 until lines) {
            val start = line * lineStep
            fun at(i: Int) = source[start + i.coerceIn(0, length - 1) * step]
            var a = 0; var r = 0; var g = 0; var b = 0
            for (i in -radius..radius) {
                val p = at(i)
                a += p ushr 24; r += (p shr 16) and 0xFF; g += (p shr 8) and 0xFF; b += p and 0xFF
            }
            for (i in 0 until length) {
                target[start + i * step] = (a / window shl 24) or (r / window shl 16) or (g / window shl 8) or (b / window)
                val out = at(i - radius)
                val next = at(i + radius + 1)
                a += (next ushr 24) - (out ushr 24)
                r += ((next shr 16) and 0xFF) - ((out shr 16) and 0xFF)
                g += ((next shr 8) and 0xFF) - ((out shr 8) and 0xFF)
                b += (next and 0xFF) - (out and 0xFF)
            }
        }
    }
}
