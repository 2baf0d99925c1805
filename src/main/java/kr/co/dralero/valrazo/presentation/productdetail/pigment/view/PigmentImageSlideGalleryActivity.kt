/*
 * Reads the extras that its IntentFactory writes, using the companion's shared keys, then shows
 * the photo list in a ViewPager whose adapter reads the pigments field. showPage fills the count
 * and info text, first for the starting page and then on each page change. The two buttons read
 * the current page and the extras to open the other screens.
 */
package kr.co.dralero.valrazo.presentation.productdetail.pigment.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.databinding.ActivityPigmentImageSlideGalleryBinding
import app.navigation.IntIntentFactoryG
import app.navigation.ReviewIntentFactory2
import app.navigation.ReviewListIntentFactory2
import kr.co.dralero.valrazo.domain.pigment.model.PigmentReviewProductEntity
import kr.co.dralero.valrazo.presentation.pigment.model.Pigment
import kr.co.dralero.valrazo.presentation.util.ImageLoader
import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper
import res.R
import review.ImageSource

/**
 * The colour photos one at a time (written where only its Hilt base and injector were): the photos
 * that the pigment gallery showed, from the tapped one, with the count, the shade, skin tone and
 * kind of the shown photo; "All photos" opens the product's colour photos ([presenter]) and "See
 * the review" the pigment review that the photo came with ([navigator]).
 */
class PigmentImageSlideGalleryActivity : HiltPigmentImageSlideGalleryActivity() {

    /**
     * Opens the product's colour photos for the product id and the skin tone from the extras.
     */
    lateinit var presenter: ReviewIntentFactory2
    /**
     * Opens the review by the current photo's reviewId.
     */
    lateinit var navigator: IntIntentFactoryG

    /**
     * The lazy views below all look up ids in this binding's root, which setContentView installs
     * in onCreate.
     */
    private val binding by lazy { ActivityPigmentImageSlideGalleryBinding.inflate(layoutInflater) }
    private val toolbarWrapper by lazy { binding.root.findViewById<CustomToolbarWrapper>(R.id.toolbar_wrapper) }
    private val pager by lazy { binding.root.findViewById<ViewPager>(R.id.pager_pigment_slide) }
    /**
     * Must be set in onCreate before the adapter is attached, because the adapter's getCount and
     * instantiateItem read it.
     */
    private var pigments: List<Pigment> = emptyList()

    override fun getToolbar(): Toolbar = toolbarWrapper.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setScreenName("pigment_photo_slide")
        toolbarWrapper.setTitle(getString(R.string.pigment_slide_all))
        toolbarWrapper.setupNavigation()

        // The unchecked cast gives null for a missing extra or one that is not an ArrayList, and
        // orEmpty then leaves an empty list.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        pigments = (intent.getSerializableExtra(EXTRA_PIGMENTS) as? ArrayList<Pigment>).orEmpty()
        // A missing product id reads as 0.
        val productId = intent.getIntExtra(EXTRA_PRODUCT_ID, 0)
        // A missing or non-ImageSource extra falls back to ImageSource.ALL.
        @Suppress("DEPRECATION")
        val skinTone = intent.getSerializableExtra(EXTRA_SKIN_TONE) as? ImageSource ?: ImageSource.ALL
        // Can be null, in which case the "All photos" button does nothing.
        val reviewProduct = intent.getParcelableExtra<PigmentReviewProductEntity>(EXTRA_REVIEW_PRODUCT)

        pager.adapter = SlideAdapter()
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showPage(position)
        })
        // Clamps the requested start into the list: 5 with three photos gives 2. coerceAtLeast(0)
        // turns the empty list's range 0..-1 into 0..0, which keeps coerceIn from throwing.
        val position = intent.getIntExtra(EXTRA_POSITION, 0).coerceIn(0, (pigments.size - 1).coerceAtLeast(0))
        pager.currentItem = position
        // Fills the text for the starting page here; later pages get theirs through the page
        // change listener.
        showPage(position)

        binding.root.findViewById<View>(R.id.button_pigment_slide_all).setOnClickListener {
            reviewProduct?.let { startActivity(presenter.create(this, productId, skinTone, it, false)) }
        }
        binding.root.findViewById<View>(R.id.button_pigment_slide_review).setOnClickListener {
            // Uses the page shown at the time of the tap; a photo without a reviewId opens
            // nothing.
            pigments.getOrNull(pager.currentItem)?.reviewId?.let { startActivity(navigator.create(this, it)) }
        }
    }

    private fun showPage(position: Int) {
        // Returns for an index outside the list, so an empty list leaves the texts unchanged.
        val pigment = pigments.getOrNull(position) ?: return
        // Counts from one: position 0 of three photos passes 1 and 3.
        binding.root.findViewById<TextView>(R.id.text_pigment_slide_count).text =
            getString(R.string.pigment_slide_count, position + 1, pigments.size)
        binding.root.findViewById<TextView>(R.id.text_pigment_slide_info).text =
            getString(R.string.pigment_slide_info, pigment.shadeName.orEmpty(), pigment.skinToneName.orEmpty(), pigment.category.name)
    }

    private inner class SlideAdapter : PagerAdapter() {
        override fun getCount(): Int = pigments.size
        /**
         * Each page's key object is its ImageView itself, returned by instantiateItem.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val image = ImageView(container.context)
            image.scaleType = ImageView.ScaleType.FIT_CENTER
            ImageLoader.load(image, pigments[position].imageUrl)
            // -1 is MATCH_PARENT, so each image fills the page.
            container.addView(image, ViewGroup.LayoutParams(-1, -1))
            return image
        }
        /**
         * Removes the ImageView that instantiateItem added for this page.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) = container.removeView(`object` as View)
    }

    /** The slide of [list] (the pigment gallery's photos) at [position]. */
    class IntentFactory : ReviewListIntentFactory2 {
        /**
         * Ignores isPaidUser, showReview and fromReview, and a null position becomes 0. The list
         * goes in as a Serializable extra, which onCreate reads back with getSerializableExtra.
         */
        override fun create(
            context: Context, productId: Int, position: Int?, isPaidUser: Boolean, list: ArrayList<*>?, skinTone: ImageSource?,
            showReview: Boolean, reviewProduct: PigmentReviewProductEntity?, fromReview: Boolean,
        ): Intent = Intent(context, PigmentImageSlideGalleryActivity::class.java)
            .putExtra(EXTRA_PRODUCT_ID, productId)
            .putExtra(EXTRA_POSITION, position ?: 0)
            .putExtra(EXTRA_PIGMENTS, list)
            .putExtra(EXTRA_SKIN_TONE, skinTone)
            .putExtra(EXTRA_REVIEW_PRODUCT, reviewProduct)
    }

    /**
     * The keys are shared by IntentFactory, which writes them, and onCreate, which reads them
     * back.
     */
    companion object {
        private const val EXTRA_PRODUCT_ID = "productId"
        private const val EXTRA_POSITION = "position"
        private const val EXTRA_PIGMENTS = "pigments"
        private const val EXTRA_SKIN_TONE = "skinTone"
        private const val EXTRA_REVIEW_PRODUCT = "pigmentReviewProduct"
    }
}
