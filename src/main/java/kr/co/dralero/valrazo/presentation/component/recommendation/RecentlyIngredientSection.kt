package kr.co.dralero.valrazo.presentation.component.recommendation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import palette.TextColorTokens
import typography.AppTypography

/**
 * The ingredients of a recently viewed product that a recommendation is based on: a title, the
 * product's name and the subtitle when given, the ingredients' names, one a line, and a footer when there is one.
 */
@Composable
fun RecentlyIngredientSection(
    items: List<String>,
    title: String,
    modifier: Modifier = Modifier,
    subTitle: String = "",
    footerText: String = "",
    productName: String = "",
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(text = title, style = AppTypography.title.textStyle(TextColorTokens.primary))
        if (productName.isNotEmpty()) Text(text = productName, style = AppTypography.body1.textStyle(TextColorTokens.primary))
        if (subTitle.isNotEmpty()) Text(text = subTitle, style = AppTypography.body2.textStyle(TextColorTokens.tertiary))
        items.forEach { Text(text = it, style = AppTypography.body2.textStyle(TextColorTokens.secondary)) }
        if (footerText.isNotEmpty()) Text(text = footerText, style = AppTypography.caption.textStyle(TextColorTokens.tertiary))
    }
}
