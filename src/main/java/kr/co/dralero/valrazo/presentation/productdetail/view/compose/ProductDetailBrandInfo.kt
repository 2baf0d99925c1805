/*
 * Shows a brand name followed by a small arrow icon in one row, and passes the brand to onClick
 * when either of them is tapped. The Row itself has no click handler; only the name and the icon
 * carry one.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import brand.Brand
import colors.TextColorTokens
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import typography.AppTheme
import typography.toTextStyle

@Composable
fun ProductDetailBrandInfo(
    brand: Brand,
    onClick: (Brand) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // weight(1f, false) lets the name shrink and ellipsize when space is short. Without fill,
        // it keeps only the width it needs, so the icon sits right after the name instead of at
        // the far end of the row.
        Text(
            modifier = Modifier
                .clickable(onClick = { onClick(brand) })
                .weight(1f, false),
            text = brand.name,
            style = AppTheme.bodyTypography.toTextStyle(TextColorTokens.secondary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        Icon(
            imageVector = ImageVector.vectorResource(id = IconSet.Glyph.ArrowRight.iconRes),
            contentDescription = null,
            tint = TextColorTokens.secondary,
            modifier = Modifier
                .clickable(onClick = { onClick(brand) })
                .size(16.dp)
        )
    }
}
