/*
 * Shows the photos passed in "photoPathArray" in a swipeable pager with a page indicator, rotates
 * the current photo and saves every photo for the caller. onCreate decodes each Uri into a bitmap
 * and gives it a matching base name, keeping bitmaps and uriPath as parallel lists with the same
 * indices. Rotation replaces the bitmap at the current index and updates the view the pager
 * adapter cached for that page. Save writes each bitmap under the "temp" folder with a name
 * suffixed by the smart-photo type or pigment category id, then returns the written paths as
 * "photoEditArray" together with those two extras.
 */
package kr.co.dralero.valrazo.presentation.gallery.view

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.databinding.ActivityPhotoEditBinding
import kr.co.dralero.valrazo.domain.pigmentreview.usecase.PigmentCategoryGuideEntity
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.util.DimenUtil
import kr.co.dralero.valrazo.presentation.util.GalleryHelper
import kr.co.dralero.valrazo.presentation.util.applyBackgroundAndImePadding
import res.ColorResources

class PhotoEditActivity : Hilt_PhotoEditActivity() {
    private val binding by lazy { ActivityPhotoEditBinding.inflate(layoutInflater) }

    /**
     * Both lists are created only when "photoPathArray" is present, and PhotoPagerAdapter reads
     * bitmaps on construction, so the extra is needed before the adapter is built.
     */
    lateinit var bitmaps: MutableList<Bitmap?>
    private lateinit var uriPath: MutableList<String>

    var smartPhotoType: String? = null
    var pigmentPhotoCategory: PigmentCategoryGuideEntity? = null

    override fun getToolbar(): Toolbar? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenName("photo_edit")
        setContentView(binding.root)

        binding.root.applyBackgroundAndImePadding()

        // Decoded bitmaps may be null; the list keeps null entries, so positions stay aligned with
        // the incoming Uris.
        val photoPathArray = intent?.getParcelableArrayListExtra<Uri>("photoPathArray")
        smartPhotoType = intent?.getStringExtra("smartPhotoType")
        pigmentPhotoCategory =
            intent?.getParcelableExtra("pigmentPhotoCategory")

        timber.log.Timber.tag("PhotoEdit").d("photoPathArray=$photoPathArray")
        if (photoPathArray != null) {
            bitmaps = mutableListOf()
            uriPath = mutableListOf()

            var timestamp: Long

            for (i in photoPathArray.indices) {
                val uri = photoPathArray[i]
                val bitmap = GalleryHelper.loadBitmap(this, uri)
                bitmaps.add(bitmap)

                timestamp = System.currentTimeMillis()
                // The index suffix keeps names distinct when several photos get the same
                // millisecond, for example T_0 and T_1 for timestamp T.
                uriPath.add("${timestamp}_$i")
            }
        }

        // The adapter sizes its view cache from bitmaps now, so the list must already be filled at
        // this point.
        val adapter = PhotoPagerAdapter()
        binding.pagerPhotoFixSlide.adapter = adapter
        binding.pagerPhotoFixSlide.addOnPageChangeListener(PageChangeListener())

        binding.indicator.setBackgroundColor(Color.TRANSPARENT)
        // Converts 2 dp and 3 dp to pixels for the indicator's horizontal padding and dot radius.
        val padding = DimenUtil.dpToPx(this, 2)
        binding.indicator.setPadding(padding, 0, padding, 0)

        val radius = DimenUtil.dpToPx(this, 3)
        binding.indicator.setRadius(radius)

        binding.indicator.setPageColor(ContextCompat.getColor(this, ColorResources.gray7))
        binding.indicator.setSelectedColor(ContextCompat.getColor(this, ColorResources.primary91))
        binding.indicator.setStrokeWidth(0f)

        binding.indicator.setViewPager(binding.pagerPhotoFixSlide)

        binding.buttonCancel.setOnClickListener { this.onCancelClick(it) }
        binding.buttonRotate.setOnClickListener { this.onRotateClick(adapter, it) }
        binding.buttonSave.setOnClickListener { this.onSaveClick(it) }
    }

    private fun onCancelClick(view: View) {
        finish()
    }

    private fun onRotateClick(adapter: PhotoPagerAdapter, view: View) {
        val position = binding.pagerPhotoFixSlide.currentItem
        val imageView = adapter.getImageView(position)
        // A page the pager never created has no cached view, and then the tap does nothing.
        if (imageView != null) {
            val bitmap = bitmaps[position]
            // The rotated bitmap replaces the stored one, so saving writes the rotated version and
            // a recreated page shows it too. A null bitmap stays null.
            val rotated = if (bitmap != null) GalleryHelper.rotateBitmap(bitmap) else null
            bitmaps[position] = rotated
            imageView.setImageBitmap(rotated)
        }
    }

    private fun onSaveClick(view: View) {
        AnalyticsLogger.logEvent(
            this,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(Pair("ui_name", "save_btn"))
        )

        val intent = Intent()
        val paths = ArrayList<String?>()
        for (i in bitmaps.indices) {
            val bitmap = bitmaps[i]
            var imgName: String
            // A smart-photo type takes priority over a pigment category. For base T_2, type "x"
            // gives T_2_x, category id 5 gives T_2_5, and neither gives T_2.
            if (smartPhotoType == null) {
                imgName = if (pigmentPhotoCategory != null) {
                    "${uriPath[i]}_${pigmentPhotoCategory!!.id}"
                } else {
                    uriPath[i]
                }
            } else {
                imgName = "${uriPath[i]}_$smartPhotoType"
            }
            // Null bitmaps and failed saves add no path, so "photoEditArray" can be shorter than
            // the input and its indices may no longer line up with the pages.
            val path = if (bitmap == null) null else GalleryHelper.saveBitmap(
                this,
                bitmap,
                "temp",
                imgName
            )
            if (path != null) {
                paths.add(path)
            }
        }
        intent.putExtra("photoEditArray", paths.toTypedArray<String?>())

        if (smartPhotoType != null) {
            intent.putExtra("smartPhotoType", smartPhotoType)
        }
        if (pigmentPhotoCategory != null) {
            intent.putExtra("pigmentPhotoCategory", pigmentPhotoCategory)
        }
        // The two extras are echoed back so the caller can tell which slot the saved photos belong
        // to.
        setResult(RESULT_OK, intent)
        finish()
    }

    class PageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    inner class PhotoPagerAdapter : PagerAdapter() {
        /**
         * The cache is sized once from bitmaps; the number of pages stays fixed after
         * construction.
         */
        private val imageViews = arrayOfNulls<ImageView>(bitmaps.size)

        override fun getCount(): Int {
            return bitmaps.size
        }

        /**
         * instantiateItem returns the ImageView itself as the page key, so matching by identity is
         * enough.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return (view === `object`)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val context = container.context
            val imageView = ImageView(context)
            // -1 for both sizes is MATCH_PARENT, so each photo fills the page.
            imageView.setLayoutParams(LinearLayout.LayoutParams(-1, -1))
            imageView.adjustViewBounds = true
            imageView.setImageBitmap(bitmaps[position])
            container.addView(imageView)
            // Caches the view so onRotateClick can reach it; destroyItem does not clear the entry,
            // so it may point to a view that is no longer attached.
            imageViews[position] = imageView
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as ImageView)
        }

        fun getImageView(position: Int): ImageView? {
            return imageViews[position]
        }
    }
}
