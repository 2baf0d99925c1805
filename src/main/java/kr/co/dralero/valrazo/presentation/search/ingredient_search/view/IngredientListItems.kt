/*
 * Draws the rows of an ingredient search list in Compose, one layout per kind of
 * IngredientListItem. The public IngredientListItem entry point turns the caller's nullable
 * Boolean selection into an IngredientFilterType and routes the row's selection changes back to
 * three separate callbacks. Default and skin-type rows share the EWG badge, a tappable name with
 * arrow, and IngredientSelectionButton; folder rows only navigate. The rows hold no state of their
 * own: selection, expansion and every tap are passed in as values and lambdas, so the caller must
 * recompose with new values for anything to change.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import palette.AppColors
import typography.AppTheme
import typography.textStyle
import kr.co.dralero.valrazo.presentation.inner_beauty.compare.view.clickableItem
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import model.EwgGrade
import ingredient.IngredientListItem

@Composable
private fun EwgGradeBadge(
    grade: String?,
    modifier: Modifier = Modifier,
) {
    // Null or blank grades show "-", and underscores become hyphens, so a grade of "A_B" is shown
    // as "A-B".
    val text = grade?.takeIf { it.isNotBlank() }?.replace("_", "-") ?: "-"
    // If EwgGrade.fromValue gives null, the composable returns before emitting the Box, so no
    // badge and no space are drawn for that row.
    val badgeColor = when (EwgGrade.fromValue(grade) ?: return) {
        EwgGrade.GREEN -> AppColors.ewgGreen()
        EwgGrade.YELLOW -> AppColors.ewgYellow()
        EwgGrade.RED -> AppColors.ewgRed()
        EwgGrade.NONE -> AppColors.ewgNone()
    }

    Box(
        modifier = modifier
            .size(24.dp)
            .background(badgeColor, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            style = AppTheme.badgeText().textStyle(AppColors.white()),
        )
    }
}

@Composable
fun IngredientListItemDefault(
    item: IngredientListItem.DefaultItem,
    currentSelection: IngredientFilterType?,
    isExpanded: Boolean,
    onExpandRequest: () -> Unit,
    onSelectionChange: (IngredientFilterType?) -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The row itself has no click handler, so taps on the badge or the selection button never open
    // the detail page.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = AppColors.white())
            .padding(horizontal = 20.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        EwgGradeBadge(item.grade)
        // The weight makes this inner row take whatever width the badge and selection button leave
        // over, and the end padding keeps the arrow off the button.
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With fill = false the name only takes the width it needs, so the arrow sits right
            // after a short name; a long name shrinks and ellipsizes, leaving room for the arrow.
            Text(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .clickableItem(onClick),
                text = item.name,
                style = AppTheme.bodyText().textStyle(AppColors.textPrimary()),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // The arrow carries the same onClick as the name, so either can be tapped; the 2.dp
            // gap between them is not clickable.
            Icon(
                modifier = Modifier
                    .size(16.dp)
                    .clickableItem(onClick),
                painter = IconSet.ValrazoIcons.ArrowRight.painterResource(),
                tint = AppColors.iconGray(),
                contentDescription = null,
            )
        }

        IngredientSelectionButton(
            currentSelection = currentSelection,
            onSelectionChange = onSelectionChange,
            isExpanded = isExpanded,
            onExpandRequest = onExpandRequest,
        )
    }
}

@Composable
fun IngredientListItemFolder(
    item: IngredientListItem.FolderItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Because clickableItem comes before padding, the padded area is inside the tappable region,
    // so the whole row opens the folder.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = AppColors.white())
            .clickableItem(onClick)
            .padding(horizontal = 20.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            modifier = Modifier.size(24.dp),
            painter = IconSet.ValrazoIcons.Folder.painterResource(),
            tint = AppColors.folderIcon(),
            contentDescription = null,
        )

        // A full weight on the name pushes the trailing arrow to the row's end, whatever the
        // name's length.
        Text(
            modifier = Modifier.weight(1f),
            text = item.name,
            style = AppTheme.bodyText().textStyle(AppColors.textPrimary()),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        Icon(
            modifier = Modifier
                .padding(start = 8.dp)
                .size(24.dp),
            painter = IconSet.ValrazoIcons.ArrowRight.painterResource(),
            tint = AppColors.iconGray(),
            contentDescription = null,
        )
    }
}

@Composable
fun IngredientListItemWithSkinType(
    item: IngredientListItem.SkinTypeItem,
    currentSelection: IngredientFilterType?,
    isExpanded: Boolean,
    onExpandRequest: () -> Unit,
    onSelectionChange: (IngredientFilterType?) -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = AppColors.white())
            .padding(horizontal = 20.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        EwgGradeBadge(item.grade)

        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp),
        ) {
            // The label is not clickable and is tinted blue when the item is highlighted, else
            // with the EWG red color.
            Text(
                text = item.name,
                style = AppTheme.labelText()
                    .textStyle(
                        if (item.isHighlighted) AppColors.textBlue() else AppColors.ewgRed(),
                    ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // Only the description line with its arrow opens the detail page; the label above it
            // and the selection button do not.
            Row(
                modifier = Modifier.clickableItem(onClick),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // As in the default row, fill = false keeps the arrow beside a short description
                // while a long one ellipsizes.
                Text(
                    modifier = Modifier.weight(1f, fill = false),
                    text = item.description,
                    style = AppTheme.bodyText().textStyle(AppColors.textPrimary()),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

                Icon(
                    modifier = Modifier.size(16.dp),
                    painter = IconSet.ValrazoIcons.ArrowRight.painterResource(),
                    tint = AppColors.iconGray(),
                    contentDescription = null,
                )
            }
        }

        IngredientSelectionButton(
            currentSelection = currentSelection,
            onSelectionChange = onSelectionChange,
            isExpanded = isExpanded,
            onExpandRequest = onExpandRequest,
        )
    }
}

/** One row of a folder's page, by its kind; [isSelected]: true included, false excluded, null not chosen. */
@Composable
fun IngredientListItem(
    item: IngredientListItem,
    isSelected: Boolean?,
    isExpanded: Boolean,
    onExpandRequest: () -> Unit,
    onIngredientIncluded: () -> Unit,
    onIngredientExcluded: () -> Unit,
    onSelectionClear: () -> Unit,
    onIngredientDetailPage: () -> Unit,
    onIngredientFolderDetailPage: () -> Unit,
) {
    // Maps true to INCLUDE, false to EXCLUDE and null to null, so a row with no choice shows no
    // selection.
    val selection = isSelected?.let { if (it) IngredientFilterType.INCLUDE else IngredientFilterType.EXCLUDE }
    // Reverses that mapping for the button: choosing INCLUDE calls onIngredientIncluded, EXCLUDE
    // calls onIngredientExcluded, and null (cleared) calls onSelectionClear.
    val onSelectionChange: (IngredientFilterType?) -> Unit = {
        when (it) {
            IngredientFilterType.INCLUDE -> onIngredientIncluded()
            IngredientFilterType.EXCLUDE -> onIngredientExcluded()
            null -> onSelectionClear()
        }
    }
    // Folder rows take only the folder callback; the selection, expansion and include or exclude
    // callbacks are unused for them.
    when (item) {
        is IngredientListItem.DefaultItem ->
            IngredientListItemDefault(item, selection, isExpanded, onExpandRequest, onSelectionChange, onIngredientDetailPage)
        is IngredientListItem.SkinTypeItem ->
            IngredientListItemWithSkinType(item, selection, isExpanded, onExpandRequest, onSelectionChange, onIngredientDetailPage)
        is IngredientListItem.FolderItem -> IngredientListItemFolder(item, onIngredientFolderDetailPage)
    }
}
