package kr.co.dralero.valrazo.common.extension

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Canvas
import android.graphics.Rect
import java.io.File
import java.io.FileOutputStream

fun String.toFile() = File(this)

/** The width and height of the image in this file, read from its header only. */
fun File.getImageSize(): Pair<Int, Int> {
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    inputStream().use { BitmapFactory.decodeStream(it, null, options) }
    return options.outWidth to options.outHeight
}

fun File.getImageWidth() = getImageSize().first

fun File.getImageHeight() = getImageSize().second

/**
 * Decodes the part of the image from ([startX], [startY]) to the right edge [width] and the bottom
 * edge [height]; null when the file can't be decoded.
 */
@Suppress("DEPRECATION")
fun File.decodeBitmapRegion(startX: Int = 0, startY: Int, width: Int, height: Int): Bitmap? {
    val decoder = runCatching { inputStream().use { BitmapRegionDecoder.newInstance(it, false) } }.getOrNull() ?: return null
    return try {
        decoder.decodeRegion(Rect(startX, startY, width, height), null)
    } finally {
        decoder.recycle()
    }
}

/** Writes [bitmap] over this file as a PNG. */
fun File.saveBitmap(bitmap: Bitmap) {
    FileOutputStream(this).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/** This bitmap with [below] drawn under it, as wide as the wider of the two. */
fun Bitmap.mergeVertically(below: Bitmap): Bitmap =
    Bitmap.createBitmap(maxOf(width, below.width), height + below.height, Bitmap.Config.ARGB_8888).also {
        val canvas = Canvas(it)
        canvas.drawBitmap(this, 0f, 0f, null)
        canvas.drawBitmap(below, 0f, height.toFloat(), null)
    }
