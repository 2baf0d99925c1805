/*
 * Renders a comment composer: a gradient strip over a surface-colored row holding the user's
 * avatar and a text input with a post button. CommunityCommentTextField takes a
 * CommentInputUiState and passes its text, tag nickname and loading flag down to CommentInput.
 * CommentInput keeps its own TextFieldValue and reports edits upward through onTextChange with the
 * "@nickname " prefix stripped. When a nickname is present, the field is pre-filled with that
 * prefix, which is drawn highlighted, and it takes focus one frame later. Backspace key-downs and
 * post taps go out through their own callbacks, and posting clears the local field before
 * onClickPost runs.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view.componets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import color.BackgroundColors
import color.BorderColors
import color.HighlightColor
import color.SurfaceColor
import color.TextColors
import imageconfig.ImageSize
import kotlinx.coroutines.android.awaitFrame
import kr.co.dralero.valrazo.presentation.image.coil.CoilImage
import kr.co.valrazo.designsystem.foundation.icon.DesignIcons
import model.Comment
import model.CommentInputUiState
import resource.R
import typography.AppTypography
import typography.toTextStyle

/**
 * The local textFieldValue is what the field displays; the text parameter only seeds it and
 * decides whether the hint or the post button is visible.
 */
@Composable
private fun CommentInput(
    text: String,
    tagNickName: String?,
    isCommentPostLoading: Boolean,
    onTextChange: (String) -> Unit,
    onClickBackspace: () -> Unit,
    onClickPost: () -> Unit,
    modifier: Modifier = Modifier
) {
    val focusRequester = remember { FocusRequester() }
    // Built even when tagNickName is null, but every use below sits behind a non-null check on
    // tagNickName.
    val taggedPrefix = "@$tagNickName"
    // With tag "kim" and text "hi" the field starts as "@kim hi"; with no tag it starts as the
    // plain text.
    val initialText = if (tagNickName != null) "$taggedPrefix $text" else text

    // Keyed only on tagNickName, so the state is rebuilt when the tag changes but not when the
    // parent's text changes. The cursor starts at the end, for example at offset 7 for "@kim hi".
    var textFieldValue by remember(tagNickName) {
        mutableStateOf(TextFieldValue(initialText, TextRange(initialText.length)))
    }

    // Wait one frame so the field is attached before requesting focus
    LaunchedEffect(tagNickName) {
        // A null or blank tag skips auto-focus, so the keyboard does not open on a plain comment.
        if (tagNickName.isNullOrBlank()) return@LaunchedEffect
        awaitFrame()
        focusRequester.requestFocus()
    }

    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier =
            modifier
                .border(1.dp, BorderColors.input, RoundedCornerShape(16.dp))
                .heightIn(min = 44.dp)
                .padding(start = 12.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
    ) {
        Box(
            modifier =
                Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
        ) {
            // Uses the parent's text, so the hint disappears only after onTextChange has updated
            // the state and this composable recomposes.
            val shouldShowHint = tagNickName.isNullOrBlank() && text.isEmpty()

            if (shouldShowHint) {
                Text(
                    text = stringResource(R.string.vote_comment_input_hint),
                    modifier =
                        Modifier.clickable {
                            // The hint overlaps the field inside the same Box, so tapping the hint
                            // moves focus into the field.
                            focusRequester.requestFocus()
                        },
                    style = AppTypography.body.toTextStyle(TextColors.placeholder)
                )
            }

            BasicTextField(
                value = textFieldValue,
                onValueChange = { newText ->
                    textFieldValue = newText
                    val textWithoutTag =
                        if (tagNickName != null) {
                            // Strips the prefix and one space when the field starts with them. For
                            // example, with tag "kim" the field "@kim hello" reports "hello".
                            newText.text.removePrefix("$taggedPrefix ")
                        } else {
                            // Without a tag, the full field text is reported unchanged.
                            newText.text
                        }
                    onTextChange(textWithoutTag)
                },
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .onKeyEvent { event ->
                            if (
                                event.key == Key.Backspace &&
                                event.type == KeyEventType.KeyDown
                            ) {
                                // Fires on every Backspace key-down, including when the field is
                                // already empty, so the parent can react (for example by dropping
                                // the tag).
                                onClickBackspace()
                            }
                            // Returning false leaves the event unconsumed, so the text field still
                            // deletes the character.
                            return@onKeyEvent false
                        },
                textStyle = AppTypography.body.toTextStyle(TextColors.primary),
                maxLines = 5,
                // Draws the "@nickname" prefix in the highlight color
                visualTransformation =
                    VisualTransformation { annotatedString ->
                        if (tagNickName != null && annotatedString.text.startsWith(taggedPrefix)) {
                            // The visible string keeps exactly the same characters and only gains
                            // a span style, which is why OffsetMapping.Identity keeps cursor and
                            // selection offsets correct. For "@kim hello", the first four
                            // characters get HighlightColor and " hello" stays plain.
                            val annotatedText =
                                buildAnnotatedString {
                                    withStyle(
                                        style =
                                            SpanStyle(
                                                color = HighlightColor
                                            )
                                    ) {
                                        append(taggedPrefix)
                                    }
                                    // Appends everything after the prefix, including the
                                    // separating space.
                                    append(annotatedString.text.drop(taggedPrefix.length))
                                }
                            TransformedText(annotatedText, OffsetMapping.Identity)
                        } else {
                            // If the user has edited part of the prefix away, the text no longer
                            // starts with it and is shown without highlighting.
                            TransformedText(annotatedString, OffsetMapping.Identity)
                        }
                    },
                cursorBrush = SolidColor(TextColors.cursor),
            )
        }

        // This is the exact negation of shouldShowHint, so in every state either the hint or the
        // post button is shown, never both.
        val shouldShowPostButton = tagNickName.isNullOrBlank().not() || text.isNotEmpty()

        if (shouldShowPostButton) {
            // The click clears the local field, including any tag prefix, before notifying the
            // parent. Because the state is keyed on tagNickName, a later tag change from the
            // parent rebuilds the field again.
            PostButton(
                isLoading = isCommentPostLoading,
                onClick = {
                    textFieldValue = textFieldValue.copy(text = "")
                    onClickPost()
                },
                modifier = Modifier.align(Alignment.Bottom)
            )
        }
    }
}

