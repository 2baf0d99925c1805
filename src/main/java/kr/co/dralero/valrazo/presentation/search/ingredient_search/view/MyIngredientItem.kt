/*
 * Draws one saved-ingredient row and a hint line that links to the my-page ingredient screen.
 * MyIngredientItem takes the fields of an IngredientFolderItem and passes them to three children
 * in a row: the icon box, the text column and the selection button. The current selection and the
 * expanded state are not kept here. The caller passes them in and gets changes back through
 * callbacks. IngredientTextItem shows an icon beside text from buildIngredientLinkText, where only
 * the first segment is a clickable link.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import bs.AppColors
import bs.TextColorTokens
import es.AppTheme
import es.textStyle
import kr.co.dralero.valrazo.common.extension.toCommaString
import kr.co.dralero.valrazo.presentation.inner_beauty.compare.view.clickableItem
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import wq.IngredientFolderItem
import zn.DrawableResources
import resources.StringResources

/**
 * Holds no state of its own. currentSelection, isExpanded and onExpandRequest go straight to
 * IngredientSelectionButton, and item.id is passed as ingredientMyPageIndex. The null default for
 * onExpandRequest is handed through unchanged.
 */
@Composable
fun MyIngredientItem(
    item: IngredientFolderItem,
    currentSelection: IngredientFilterType?,
    isExpanded: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    onSelectionChange: (IngredientFilterType?) -> Unit = {},
    onExpandRequest: (() -> Unit)? = null,
) {
    // clickableItem comes before padding, so the 20dp and 12dp padding is part of the tap area.
    // The info column uses weight(1f), so it takes whatever width the 40dp icon box and the button
    // leave after the 8dp gaps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickableItem(onClick)
            .padding(horizontal = 20.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // 아이콘 박스
        IngredientIconBox(isIncluded = item.isIncluded)

        // 텍스트 정보
        IngredientInfo(
            name = item.name,
            subName = item.subName,
            count = item.count,
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp),
        )

        // 포함/제외 선택 버튼
        IngredientSelectionButton(
            currentSelection = currentSelection,
            onSelectionChange = onSelectionChange,
            isExpanded = isExpanded,
            onExpandRequest = onExpandRequest,
            ingredientMyPageIndex = item.id,
        )
    }
}

// 포함/제외 아이콘 박스
@Composable
private fun IngredientIconBox(isIncluded: Boolean, modifier: Modifier = Modifier) {
    // One isIncluded flag picks the background, the drawable and the content description together,
    // so all three always agree.
    val bg = if (isIncluded) AppColors.includedBackground() else AppColors.excludedBackground()
    val iconRes = if (isIncluded) DrawableResources.ic_3d_thumbsup else DrawableResources.ic_3d_thumbsdown
    Box(
        modifier = modifier
            .size(40.dp)
            .background(bg, RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.Center,
    ) {
        // The 24dp image is centred in the 40dp box, which leaves 8dp of background on each side.
        Image(
            painter = painterResource(iconRes),
            contentDescription = if (isIncluded) "포함" else "제외",
            modifier = Modifier.size(24.dp),
        )
    }
}

// 이름 + 카운트 + chevron + subName
@Composable
private fun IngredientInfo(name: String, subName: String, count: Int, modifier: Modifier = Modifier) {
    // Within the top row, the name uses weight(1f, fill = false). It shrinks to its content so the
    // count and chevron sit right after it, but a long name is capped at the leftover width and
    // cut to one line with an ellipsis. The count text is formatted by toCommaString, and subName
    // may wrap to two lines before it is cut.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically),
    ) {
        // 이름 + 카운트 + chevron row
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 이름
            Text(
                text = name,
                modifier = Modifier.weight(1f, fill = false),
                style = textStyle(AppTheme.typography(), TextColorTokens.nameColor()),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // 카운트
            Text(
                text = count.toCommaString(),
                modifier = Modifier.padding(start = 6.dp),
                style = textStyle(AppTheme.typography(), TextColorTokens.countColor()),
            )
            // chevron
            Icon(
                painter = IconSet.DesignIcons.ArrowRight.painterResource(),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = AppColors.iconTint(),
            )
        }
        // subName
        Text(
            text = subName,
            style = textStyle(AppTheme.smallTypography(), TextColorTokens.subNameColor()),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

// 마이페이지 성분 링크 안내 텍스트 아이템
@Composable
fun IngredientTextItem(onClickMyPageIngredient: () -> Unit, modifier: Modifier = Modifier) {
    // Only the bottom gets vertical padding, so the line sits flush against whatever is above it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is tinted with the same linkColor token as the text.
        Icon(
            painter = IconSet.DesignIcons.MyActive.painterResource(),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = TextColorTokens.linkColor(),
        )
        // 마이페이지 성분 링크(underline) + 나머지 텍스트
        Text(
            text = buildIngredientLinkText(onClickMyPageIngredient = onClickMyPageIngredient),
            style = textStyle(AppTheme.linkTypography(), TextColorTokens.linkColor()),
        )
    }
}

// 밑줄 친 마이페이지 성분 링크 + 안내 문구
@Composable
private fun buildIngredientLinkText(onClickMyPageIngredient: () -> Unit): AnnotatedString = buildAnnotatedString {
    // The tag names the annotation. The listener ignores the annotation it receives and only calls
    // onClickMyPageIngredient.
    val linkAnnotation = LinkAnnotation.Clickable(
        tag = "MyPageIngredient",
        linkInteractionListener = { onClickMyPageIngredient() },
    )

    // Everything appended between pushLink and pop falls inside this link range and is clickable.
    pushLink(linkAnnotation)

    // The span style copies the outer Text style and adds an underline, so only the link part
    // looks different.
    withStyle(
        textStyle(AppTheme.linkTypography(), TextColorTokens.linkColor()).toSpanStyle()
            .copy(textDecoration = TextDecoration.Underline),
    ) {
        // This is a composable helper because stringResource and the AppTheme reads need a
        // composition, and the string is rebuilt on each recomposition.
        append(stringResource(StringResources.simple_search_input_bottom_sheet_link_my_page_ingredient))
    }

    // Closing the link here keeps the two following strings plain and not clickable.
    pop()
    // The first plain string joins directly after the link text with no separator.
    append(stringResource(StringResources.simple_search_input_bottom_sheet_my_page_ingredient1))
    // A single space is added before the second plain string.
    append(" " + stringResource(StringResources.simple_search_input_bottom_sheet_my_page_ingredient2))
}
