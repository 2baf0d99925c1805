/*
 * Renders a bottom sheet that lists vote categories and reports which one the user taps.
 * CommunityCategoryBottomSheet draws a title, then one CategoryItem row per category in list
 * order, and highlights the row whose category equals selectedCategory. Each row's click runs a
 * CategorySelectAction that passes that row's category to onSelect. The sheet keeps no selection
 * state of its own, so the caller must update selectedCategory for the highlight to move.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.write

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import bs.BackgroundColorTokens
import bs.TextColorTokens
import bs.selectedTint
import es.AppTypography
import es.textStyleOf
import kr.co.dralero.valrazo.presentation.image.coil.CoilImage
import kr.co.valrazo.designsystem.component.title.Title
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import kr.co.valrazo.designsystem.foundation.spacing.Space
import kr.co.valrazo.designsystem.foundation.spacing.Spacing
import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetState
import kr.co.valrazo.designsystem.template.bottomSheet.HDSBottomSheet
import imageconfig.ImageSize
import vote.VoteCategory
import zn.R
import titlestyle.TitleDescription
import titlestyle.TitleType

/**
 * With a null selectedCategory no row is highlighted, and an empty categories list leaves only the
 * title and spacing.
 */
@Composable
fun CommunityCategoryBottomSheet(
    sheetState: BottomSheetState,
    selectedCategory: VoteCategory?,
    categories: List<VoteCategory>,
    onSelect: (VoteCategory) -> Unit,
    onImpression: () -> Unit,
) {
    HDSBottomSheet(
        state = sheetState,
        onVisibilityChange = visibility@{ isVisible ->
            if (!isVisible) return@visibility
            // Reached only when the sheet reports that it became visible; a hide returns early, so
            // hiding never calls onImpression.
            onImpression()
        },
        content = {
            Title(
                text = stringResource(R.string.community_category_select_title),
                textType = TitleType.M,
                description = TitleDescription.Plain(
                    stringResource(R.string.community_category_select_sub_title),
                ),
            )

            Space(Spacing.SPACING_16)

            categories.forEach { category ->
                CategoryItem(
                    category = category,
                    isSelected = category == selectedCategory,
                    onClick = CategorySelectAction(onSelect, category),
                )
            }

            Space(Spacing.SPACING_24)
        },
    )
}

/**
 * Draws one row with a round icon, the name and description, and a check mark when selected; the
 * whole row is the click target.
 */
@Composable
private fun CategoryItem(
    category: VoteCategory,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable comes before padding, so the padded area also takes taps, and heightIn keeps the
    // row at least 72dp tall even with an empty description.
    Row(
        modifier = modifier
            .heightIn(min = 72.dp)
            .clickable(onClick = onClick)
            .padding(start = 20.dp, top = 14.dp, end = 16.dp, bottom = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 40dp circle with 8dp padding on each side leaves exactly 24dp, which is the size given
        // to the image inside.
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(
                    color = BackgroundColorTokens.iconBackground,
                    shape = CircleShape,
                )
                .padding(8.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The same placeholder drawable shows while loading and on failure; the image is
            // decorative, so it has no content description.
            CoilImage(
                model = category.imageUrl,
                contentDescription = null,
                imageSize = ImageSize.S,
                modifier = Modifier.size(24.dp).clip(CircleShape),
                placeholder = painterResource(R.drawable.img_placeholder),
                error = painterResource(R.drawable.img_placeholder),
            )
        }
        Spacer(Modifier.size(8.dp))
        // weight(1f) gives the texts all the width left after the icon and the optional check,
        // which pushes the check to the end of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            Text(
                text = category.name,
                style = when {
                    // Selection changes only the name's typography to the emphasized label; the
                    // colour stays primary in both cases.
                    isSelected -> textStyleOf(AppTypography.labelEmphasized, TextColorTokens.primary)
                    else -> textStyleOf(AppTypography.label, TextColorTokens.primary)
                },
            )
            // A null description becomes an empty string, so the second line is still laid out but
            // shows nothing.
            Text(
                text = category.description.orEmpty(),
                style = textStyleOf(AppTypography.caption, TextColorTokens.secondary),
            )
        }
        // Unselected rows leave out both the spacer and the icon, so their text column reaches the
        // end padding.
        if (isSelected) {
            Spacer(Modifier.size(16.dp))
            Icon(
                imageVector = ImageVector.vectorResource(id = IconSet.Icons.CheckLine.iconRes),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = selectedTint,
            )
        }
    }
}