/**
 * Public entry point that lays out the avatar and the input from a single CommentInputUiState and
 * forwards the three callbacks unchanged.
 */
@Composable
fun CommunityCommentTextField(
    commentInput: CommentInputUiState,
    onTextChange: (String) -> Unit,
    onClickBackspace: () -> Unit,
    onClickPost: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
            modifier =
                modifier
                    .fillMaxWidth()
    ) {
        // A 24dp fade from transparent to SurfaceColor, so content behind the bar blends into it
        // instead of ending at a hard edge.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(24.dp)
                    .background(
                        Brush.verticalGradient(
                            0f to Color.Transparent,
                            1f to SurfaceColor
                        )
                    )
        )

        // Bottom alignment keeps the avatar pinned to the last line as the input grows up to five
        // lines.
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Bottom,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(SurfaceColor)
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    )
        ) {
            UserProfile(
                profile = commentInput.profile
            )

            // weight(1f) gives the input all the width left after the avatar and the 12dp spacing.
            CommentInput(
                text = commentInput.text,
                tagNickName = commentInput.tagNickName,
                isCommentPostLoading = commentInput.isCommentPostLoading,
                onTextChange = onTextChange,
                onClickBackspace = onClickBackspace,
                onClickPost = onClickPost,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

@Composable
private fun UserProfile(
    profile: Comment.Profile,
    modifier: Modifier = Modifier
) {
    // A 36dp circle. The profile background color shows through transparent images, and the same
    // drawable is used for both placeholder and error.
    CoilImage(
        profile.imageUrl,
        null,
        ImageSize.S,
        modifier =
            modifier
                .size(36.dp)
                .background(profile.backgroundColor, CircleShape)
                .clip(CircleShape),
        placeholder = painterResource(R.drawable.icon_profile_a_3d),
        error = painterResource(R.drawable.icon_profile_a_3d),
    )
}

@Composable
private fun PostButton(
    isLoading: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Shows a spinner while a post is loading and an up arrow otherwise.
    Icon(
        imageVector =
            ImageVector.vectorResource(
                id =
                    if (isLoading) {
                        DesignIcons.IconSet.Spinner.iconRes
                    } else {
                        DesignIcons.IconSet.Up.iconRes
                    }
            ),
        contentDescription = null,
        modifier =
            modifier
                .clickable(enabled = !isLoading, onClick = onClick)
                .background(BackgroundColors.button, RoundedCornerShape(16.dp))
                .padding(
                    horizontal = 10.dp,
                    vertical = 4.dp
                ).size(20.dp),
        tint = SurfaceColor,
    )
}
