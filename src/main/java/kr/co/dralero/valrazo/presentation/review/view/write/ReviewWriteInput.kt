/*
 * Renders one input of the review-write form: a title row with an icon and a required or optional
 * mark, an optional guide banner, and a multiline text field with a helper line and a character
 * counter. ReviewWriteInput reads a ReviewWriteInputState and turns it into plain strings and
 * flags. It passes them to ReviewWriteTextInputField, which hands them through BasicTextField's
 * decorationBox to InputDecorationBox. That box keeps its own error flag, set by focus changes and
 * by the checkError flag, and feeds it to the container border and the helper row. When focus
 * leaves a non-empty field, onFocusOut runs before getError is evaluated.
 */
package kr.co.dralero.valrazo.presentation.review.view.write

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import colors.TextColorTokens
import colors.guideBackgroundColor
import colors.requiredMarkColor
import inputfield.InputColors
import inputfield.ReviewWriteInputState
import mvi.ViewIntent
import kr.co.dralero.valrazo.common.extension.toCommaString
import kr.co.dralero.valrazo.presentation.review.viewmodel.ReviewWriteContract
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import kr.co.valrazo.designsystem.foundation.spacing.Spacing
import kr.co.valrazo.designsystem.foundation.spacing.VerticalSpacer
import kr.co.valrazo.designsystem.foundation.spacing.iconTextSpacing
import kr.co.valrazo.designsystem.foundation.spacing.titleFieldSpacing
import resources.StringResources
import typography.AppTypography
import typography.toTextStyle

/**
 * Builds the whole input from the state returned by inputText. Text changes go straight to
 * onValueChange, and the only intent this composable dispatches is ClearError, when a required
 * field loses focus.
 */
@Composable
fun ReviewWriteInput(
    modifier: Modifier = Modifier,
    icon: () -> IconSet,
    iconColor: Color,
    title: String,
    placeholder: String,
    inputText: () -> ReviewWriteInputState,
    onValueChange: (TextFieldValue) -> Unit,
    dispatchIntent: (ViewIntent) -> Unit
) {

    Column(
        modifier = modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth()
            .padding(top = 24.dp)
    ) {
        // The state is read once here, so every value below comes from the same
        // ReviewWriteInputState instance, including the one captured by the getError and
        // onFocusOut lambdas.
        val input = inputText()

        InputTitle(
            icon = icon,
            iconColor = iconColor,
            title = title,
            isRequired = input.isRequired()
        )

        when {
            // The guide banner and its 16-step spacer are added only when the state has non-empty
            // help text. With empty help text, the title is followed directly by the
            // title-to-field spacing.
            input.helpText().isNotEmpty() -> {
                VerticalSpacer(Spacing.SPACING_16)

                GuideText(text = input.helpText())
            }

            else -> {}
        }

        Spacer(modifier = Modifier.size(titleFieldSpacing))
        ReviewWriteTextInputField(
            text = input.text(),
            placeholder = placeholder,
            helpText = when {
                // Only required inputs get a helper message, formatted with their minimum length.
                // Optional inputs pass an empty string, so the error branch of InputHelperText
                // shows blank text for them.
                input.isRequired() -> stringResource(
                    id = StringResources.review_write_input_help_text,
                    input.minLength()
                )

                else -> ""
            },
            invalidText = input.invalidText(),
            counter = input.length().toCommaString(),
            maxCounter = input.maxLength().toCommaString(),
            counterOptionalText = when {
                // Like the helper text, the counter suffix is formatted with minLength for
                // required inputs and left empty otherwise, so InputHelperText appends nothing
                // after the counter.
                input.isRequired() -> stringResource(
                    id = StringResources.review_write_input_counter_option_text,
                    input.minLength()
                )

                else -> ""
            },
            isFilled = input.length() > 0,
            onValueChange = onValueChange,
            checkError = input.checkError(),
            getError = { !input.isValid() },
            onFocusOut = {
                if (input.isRequired()) dispatchIntent(ReviewWriteContract.ReviewWriteIntent.ClearError)
            }
        )
    }
}

/**
 * Multiline text field whose visuals are drawn entirely by InputDecorationBox. The field and the
 * decoration share one interaction source, so the decoration can observe focus changes of the
 * inner field.
 */
