package kr.co.valrazo.designsystem.simulator.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import badgestyle.BadgeColor
import badgestyle.BadgeShape
import badgestyle.BadgeSize
import kr.co.valrazo.designsystem.component.badge.Badge
import palette.AppColors
import palette.TextColorTokens
import typography.AppTheme

object ComponentSample {
    /** A card: badge, title and text on a raised surface. */
    @Composable
    fun ComponentScreen(modifier: Modifier) {
        val shape = RoundedCornerShape(12.dp)
        Column(modifier = modifier.fillMaxSize().background(AppColors.screenBackground()).padding(16.dp)) {
            Column(
                modifier = Modifier.fillMaxWidth().shadow(4.dp, shape).background(AppColors.cardBackground(), shape).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Badge(BadgeShape.RECTANGLE, BadgeSize.S, BadgeColor.LIGHT_MINT, text = "NEW")
                Text(text = "Card title", style = AppTheme.title().textStyle(TextColorTokens.primary))
                Text(text = "Cards group a short text and its actions.", style = AppTheme.body.textStyle(TextColorTokens.secondary))
            }
        }
    }
}
