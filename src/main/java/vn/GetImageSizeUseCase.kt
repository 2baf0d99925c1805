package vn

import android.graphics.BitmapFactory
import ar.ShoppingEvent.BannerImageSize
import io.reactivex.Single
import java.net.URL

/** Reads the width and height of an image from its address, without decoding its pixels. */
class GetImageSizeUseCase {
    fun fetchImageSize(url: String): Single<BannerImageSize> = Single.fromCallable {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        URL(url).openStream().use { BitmapFactory.decodeStream(it, null, options) }
        BannerImageSize(options.outWidth, options.outHeight)
    }

    /** No image to measure: no size, which the banner shows at its default ratio. */
    fun defaultImageSize(): Single<BannerImageSize> = Single.just(BannerImageSize(0, 0))
}
