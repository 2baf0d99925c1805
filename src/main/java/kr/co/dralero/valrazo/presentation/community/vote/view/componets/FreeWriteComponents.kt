/*
 * Renders a community free-write post card in Jetpack Compose. FreeWritePost draws the card frame
 * and header from a VoteItem.FreeWrite: a profile circle, the nickname, the formatted creation
 * date, and either a delete or a more icon. It then passes the post's category, text, image and
 * counters to FreeWriteContent for the body. Neither composable holds state of its own. Taps are
 * sent to the caller through uiEvent, together with the same state object, so the caller decides
 * what delete or more does.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view.componets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import badge.BadgeColor
import badge.BadgeShape
import badge.BadgeSize
import buttonstyle.ButtonIcon
import button.ButtonSize
import button.ButtonState
import button.ButtonType
import imageconfig.ImageSize
import kr.co.dralero.valrazo.presentation.image.coil.CoilImage
import kr.co.valrazo.designsystem.component.badge.Badge
import kr.co.valrazo.designsystem.component.button.LabelButton
import kr.co.valrazo.designsystem.extentions.noRippleClickable
import kr.co.valrazo.designsystem.foundation.icon.AppIcons
import kr.co.valrazo.designsystem.foundation.shadow.dropShadow
import kr.co.valrazo.designsystem.foundation.spacing.Spacing
import kr.co.valrazo.designsystem.foundation.spacing.SpacingColumn
import palette.IconColor
import palette.SurfaceColor
import palette.TextColors
import resources.R
import shadow.ShadowStyle
import typography.AppTypography
import typography.textStyle
import vote.VoteItem

/**
 * Lays out the post body from top to bottom: an optional category badge, the title, up to two
 * lines of content beside an optional thumbnail, and a row of view and reply counters. The counts
 * arrive as preformatted strings, so no number formatting happens here.
 */
@Composable
fun FreeWriteContent(
    categoryName: String?,
    title: String,
    content: String,
    replyCount: String,
    hitCount: String,
    imageUrl: Any? = null,
    showReplyCount: Boolean,
    showHitCount: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // The badge and its 4dp gap are skipped only when categoryName is null; an empty string
        // still draws an empty badge.
        categoryName?.let {
            Badge(BadgeShape.RECTANGLE, BadgeSize.S, BadgeColor.LIGHT_GRAY, text = categoryName)
            Spacer(modifier = Modifier.height(4.dp))
        }
        Text(
            text = title,
            style = textStyle(AppTypography.title, TextColors.primary)
        )
        Spacer(modifier = Modifier.height(4.dp))
        Row {
            // weight(1f) gives the text whatever width is left after the thumbnail. The 64dp image
            // therefore keeps its size, and long content is cut off with an ellipsis after two
            // lines instead of pushing the image out of the row.
            Text(
                text = content,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = textStyle(AppTypography.body, TextColors.primary)
            )
            // imageUrl is typed Any? and is passed to CoilImage unchanged. When it is null, both
            // the 8dp gap and the image are left out, so the text spans the full width.
            imageUrl?.let {
                Spacer(modifier = Modifier.width(8.dp))
                CoilImage(
                    imageUrl,
                    null,
                    ImageSize.S,
                    modifier = Modifier
                        .size(64.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.Crop
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        Row(verticalAlignment = Alignment.CenterVertically) {
            // The zero check is an exact string comparison. For example, "12" is shown as "12",
            // while "0" shows only the eye icon with an empty label. A value such as "00" would
            // still be shown as text.
            if (showHitCount) {
                LabelButton(
                    if (hitCount != "0") hitCount else "",
                    ButtonType.Secondary,
                    ButtonSize.S,
                    ButtonState.Enabled,
                    icon = ButtonIcon.Leading(AppIcons.Glyph.EyeLined)
                )
                // This gap sits inside the hit-count branch, so when the view counter is hidden
                // the reply counter starts at the left edge with no leading space.
                Spacer(modifier = Modifier.width(8.dp))
            }
            if (showReplyCount) {
                LabelButton(
                    if (replyCount != "0") replyCount else "",
                    ButtonType.Secondary,
                    ButtonSize.S,
                    ButtonState.Enabled,
                    icon = ButtonIcon.Leading(AppIcons.Glyph.Comment)
                )
            }

        }
    }

}

/**
 * Builds the full card for one free-write item and reports header icon taps through uiEvent. The
 * body is delegated to FreeWriteContent.
 */
@Composable
fun FreeWritePost(
    state: VoteItem.FreeWrite,
    modifier: Modifier = Modifier,
    uiEvent: (FreeWritePostUiEvent) -> Unit
) {
    // Modifier order matters here. The shadow is applied before the rounded background so it draws
    // behind the surface, and padding comes last so the 20dp inset falls inside the background.
    Column(
        modifier = modifier
            .dropShadow(ShadowStyle.CARD, 16.dp)
            .background(SurfaceColor, RoundedCornerShape(16.dp))
            .padding(20.dp),
        content = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The 44dp colored circle behind the 40dp clipped avatar leaves a 2dp ring on
                    // each side. The ring uses profileColor, or SurfaceColor when profileColor is
                    // null, so the ring then blends into the card.
                    Box(
                        modifier = Modifier
                            .size(44.dp)
                            .background(
                                color = state.profileColor ?: SurfaceColor,
                                shape = CircleShape
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        CoilImage(
                            state.profileImageUrl,
                            null,
                            ImageSize.S,
                            modifier = Modifier
                                .size(40.dp)
                                .clip(CircleShape)
                        )
                    }

                    Spacer(modifier = Modifier.width(8.dp))

                    // The date text comes from VoteItem.formatDate applied to createdAt; the raw
                    // value is never displayed.
                    Column(
                        content = {
                            Text(
                                text = state.nickname,
                                style = textStyle(AppTypography.subtitle).copy(color = TextColors.secondary)
                            )// nickname
                            Text(
                                text = VoteItem.formatDate(state.createdAt),
                                style = textStyle(AppTypography.caption).copy(color = TextColors.secondary)
                            )
                        }
                    )
                }

                // isDeletable decides which single action icon appears. A deletable post shows a
                // 20dp delete icon that sends DeleteClicked; any other post shows a 24dp more icon
                // that sends MoreClicked. In both branches a weight spacer pushes the icon to the
                // right edge.
                if (state.isDeletable) {
                    Spacer(modifier = Modifier.weight(1f))
                    Icon(
                        painter = painterResource(R.drawable.ic_vote_delete),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .noRippleClickable {
                                uiEvent(FreeWritePostUiEvent.DeleteClicked(state))
                            },
                        tint = IconColor
                    )
                } else {
                    Spacer(modifier = Modifier.weight(1f))
                    Icon(
                        painter = AppIcons.Glyph.More.painterResource(),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .noRippleClickable {
                                uiEvent(FreeWritePostUiEvent.MoreClicked(state))
                            },
                        tint = IconColor
                    )
                }

            }
            SpacingColumn(Spacing.SPACING_16)

            // 내용
            FreeWriteContent(
                categoryName = state.categoryName,
                title = state.title,
                content = state.content,
                replyCount = state.replyCount,
                hitCount = state.hitCount,
                imageUrl = state.imageUrl,
                showReplyCount = state.showReplyCount,
                showHitCount = state.showHitCount
            )
        },
    )
}
