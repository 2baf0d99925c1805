/*
 * Draws a white column that holds either a tinted banner with an icon and bold text, or a thin
 * full-width divider. FoodCompareBanner builds the banner from fixed resources and reads no state.
 * ProductAction chooses between the two from three flags passed in by its caller, and shows
 * neither when compare and favorite are both off.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import designsystem.BackgroundColorTokens
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.dpFromInt
import resources.DrawableResources
import resources.StringResources

@Composable
fun FoodCompareBanner() {
    val foodCompareIcon = painterResource(id = DrawableResources.ic_inner_capsule)
    val foodCompareText = stringResource(
        id = StringResources.productaction_foodcomparebanner
    )

    // Modifier order matters here: the background comes before the padding, so the tint fills the
    // whole 40dp strip. wrapContentWidth then centres the icon-and-text group, which leaves
    // Arrangement.Start only packing the children together inside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(Color(0xFFFFF5DC))
            .padding(horizontal = 16.dp)
            .wrapContentWidth(Alignment.CenterHorizontally),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null description marks the icon as decorative, and Color.Unspecified keeps the
        // drawable's own colours instead of tinting it.
        Icon(
            painter = foodCompareIcon,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = foodCompareText,
            color = Color(0xFFFF961E),
            fontSize = 14.dpFromInt(),
            fontWeight = FontWeight.Bold
        )
    }
}

@Composable
fun ProductAction(
    showCompare: Boolean,
    showFavorite: Boolean,
    showFoodCompareBanner: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The banner flag matters only when compare or favorite is on. For example, compare=false,
        // favorite=false and banner=true renders an empty white column.
        if (showCompare || showFavorite) {
            if (showFoodCompareBanner) {
                FoodCompareBanner()
            } else {
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = BackgroundColorTokens.dividerColor
                )
            }
        }
    }
}
