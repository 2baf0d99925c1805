/*
 * Shows the AI recommendation heading as a Compose title inside a view-based recycler row, built
 * from the user's nickname followed by a fixed localized suffix.
 */
package kr.co.dralero.valrazo.presentation.shopping.adapter

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import app.databinding.ItemAiRecommendationTitleBinding
import kr.co.dralero.valrazo.presentation.shopping.adapter.ShoppingRecommendationAdapter.RecommendationViewHolder
import kr.co.valrazo.designsystem.component.title.Title
import kr.co.valrazo.designsystem.component.title.appendNickname
import resources.StringResources
import style.TitleStyle

class AiRecommendationTitleViewHolder(
    private val binding: ItemAiRecommendationTitleBinding,
) : RecommendationViewHolder(binding.root) {

    fun bind(
        nickname: String,
    ) {
        // Each bind replaces the ComposeView's content, so a recycled holder shows the new
        // nickname; stringResource works here because it runs inside this composable scope.
        binding.composeView.setContent {
            Title(
                buildAnnotatedString {
                    appendNickname(nickname)
                    append(stringResource(StringResources.shopping_ai_recommendation_title_postfix))
                },
                TitleStyle.M,
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 16.dp)
            )
        }
    }
}
