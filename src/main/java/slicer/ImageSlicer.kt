package slicer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

/**
 * Cuts the image at a URL into slices as tall as its width times [heightToWidthRatio] (the last
 * one shorter), saved as PNG files under the cache folder's slices/[name]; a tall detail image can
 * then be shown piece by piece.
 */
class ImageSlicer(
    private val context: Context,
    private val name: String,
    private val heightToWidthRatio: Float
) {
    /** The paths of the slices, top to bottom. An image that can't be decoded is "not supported". */
    @Suppress("DEPRECATION")
    @Throws(IOException::class)
    fun slice(url: String): List<String> {
        val bytes = URL(url).openStream().use { it.readBytes() }
        val decoder = try {
            BitmapRegionDecoder.newInstance(bytes, 0, bytes.size, false)
        } catch (e: IOException) {
            null
        } ?: throw IOException(UNSUPPORTED)
        try {
            val width = decoder.width
            val height = decoder.height
            val sliceHeight = maxOf(1, (width * heightToWidthRatio).toInt())
            val folder = File(context.cacheDir, "slices/$name").apply { mkdirs() }
            val paths = ArrayList<String>()
            var top = 0
            while (top < height) {
                val bottom = minOf(height, top + sliceHeight)
                val bitmap = decoder.decodeRegion(Rect(0, top, width, bottom), null) ?: throw IOException(UNSUPPORTED)
                val file = File(folder, "${paths.size}.png")
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                bitmap.recycle()
                paths.add(file.absolutePath)
                top = bottom
            }
            return paths
        } finally {
            decoder.recycle()
        }
    }

    private companion object {
        const val UNSUPPORTED = "Image format not supported"
    }
}
