/*
 * Shows one pigment review: the review id comes from the launching intent, the view model loads
 * it, and each emitted review is bound to the layout and drives a rebuilt list of image views.
 * onCreate must set the binding first, because every later setup step reads it, and must read the
 * id before asking for the load. Tapping an image opens the gallery at that image, and the product
 * button opens the product detail of whatever review is loaded at that moment. The nested factory
 * writes the same extra key that readIntentExtras reads, so the two keys must stay identical.
 */
package kr.co.dralero.valrazo.presentation.make_up.pigment_review.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isInvisible
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.PigmentReviewDetailBinding
import app.databinding.PigmentReviewDetailItemBinding
import javax.inject.Inject
import kr.co.dralero.valrazo.common.extension.dpToPx
import kr.co.dralero.valrazo.domain.pigment.model.PigmentReviewProductEntity
import kr.co.dralero.valrazo.presentation.make_up.pigment_review.view_model.PigmentReviewDetailViewModel
import kr.co.dralero.valrazo.presentation.pigment.model.Pigment
import kr.co.dralero.valrazo.presentation.util.applyBackgroundPadding
import navigation.CreatePigmentImageSlideGalleryIntent
import navigation.CreatePigmentReviewDetailIntent
import app.navigation.CreateProductDetailIntent
import pigment.PigmentReview
import resources.LayoutIds
import resources.StringResources

@AndroidEntryPoint
class PigmentReviewDetailActivity : HiltPigmentReviewDetailActivity() {

    override fun getToolbar(): Toolbar = binding.toolbarWrapper.toolbar

    @Inject
    lateinit var createProductDetailIntent: CreateProductDetailIntent

    @Inject
    lateinit var createPigmentImageSlideGalleryIntent: CreatePigmentImageSlideGalleryIntent

    val viewModel: PigmentReviewDetailViewModel by viewModels()

    /**
     * Defaults to 0 when the intent is null or has no extra, and that 0 is then passed to the load
     * call.
     */
    private var pigmentReviewId = 0

    private lateinit var binding: PigmentReviewDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_pigment_review_detail)
        binding.lifecycleOwner = this
        binding.root.applyBackgroundPadding()
        readIntentExtras(intent)
        setupToolbar()
        setupProductButton()

        setupScrollListener()
        setupScrollTopButton()
        observeViewModel()
        loadPigmentReview()
    }

    private fun readIntentExtras(intent: Intent?) {
        intent?.let {
            // The key must match the one written by PigmentReviewDetailIntentFactory.
            pigmentReviewId = it.getIntExtra("pigmentReviewId", 0)
        }
    }

    private fun setupToolbar() {
        binding.toolbarWrapper.setTitle(getString(StringResources.pigment_review_detail_title))
        binding.toolbarWrapper.setupNavigation()
    }

    fun loadPigmentReview() {
        viewModel.load(pigmentReviewId)
    }

    private fun setupScrollListener() {
        // The button is hidden while the view sits at the top (scrollY of 0 or less) and shows as
        // soon as the user scrolls down.
        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            binding.scrollTopButton.isInvisible = scrollY <= 0
        }
    }

    fun setupScrollTopButton() {
        binding.scrollTopButton.setOnClickListener {
            scrollToTop()
        }
    }

    private fun scrollToTop() {
        binding.scrollView.smoothScrollTo(0, 0)
    }

    fun observeViewModel() {
        // Every emission replaces the bound review and rebuilds all image views from it.
        viewModel.pigmentReview.observe(this) { pigmentReview ->
            binding.pigmentReview = pigmentReview
            addPigmentImageViews(pigmentReview!!)
        }
    }

    fun addPigmentImageViews(pigmentReview: PigmentReview) {
        // Clearing first keeps repeated emissions from stacking duplicate images in the container.
        binding.pigmentImageContainer.removeAllViews()

        // A spacer follows each image, including the last, so three images give six children in
        // the container.
        pigmentReview.images.forEachIndexed { index, pigmentImage ->
            val imageView = PigmentReviewDetailItemBinding.inflate(
                LayoutInflater.from(this),
                binding.pigmentImageContainer,
                false
            ).apply {
                imageUrl = pigmentImage.image.url
                description = pigmentImage.description
                root.setOnClickListener {
                    // The gallery receives the tapped index so it opens on that image, the
                    // review's full image list converted to Pigment objects, and a product entity
                    // built from the review. Edit mode is off.
                    val intent = createPigmentImageSlideGalleryIntent.create(
                        this@PigmentReviewDetailActivity,
                        pigmentReview.id,
                        index,
                        pigments = ArrayList(
                            Pigment.fromPigmentImages(pigmentReview.images)
                        ),
                        imageSource = pigmentImage.imageSource,
                        isEditMode = false,
                        productEntity = PigmentReviewProductEntity(
                            pigmentReviewId = pigmentReview.id,
                            productName = pigmentReview.productName,
                            brandName = pigmentReview.brandName,
                            imageUrl = pigmentReview.imageUrl
                        )
                    )
                    startActivity(intent)
                }
            }.root

            binding.pigmentImageContainer.addView(imageView)

            // Spacer between pigment images
            val spacer = LinearLayout(this).apply {
                // The spacer is spacingDp wide, converted to pixels, and as tall as the container.
                layoutParams =
                    LinearLayout.LayoutParams(dpToPx(spacingDp), LinearLayout.LayoutParams.MATCH_PARENT)
            }
            binding.pigmentImageContainer.addView(spacer)
        }
    }

    fun setupProductButton() {
        binding.productButton.setOnClickListener {
            // Nothing happens on a tap before the review has loaded, because the value is still
            // null then.
            viewModel.pigmentReview.value?.let { pigmentReview ->
                val intent = createProductDetailIntent.create(
                    context = this,
                    productId = pigmentReview.productId
                )
                startActivity(intent)
            }
        }
    }

    /**
     * Builds the intent that opens this screen, storing the review id under the key that
     * readIntentExtras reads back.
     */
    class PigmentReviewDetailIntentFactory : CreatePigmentReviewDetailIntent {

        override fun create(context: Context, value: Int): Intent =
            Intent(context, PigmentReviewDetailActivity::class.java).apply {
                putExtra("pigmentReviewId", value)
            }
    }

    companion object {
        /**
         * Gap between images in dp. It is converted to pixels when each spacer is created.
         */
        private const val spacingDp = 8
    }
}
