package vn

import android.graphics.BitmapFactory
import app.api.ApiClient
import ar.ShoppingEvent.BannerImageSize
import io.reactivex.Single
import java.net.URL

/** Reads the width and height of an image from its address (a relative one is the API server's), without decoding its pixels. */
class GetImageSizeUseCase {
    fun fetchImageSize(url: String): Single<BannerImageSize> = Single.fromCallable {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        URL(if (url.contains("://")) url else ApiClient.baseUrl + url.trimStart('/')).openStream().use { BitmapFactory.decodeStream(it, null, options) }
        BannerImageSize(options.outWidth, options.outHeight)
    }

    /** No image to measure: no size, which the banner shows at its default ratio. */
    fun defaultImageSize(): Single<BannerImageSize> = Single.just(BannerImageSize(0, 0))
}
