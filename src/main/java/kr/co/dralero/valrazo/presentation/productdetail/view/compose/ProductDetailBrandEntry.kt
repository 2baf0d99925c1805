/*
 * Draws a tappable brand row for the product detail screen: a round brand image, the brand name
 * with a count line beneath it, and a brand hall button. The whole row and the button share one
 * onClick, so either tap runs the same action. The count line joins the favorite count and the
 * product count with a separator. It drops the favorite part when that count is zero or less. Each
 * text keeps to one line and ends in an ellipsis when cut.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import entity.BrandHallBanner
import buttonstyle.ButtonIcon
import buttonstyle.ButtonSize
import buttonstyle.ButtonState
import buttonstyle.ButtonVariant
import colors.AppColors
import colors.BackgroundColorTokens
import colors.TextColorTokens
import imageconfig.ImageSize
import kr.co.dralero.valrazo.presentation.image.coil.CoilImage
import kr.co.valrazo.designsystem.component.button.AppButton
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import placeholder.BrandPlaceholder
import resources.StringResources
import typography.AppTheme
import typography.toTextStyle

@Composable
internal fun ProductDetailBrandEntry(
    brand: BrandHallBanner,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here: clickable comes before background and padding, so the padded
    // area is tappable too, and the passed modifier is applied first.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .background(color = AppColors.background)
            .padding(horizontal = 20.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The same placeholder drawable is shown while loading and after a failed load; the border
        // is drawn before the clip, both on a 40 dp circle.
        CoilImage(
            model = brand.imageUrl,
            contentDescription = null,
            imageSize = ImageSize.S,
            modifier = Modifier
                .size(40.dp)
                .border(width = 1.dp, color = BackgroundColorTokens.border, shape = CircleShape)
                .clip(shape = CircleShape),
            placeholder = painterResource(id = BrandPlaceholder.resId),
            error = painterResource(id = BrandPlaceholder.resId)
        )

        // Weight 1 gives this column all the width left after the image and the button, so a long
        // name ellipsizes instead of pushing the button off the row.
        Column(
            modifier = Modifier.weight(1F),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = brand.name,
                style = AppTheme.labelTypography.toTextStyle(TextColorTokens.primary),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            Text(
                text = buildString {
                    // For example, favoriteCount 3 and productCount 10 give the favorite text, the
                    // separator, then the product text. With favoriteCount 0, only the product
                    // text is shown.
                    if (brand.favoriteCount > 0) {
                        append(
                            stringResource(
                                id = StringResources.favorite_count,
                                brand.favoriteCount
                            )
                        )
                        append(" ∙ ")
                    }

                    append(
                        stringResource(
                            id = StringResources.product_count,
                            brand.productCount
                        )
                    )
                },
                style = AppTheme.captionTypography.toTextStyle(TextColorTokens.tertiary),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }

        // Uses the same onClick as the row.
        AppButton(
            variant = ButtonVariant.Secondary,
            size = ButtonSize.S,
            state = ButtonState.Enabled,
            text = stringResource(id = StringResources.brand_hall),
            iconLeft = ButtonIcon.Design(IconSet.Glyph.ArrowRight),
            onClick = onClick,
        )
    }
}
