/*
 * Draws one comment in a community vote thread with Jetpack Compose. CommunityCommentItem shows
 * one of two layouts: a deleted-comment placeholder (avatar, time label and fixed text), or a
 * UserInfo header above a CommentContent body. Both layouts use Profile for the round avatar. None
 * of these composables hold state, and every tap goes out through the onClick callbacks, so the
 * caller decides what reply, more and delete actually do.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view.componets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import bs.AppColors
import bs.TextColorTokens
import es.AppTheme
import es.bind
import kr.co.dralero.valrazo.presentation.image.coil.CoilImage
import kr.co.dralero.valrazo.presentation.inner_beauty.compare.view.clickableItem as customClickable
import kr.co.valrazo.designsystem.component.badge.Badge
import kr.co.valrazo.designsystem.foundation.icon.ValrazoIcons
import imageconfig.ImageSize
import or.BadgeColor
import or.BadgeShape
import or.BadgeSize
import model.Comment
import zn.DrawableResources
import resources.StringResources

/**
 * Shows the comment text, with an optional leading mention, above a reply row that calls
 * onClickReply when tapped.
 */
@Composable
fun CommentContent(
    text: String,
    taggedNickname: String?,
    onClickReply: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {

        // Mentioned nickname, if any, precedes the comment body
        val annotated = buildAnnotatedString {
            // With taggedNickname "kim" and text "hi", the result is "@kim" in the mention color,
            // a plain space, then "hi" in the primary color. A null nickname drops both the prefix
            // and the space.
            if (taggedNickname != null) {
                withStyle(SpanStyle(color = AppColors.mention())) {
                    append("@$taggedNickname")
                }
                append(" ")
            }
            withStyle(SpanStyle(color = TextColorTokens.primary)) {
                append(text)
            }
        }

        // bind is called here without a color, so the colors come from the spans built above.
        val typography = AppTheme.contentTypography
        Text(
            text = annotated,
            style = typography.bind()
        )

        // customClickable is on the Row, not the Icon, so a tap on either the reply icon or its
        // label calls onClickReply.
        Row(
            modifier = Modifier.customClickable(onClickReply),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(DrawableResources.ic_reply),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = AppColors.iconTint()
            )
            Text(
                text = stringResource(StringResources.apply_comment),
                style = AppTheme.captionTypography.bind(TextColorTokens.placeholder)
            )
        }
    }
}

/**
 * Lays out one comment inside 16dp vertical and 20dp horizontal padding. The caller's modifier is
 * applied before that padding.
 */
@Composable
fun CommunityCommentItem(
    comment: Comment,
    onClickMore: () -> Unit,
    onClickDelete: () -> Unit,
    onClickReply: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(vertical = 16.dp, horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // A deleted comment ignores nickname, text and all three callbacks, so it has no reply,
        // more or delete control.
        if (comment.isDeleted) {
            DeletedComment(
                profile = comment.profile,
                timeLabel = comment.timeLabel,
            )
        } else {
            UserInfo(
                profile = comment.profile,
                nickname = comment.nickname,
                timeLabel = comment.timeLabel,
                isWriter = comment.isWriter,
                isMine = comment.isMine,
                onClickMore = onClickMore,
                onClickDelete = onClickDelete
            )
            CommentContent(
                text = comment.text,
                taggedNickname = comment.taggedNick,
                onClickReply = onClickReply
            )
        }
    }
}

/**
 * Shows the avatar and time label of a deleted comment, with the fixed deleted-comment string
 * below in the secondary text color.
 */
@Composable
fun DeletedComment(
    profile: Comment.Profile,
    timeLabel: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Profile(profile)
            Text(
                text = timeLabel,
                style = AppTheme.bodyTypography.bind(TextColorTokens.placeholder),
            )
        }
        Text(
            text = stringResource(StringResources.deleted_comment),
            style = AppTheme.contentTypography.bind(TextColorTokens.secondary),
        )
    }
}

/**
 * Shows a 36dp round avatar. The background color is painted in a circle before the clip, so the
 * color shows through while the image loads or where it is transparent. The placeholder and error
 * use the same default drawable, so a loading image and a failed one look the same.
 */
@Composable
fun Profile(
    profile: Comment.Profile,
    modifier: Modifier = Modifier,
) {
    CoilImage(
        modifier = modifier
            .size(36.dp)
            .background(
                profile.backgroundColor,
                shape = CircleShape
            )
            .clip(shape = CircleShape),
        model = profile.imageUrl,
        imageSize = ImageSize.S,
        contentDescription = null,
        placeholder = painterResource(DrawableResources.icon_profile_a_3d),
        error = painterResource(DrawableResources.icon_profile_a_3d),
    )
}

/**
 * Builds the header row left to right: avatar, optional nickname, optional writer badge, optional
 * dot, time label, and one trailing action icon.
 */
@Composable
fun UserInfo(
    profile: Comment.Profile,
    nickname: String?,
    timeLabel: String,
    isWriter: Boolean,
    isMine: Boolean,
    onClickMore: () -> Unit,
    onClickDelete: () -> Unit,
    modifier: Modifier = Modifier,
){
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Profile(profile = profile)
        Spacer(modifier = Modifier.size(8.dp))
        // A null nickname hides the nickname text and, further down, the dot separator too. The
        // writer badge is checked on its own and can still appear without a nickname.
        if (nickname != null) {
            Text(
                text = nickname,
                style = AppTheme.captionTypography.bind(TextColorTokens.tertiary),
            )
        }

        if (isWriter) {
            // This 4dp gap exists only when the badge is shown, so a comment without the badge has
            // no extra space before the dot.
            Spacer(modifier = Modifier.size(4.dp))
            Badge(
                color = BadgeColor.DEEP_MINT,
                shape = BadgeShape.CAPSULE,
                size = BadgeSize.S,
                text = stringResource(StringResources.vote_writer),
            )
        }

        if (nickname != null) {
            Icon(
                modifier = Modifier.padding(horizontal = 4.dp),
                imageVector = ImageVector.vectorResource(DrawableResources.icon_dot),
                contentDescription = null,
                tint = TextColorTokens.tertiary
            )
        }

        // weight(1f) makes the time label take all remaining width, which pushes the trailing icon
        // to the right edge whatever the length of the nickname.
        Text(
            text = timeLabel,
            style = AppTheme.bodyTypography.bind(TextColorTokens.placeholder),
            modifier = Modifier.weight(1f),
        )

        Spacer(modifier = Modifier.size(8.dp))
        // Only one trailing action is ever shown: the delete icon on the user's own comments, the
        // more icon on everyone else's. Each icon calls its own callback through customClickable.
        if (isMine) {
            Icon(
                modifier = Modifier
                    .customClickable(onClickDelete)
                    .size(20.dp),
                imageVector = ImageVector.vectorResource(DrawableResources.ic_vote_delete),
                contentDescription = null,
                tint = TextColorTokens.tertiary
            )
        } else {
            Icon(
                modifier = Modifier
                    .customClickable(onClickMore)
                    .size(20.dp),
                imageVector = ImageVector.vectorResource(ValrazoIcons.General.More.iconRes),
                contentDescription = null,
                tint = TextColorTokens.tertiary
            )
        }
    }
}
