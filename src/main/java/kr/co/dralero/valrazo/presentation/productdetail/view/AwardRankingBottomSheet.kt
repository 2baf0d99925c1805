/*
 * Lists a product's category rankings followed by its awards in a bottom sheet, fed by the
 * activity-scoped product detail view model. Two LiveData sources are combined into one item list,
 * which goes to the AwardAdapter that onViewCreated installs before observing starts. Each item
 * carries a click lambda that logs an analytics event, opens the matching screen and then
 * dismisses the sheet.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels

import dagger.hilt.android.AndroidEntryPoint

import entity.AwardEntity

import javax.inject.Inject

import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.log.logEvent
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailViewModel
import kr.co.dralero.valrazo.presentation.util.LiveDataUtils

import logging.AppLogger

import model.AwardRankingItem
import model.AwardRankingMapper

import navigation.AwardProductListIntentFactory
import app.navigation.ProductDetailIntentFactory
import app.navigation.SortIntentFactory

import ranking.RankingByCategoryEntity

@AndroidEntryPoint
class AwardRankingBottomSheet : HiltDetailFragment() {

    @Inject
    lateinit var createAwardProductListIntent: AwardProductListIntentFactory

    @Inject
    lateinit var createRankingIntent: SortIntentFactory

    @Inject
    lateinit var createAwardDetailActivityIntent: ProductDetailIntentFactory

    override val title = "랭킹/수상 정보"
    override fun headerTitle(): String {
        return title
    }

    /**
     * Scoped to the host activity, so this sheet reads the same product detail and award data that
     * the activity already holds.
     */
    private val viewModel by activityViewModels<ProductDetailViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be set before observing begins, because submitRankingItems finds the
        // adapter with a safe cast and drops the list if no AwardAdapter is set.
        setUpRankingAdapter()
        observeProductDetailAndAwards()
    }

    private fun setUpRankingAdapter() {
        requireBinding().goodsList.adapter = AwardAdapter()
    }

    private fun observeProductDetailAndAwards() {
        // Observing with viewLifecycleOwner ties updates to the view's lifetime, so no list is
        // submitted after the view is gone.
        LiveDataUtils
            .combine(
                viewModel.productDetailLiveDataReadOnly,
                viewModel.awardHistories
            ) { productDetail, awardHistories ->
                combineItems(
                    productDetail.rankingDescriptions,
                    awardHistories
                )
            }.observe(viewLifecycleOwner) { items ->
                submitRankingItems(items)
            }
    }

    private fun combineItems(
        rankingDescriptions: List<RankingByCategoryEntity>,
        awards: List<AwardEntity>
    ): List<AwardRankingItem> {
        // Only the first entry of each section gets a title, which AwardAdapter turns into the
        // larger top spacing that separates the sections.
        val rankingList = rankingDescriptions.mapIndexed { index, it ->
            AwardRankingItem(
                title = if (index == 0) "랭킹" else "",
                imageUrl = AwardRankingMapper.imageUrl(it),
                subtitle = AwardRankingMapper.subtitle(it),
                clickAction = {
                    onRankingClicked(index, it)
                }
            )
        }

        // Indices start again at 0 for awards, so with two rankings and three awards, the third
        // award is logged with index 2, not 4.
        val awardList = awards.mapIndexed { index, award ->
            AwardRankingItem(
                title = if (index == 0) "수상" else "",
                imageUrl = award.imageUrl,
                subtitle = award.description,
                clickAction = {
                    onAwardClicked(index, award)
                }
            )
        }

        // Rankings always come before awards; if there are no rankings, the award section starts
        // at position 0 and gets no top padding.
        return rankingList + awardList
    }

    private fun onAwardClicked(index: Int, award: AwardEntity) {
        AppLogger.log("award click:: ${award}")
        requireActivity().logEvent(
            LogEvent.LogEventName.AWARD_VIEW,
            bundleOf(
                "index" to index,
                "item_id" to award.id,
                "item_type" to "award"
            )
        )
        // An award that has its own product list opens that list; otherwise the product detail
        // screen opens with the award's id, detail id and title.
        startActivity(
            if (award.hasProductList) {
                createAwardProductListIntent(requireActivity(), award.id, award.title)
            } else {
                createAwardDetailActivityIntent.create(requireActivity(), award.id, award.detailId, award.title)
            }
        )

        dismiss()
    }

    private fun onRankingClicked(index: Int, rankingByCategoryEntity: RankingByCategoryEntity) {
        requireContext().logEvent(
            LogEvent.LogEventName.UI_CLICK, bundleOf(
                "ui_name" to "product_ranking_more_btn",
                "event_name_hint" to "product_ranking_by_category_view",
                "category_code" to rankingByCategoryEntity.categoryCode
            ).also {
                // product_attribute_id goes into the log bundle only when the ranking has an
                // attribute name, but the intent below always passes productAttributeId.
                if (rankingByCategoryEntity.attributeName.isNotEmpty()) {
                    it.putInt("product_attribute_id", rankingByCategoryEntity.productAttributeId)
                }
            }
        )
        startActivity(
            createRankingIntent.create(
                requireContext(),
                rankingByCategoryEntity.categoryId,
                rankingByCategoryEntity.productAttributeId
            )
        )
        dismiss()
    }

    private fun submitRankingItems(items: List<AwardRankingItem>) {
        (requireBinding().goodsList.adapter as? AwardAdapter)?.submitList(items)
    }
}