@Composable
fun ReviewWriteTextInputField(
    text: TextFieldValue,
    inputColors: InputColors = InputColors(),
    placeholder: String,
    helpText: String = "",
    invalidText: String = "",
    counter: String = "",
    maxCounter: String = "",
    counterOptionalText: String = "",
    isFilled: Boolean = false,
    checkError: Boolean = false,
    onValueChange: (TextFieldValue) -> Unit,
    getError: () -> Boolean,
    onFocusOut: () -> Unit
) {
    // Remembered so the same source survives recompositions. A new instance would reset the focus
    // state collected in InputDecorationBox and retrigger its focus effect.
    val interactionSource = remember { MutableInteractionSource() }
    BasicTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable {},
        enabled = true,
        readOnly = false,
        textStyle = AppTypography.body1.toTextStyle(inputColors.text(true)),
        singleLine = false,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(inputColors.cursor()),
        decorationBox = { innerTextField ->
            InputDecorationBox(
                textField = text,
                inputColors = inputColors,
                placeholder = placeholder,
                helpText = helpText,
                invalidText = invalidText,
                counter = counter,
                maxCounter = maxCounter,
                counterOptionalText = counterOptionalText,
                isFilled = isFilled,
                checkError = checkError,
                interactionSource = interactionSource,
                getError = getError,
                innerTextField = innerTextField,
                onFocusOut = onFocusOut
            )
        }
    )
}

/**
 * Wraps the inner text field with its bordered container and the helper/counter row. It also owns
 * the local error flag that decides the error styling.
 */
@Composable
private fun InputDecorationBox(
    textField: TextFieldValue,
    inputColors: InputColors,
    placeholder: String,
    helpText: String = "",
    invalidText: String = "",
    counter: String = "",
    maxCounter: String = "",
    counterOptionalText: String = "",
    isFilled: Boolean = false,
    checkError: Boolean = false,
    interactionSource: MutableInteractionSource,
    getError: () -> Boolean,
    onFocusOut: () -> Unit,
    innerTextField: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        val focused by interactionSource.collectIsFocusedAsState()

        // Written by both effects below. Whichever effect runs last decides the displayed error
        // until the next focus or checkError change.
        var innerIsError by remember {
            mutableStateOf(false)
        }

        val isError by remember { derivedStateOf { innerIsError } }

        // Restarts on every focus change and on first composition. On blur with non-empty text, it
        // notifies onFocusOut and then sets the error from getError. Gaining focus, or blurring an
        // empty field, clears the error.
        LaunchedEffect(focused) {
            when {
                !focused && textField.text.isNotEmpty() -> {
                    onFocusOut()
                    innerIsError = getError()
                }

                else -> innerIsError = false
            }
        }

        // Also runs on first composition. When checkError becomes true, the error is recomputed
        // through getError, for example when the form asks all fields to validate. When it becomes
        // false, the error is cleared.
        LaunchedEffect(checkError) {
            innerIsError = when {
                checkError -> getError()
                else -> false
            }
        }

        // The border turns to the error color either from the local flag or whenever the state
        // supplies invalid text, even if the local flag is false.
        InputContainer(
            inputColors = inputColors,
            isError = isError || invalidText.isNotEmpty(),
            focused = focused,
            innerTextField = innerTextField,
            text = textField.text,
            placeholder = placeholder
        )

        VerticalSpacer(Spacing.SPACING_4)

        // Only the local flag is passed here. The invalid text is handled separately and takes
        // priority inside InputHelperText.
        InputHelperText(
            helpText = helpText,
            invalidText = invalidText,
            isError = isError,
            isFilled = isFilled,
            inputColors = inputColors,
            counter = counter,
            maxCounter = maxCounter,
            counterOptionalText = counterOptionalText
        )
    }
}

/**
 * Lays out the message on the left, weighted to take the remaining width, and the counter on the
 * right. The message area is never omitted, so the counter stays right-aligned.
 */
