package kr.co.dralero.valrazo.presentation.review.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kr.co.dralero.valrazo.presentation.util.ImageLoader

/**
 * One page of the review photo slide: the photo, fitted to the page; a tap zooms it in (twice its
 * size) or back out, and the hosting screen ([ScaleListener]) hears each change.
 */
class ReviewImageFragment : Fragment() {

    interface ScaleListener {
        /** The photo's zoom has just changed ([isScaled]: zoomed in). */
        fun onScaleChanged(isScaled: Boolean)

        /** The photo's zoom has come to rest. */
        fun onScaleSettled(isScaled: Boolean)
    }

    private var isScaled = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val imageView = ImageView(inflater.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.contentDescription = arguments?.getString(ARG_IMAGE_TYPE)
        ImageLoader.load(imageView, arguments?.getString(ARG_IMAGE_URL), DiskCacheStrategy.AUTOMATIC, null)
        imageView.setOnClickListener {
            isScaled = !isScaled
            val scale = if (isScaled) 2f else 1f
            val listener = activity as? ScaleListener
            listener?.onScaleChanged(isScaled)
            imageView.animate().scaleX(scale).scaleY(scale).withEndAction { listener?.onScaleSettled(isScaled) }
        }
        return imageView
    }

    companion object {
        private const val ARG_IMAGE_URL = "image_url"
        private const val ARG_IMAGE_TYPE = "image_type"

        @JvmStatic
        fun create(imageUrl: String, imageType: String?): ReviewImageFragment =
            ReviewImageFragment().apply { arguments = bundleOf(ARG_IMAGE_URL to imageUrl, ARG_IMAGE_TYPE to imageType) }
    }
}
