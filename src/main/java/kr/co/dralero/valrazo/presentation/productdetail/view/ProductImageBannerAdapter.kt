/*
 * Supplies product image pages to a rolling ViewPager banner. When there are two or more images,
 * the page count is the image count plus two extra copies of it, so the pager can scroll past
 * either end; toRealPosition folds any page index back onto an image. setImages replaces the list,
 * and because getItemPosition returns POSITION_NONE, every page is rebuilt afterwards.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.viewpager.widget.ViewPager
import app.databinding.BannerItemBinding2
import image.ProductImage
import kr.co.dralero.valrazo.presentation.view.rollingbanner.RollingBannerAdapter

class ProductImageBannerAdapter(private val images: MutableList<ProductImage> = mutableListOf()) :
    RollingBannerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as? View)
    }

    /**
     * Example with 3 images: realCount 3, so page 4 gives (4-3+3)%3 = 1 and page 8 gives 2; with 1
     * image, realCount is 0 and page 0 gives 0.
     */
    fun toRealPosition(position: Int): Int {
        return (position - getRealCount() + getDataCount()) % getDataCount()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val realPosition = toRealPosition(position)
        val binding = BannerItemBinding2.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        ).apply {
            image = images[realPosition]
        }.also {
            container.addView(it.root)
        }
        return binding.root
    }

    fun setImages(images: List<ProductImage>) {
        this.images.clear()
        this.images.addAll(images)

        // Passes the new image count to RollingBannerAdapter's setDataCount.
        setDataCount(getDataCount())
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        // 3 images give 3 + 3*2 = 9 pages; 1 image gives 1 page, with no looping copies.
        return getDataCount() + getRealCount() * 2
    }

    fun getDataCount(): Int = images.size

    fun getRealCount() = if (getDataCount() > 1) getDataCount() else 0

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    companion object {
        @JvmStatic
        @BindingAdapter("setPagerImages")
        fun setPagerImages(viewPager: ViewPager, images: List<ProductImage>?) {
            (viewPager.adapter as? ProductImageBannerAdapter)?.setImages(
                images ?: emptyList()
            )
            // Lets the pager keep every page alive: size + 1, or 1 when images is null.
            viewPager.offscreenPageLimit = (images?.size?.plus(1) ?: 1)
        }
    }
}