@Composable
private fun InputHelperText(
    helpText: String,
    invalidText: String,
    isError: Boolean,
    isFilled: Boolean,
    inputColors: InputColors,
    counter: String = "",
    maxCounter: String = "",
    counterOptionalText: String = ""
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // An explicit invalid text wins; otherwise the help text is shown in the error color
        when {
            invalidText.isNotEmpty() -> {
                Text(
                    text = invalidText,
                    modifier = Modifier.weight(1f),
                    style = AppTypography.caption.toTextStyle(TextColorTokens.invalid)
                )
            }

            // Without invalid text, the help text appears only while the local error flag is set.
            // Otherwise a weighted spacer holds its place.
            isError -> {
                Text(
                    text = helpText,
                    modifier = Modifier.weight(1f),
                    style = AppTypography.caption.toTextStyle(inputColors.error(true, true))
                )
            }

            else -> Spacer(modifier = Modifier.weight(1f))
        }

        // With counter "12", maxCounter "500" and suffix "min 10", the result is "12/500 min 10".
        // Only the "12" span gets the counterValue color, which depends on error and filled state,
        // and the rest uses the counter color.
        Text(
            text = buildAnnotatedString {
                withStyle(SpanStyle(color = inputColors.counterValue(true, isError, isFilled))) { append(counter) }
                append("/$maxCounter")

                when {
                    // The leading space is added only with the suffix, so optional inputs end at
                    // "/max" with no trailing space.
                    counterOptionalText.isNotEmpty() -> append(" $counterOptionalText")
                }
            },
            modifier = Modifier
                .padding(start = 4.dp)
                .wrapContentWidth(),
            style = AppTypography.caption.toTextStyle(inputColors.counter(true))
        )
    }
}

/**
 * Title row of icon, title and a required/optional marker, spaced 4dp apart. Required inputs show
 * an asterisk in the required-mark color, and all others show the optional label in body1.
 */
@Composable
private fun InputTitle(
    icon: () -> IconSet,
    iconColor: Color,
    title: String,
    isRequired: Boolean
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(space = 4.dp)
    ) {
        // The icon has no content description, so accessibility services skip it and rely on the
        // title text.
        Icon(
            painter = icon().painterResource(),
            contentDescription = null,
            modifier = Modifier.size(size = 24.dp),
            tint = iconColor
        )

        Text(
            text = title,
            style = AppTypography.body2.toTextStyle(TextColorTokens.primary)
        )

        when {
            isRequired ->
                Text(
                    text = "*",
                    style = AppTypography.requiredMark.toTextStyle(requiredMarkColor)
                )

            else ->
                Text(
                    text = stringResource(id = StringResources.review_write_input_title_optional),
                    style = AppTypography.body1.toTextStyle(TextColorTokens.primary)
                )
        }
    }
}

/**
 * Rounded 8dp box with a minimum height of 78dp. Its border color depends on enabled, error and
 * focus together.
 */
@Composable
private fun InputContainer(
    inputColors: InputColors,
    isError: Boolean,
    focused: Boolean,
    innerTextField: @Composable () -> Unit,
    text: String,
    placeholder: String
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 78.dp)
            .background(
                color = inputColors.container(true),
                shape = RoundedCornerShape(8.dp)
            )
            .border(
                width = 1.dp,
                color = inputColors.border(true, isError, focused),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 10.dp, vertical = 12.dp)
    ) {
        // Text Field
        innerTextField()

        // Box stacks its children, so the placeholder is drawn over the empty inner field. It
        // disappears as soon as the text is non-empty, and is skipped entirely when no placeholder
        // is given.
        if (text.isEmpty()) {
            if (placeholder.isNotEmpty()) {
                Text(
                    text = placeholder,
                    modifier = Modifier.padding(start = 2.dp),
                    color = inputColors.placeholder(true),
                    style = AppTypography.body1.toTextStyle()
                )
            }
        }
    }
}

/**
 * Fixed 30dp high rounded banner with an info icon and the guide text centered horizontally. Long
 * text is not given extra height.
 */
@Composable
private fun GuideText(
    text: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(30.dp)
            .background(
                color = guideBackgroundColor,
                shape = RoundedCornerShape(8.dp)
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = IconSet.Default.InfoFill.painterResource(),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp),
            tint = TextColorTokens.info
        )

        Spacer(
            modifier = Modifier
                .size(iconTextSpacing)
        )

        Text(
            text = text,
            style = AppTypography.guide.toTextStyle(
                TextColorTokens.info
            )
        )
    }
}
