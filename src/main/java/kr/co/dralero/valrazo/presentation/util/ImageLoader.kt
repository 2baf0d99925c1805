package kr.co.dralero.valrazo.presentation.util

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestListener

/** Loads images from the network into views, over Glide. */
object ImageLoader {

    /** Loads [url] into [imageView], cached by [diskCacheStrategy]; [listener] hears how it went. */
    @JvmStatic
    @JvmOverloads
    fun load(
        imageView: ImageView,
        url: String?,
        diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC,
        listener: RequestListener<Drawable>? = null,
    ) {
        Glide.with(imageView)
            .load(url)
            .diskCacheStrategy(diskCacheStrategy)
            .listener(listener)
            .into(imageView)
    }

    /** Loads [url] into [imageView] with Glide's default caching. */
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?) = load(imageView, url, DiskCacheStrategy.AUTOMATIC, null)
}
