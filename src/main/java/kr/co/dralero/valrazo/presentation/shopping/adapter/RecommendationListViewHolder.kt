/*
 * Renders all shopping recommendation sections as one Compose column inside a single recycler row.
 * Each recommendation comes in as a nullable argument, and a section appears only when its
 * argument is non-null. Every section gets the same dispatchEvent callback, so section events
 * reach the same handler as the rest of the list.
 */
package kr.co.dralero.valrazo.presentation.shopping.adapter

import androidx.compose.foundation.layout.Column
import app.databinding.ItemRecommendationListBinding
import kr.co.dralero.valrazo.presentation.shopping.adapter.ShoppingRecommendationAdapter.RecommendationViewHolder
import kr.co.dralero.valrazo.presentation.shopping.view.compose.*
import kr.co.valrazo.designsystem.foundation.spacing.Spacing
import kr.co.valrazo.designsystem.foundation.spacing.VerticalSpacer
import model.RealtimeBestRecommendation
import mvi.MviState

class RecommendationListViewHolder(
    private val binding: ItemRecommendationListBinding,
) : RecommendationViewHolder(binding.root) {

    fun bindRecommendations(
        personalizedRecommendation: RealtimeBestRecommendation?,
        mdRecommendation: RealtimeBestRecommendation?,
        onlyValraZoRecommendation: RealtimeBestRecommendation?,
        realtimeBestRecommendation: RealtimeBestRecommendation?,
        frugalRecommendation: RealtimeBestRecommendation?,
        dailySpecialRecommendation: RealtimeBestRecommendation?,
        onePlusOneRecommendation: RealtimeBestRecommendation?,
        hotRankingRecommendation: RealtimeBestRecommendation?,
        marketing1Recommendation: RealtimeBestRecommendation?,
        marketing2Recommendation: RealtimeBestRecommendation?,
        dispatchEvent: (MviState) -> Unit,
    ) {
        // Calling setContent again on rebind replaces the whole column, so sections that became
        // null disappear.
        binding.composeView.setContent {
            // The display order here is fixed and differs from the parameter order: daily special,
            // only, frugal, MD, personalized, realtime best, 1+1, hot ranking, then the two
            // marketing slots.
            Column {
                // A null section is skipped together with its spacers, so no empty gap is left. A
                // present section gets 16 of space above it and 32 below, which adds up to 48
                // between two neighbouring sections.
                dailySpecialRecommendation?.run {
                    VerticalSpacer(Spacing.SPACING_16)
                    DailySpecialRecommendationSection(this, dispatchEvent)
                    VerticalSpacer(Spacing.SPACING_32)
                }

                onlyValraZoRecommendation?.run {
                    VerticalSpacer(Spacing.SPACING_16)
                    OnlyValraZoRecommendationSection(this, dispatchEvent)
                    VerticalSpacer(Spacing.SPACING_32)
                }

                frugalRecommendation?.run {
                    VerticalSpacer(Spacing.SPACING_16)
                    FrugalRecommendationSection(this, dispatchEvent)
                    VerticalSpacer(Spacing.SPACING_32)
                }

                mdRecommendation?.run {
                    VerticalSpacer(Spacing.SPACING_16)
                    MdRecommendationSection(this, dispatchEvent)
                    VerticalSpacer(Spacing.SPACING_32)
                }

                personalizedRecommendation?.run {
                    VerticalSpacer(Spacing.SPACING_16)
                    PersonalizedRecommendationSection(this, dispatchEvent)
                    VerticalSpacer(Spacing.SPACING_32)
                }

                realtimeBestRecommendation?.run {
                    VerticalSpacer(Spacing.SPACING_16)
                    RealtimeBestRecommendationSection(this, dispatchEvent)
                    VerticalSpacer(Spacing.SPACING_32)
                }

                onePlusOneRecommendation?.run {
                    VerticalSpacer(Spacing.SPACING_16)
                    OnePlusOneRecommendationSection(this, dispatchEvent)
                    VerticalSpacer(Spacing.SPACING_32)
                }

                hotRankingRecommendation?.run {
                    VerticalSpacer(Spacing.SPACING_16)
                    HotRankingRecommendationSection(this, dispatchEvent)
                    VerticalSpacer(Spacing.SPACING_32)
                }

                marketing1Recommendation?.run {
                    VerticalSpacer(Spacing.SPACING_16)
                    // Both marketing slots use the same composable and differ only in the data
                    // passed to it.
                    MarketingRecommendationSection(this, dispatchEvent)
                    VerticalSpacer(Spacing.SPACING_32)
                }

                // If both marketing recommendations are present, they appear one after the other
                // with the same spacing as the other sections.
                marketing2Recommendation?.run {
                    VerticalSpacer(Spacing.SPACING_16)
                    MarketingRecommendationSection(this, dispatchEvent)
                    VerticalSpacer(Spacing.SPACING_32)
                }
            }
        }
    }
}
