/*
 * Shows reviews tied to a sample goods on the product detail screen and opens the reviewed product
 * when one is tapped. It watches the shared product detail. For a sample, it asks
 * SampleReviewViewModel to load reviews by goods id; otherwise it tells ProductDetailViewModel to
 * check and log its experiment event at once. Loaded reviews go to the adapter, and a false
 * review-loaded signal also triggers that experiment check. A tap resolves the position against
 * the current review list, logs an analytics click and starts the product detail intent.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SampleGoodsReviewBinding
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.SampleReviewViewModel
import app.navigation.GoodsIntentFactory

/**
 * 샘플 상세 화면 리뷰 프래그먼트
 */
@AndroidEntryPoint
class SampleGoodsReviewFragment : Hilt_SampleGoodsReviewFragment() {

    @Inject
    lateinit var createProductDetailIntent: GoodsIntentFactory

    private val viewModel by activityViewModels<ProductDetailViewModel>()
    private val relatedProductsViewModel by activityViewModels<SampleReviewViewModel>()

    private lateinit var binding: SampleGoodsReviewBinding
    /**
     * Lazy, so the adapter is created on first use, whether by setupRecyclerView or by a review
     * update; both see the same instance.
     */
    private val adapter by lazy { ProductReviewAdapter(::productClick) }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
    }

    private fun observeViewModels() {
        /**
         * 샘플 제품 정보 감지
         */
        viewModel.detail.observe(viewLifecycleOwner) { productDetail ->
            val hasSampleGoods = productDetail.goods?.isSample == true

            if (hasSampleGoods) {
                // goods is non-null here because isSample == true cannot hold when goods is null.
                val productId = productDetail.goods!!.id

                relatedProductsViewModel.loadReview(productId)

            } else {
                // 샘플 정보가 아닐 때 바로 ProductDetailViewModel 의 checkExperimentEventNeededAndLog 호출
                viewModel.checkExperimentEventNeededAndLog()
            }
        }

        /**
         * 리뷰 정보 감지
         */
        relatedProductsViewModel.review.observe(viewLifecycleOwner) { reviewLiveData ->
            val reviewList = reviewLiveData.items

            adapter.submitList(reviewList)
        }

        /**
         * 리뷰 로드 여부 감지
         */
        relatedProductsViewModel.isReviewLoaded().observe(viewLifecycleOwner) { eventEnable ->
            if (!eventEnable) {
                // 값이 false 일 때 ProductDetailViewModel 의 checkExperimentEventNeededAndLog 호출
                viewModel.checkExperimentEventNeededAndLog()
            }
        }
    }

    private fun productClick(position: Int) {
        val productReviewData = relatedProductsViewModel.review.value
        // Reads the review list at click time. A null review value, null items or a position past
        // the end (for example, position 5 in a three-item list) ends the click without logging or
        // navigating.
        val productReviewItemAtPosition = productReviewData?.items?.elementAtOrNull(position) ?: return

        // 리뷰 제품 클릭 로그
        logProductClick(productReviewItemAtPosition.product.id)
        // 제품 상세 이동
        openProductDetail(productReviewItemAtPosition.product.id)
    }

    private fun openProductDetail(productId: Int) {
        startActivity(
            createProductDetailIntent.create(
                requireContext(), productId, null, null, false
            )
        )
    }

    /**
     * Sends a PRODUCT_CLICK event tagged as coming from the sample related product list, with the
     * clicked product id as item_id.
     */
    private fun logProductClick(productId: Int) =
        AnalyticsLogger.logEvent(requireContext(),
            LogEvent.LogEventName.PRODUCT_CLICK,
            Bundle().apply {
                putString("ui_name", "sample_related_product")
                putString("item_type", "product")
                putInt("item_id", productId)
            }
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SampleGoodsReviewBinding.inflate(inflater).apply {}
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before the adapter is set on the list, which works because both
        // use the same lazily created adapter.
        observeViewModels()
        setupRecyclerView()
    }
}
