/*
 * Gives the one Button composable the names and parameter names that different screens call it by.
 * Each wrapper only renames, reorders or defaults its parameters and forwards them. Where a
 * wrapper takes two names for the same setting, the first non-null one is used, then a fixed
 * default. None of them passes Button's variant, so the style they forward is the one drawn.
 */
package kr.co.valrazo.designsystem.component.button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import button.IconModel
import buttonstyle.ButtonIcon
import buttonstyle.ButtonSize
import buttonstyle.ButtonState
import buttonstyle.ButtonType

// The design-system button (see Button) under the names and parameter names that screens use.

@Composable
fun HDSButton(
    type: ButtonType = ButtonType.Primary,
    size: ButtonSize = ButtonSize.M,
    state: ButtonState = ButtonState.Enabled,
    modifier: Modifier = Modifier,
    text: String = "",
    icon: ButtonIcon = ButtonIcon.None,
    onClick: () -> Unit = {},
) = Button(type, size, state, modifier, text, icon, onClick)

/**
 * Same as HDSButton, but text is required and comes first.
 */
@Composable
fun ValrazoButton(
    text: String,
    type: ButtonType = ButtonType.Primary,
    size: ButtonSize = ButtonSize.M,
    state: ButtonState = ButtonState.Enabled,
    modifier: Modifier = Modifier,
    icon: ButtonIcon = ButtonIcon.None,
    onClick: () -> Unit = {},
) = Button(type, size, state, modifier, text, icon, onClick)

/**
 * Defaults to a small Secondary button. variant here becomes Button's style argument, not its
 * variant.
 */
@Composable
fun LabelButton(
    text: String,
    variant: ButtonType = ButtonType.Secondary,
    size: ButtonSize = ButtonSize.S,
    state: ButtonState = ButtonState.Enabled,
    modifier: Modifier = Modifier,
    icon: ButtonIcon = ButtonIcon.None,
    onClick: () -> Unit = {},
) = Button(variant, size, state, modifier, text, icon, onClick)

/**
 * variant beats kind, and text beats label; for example, label = "OK" with text null shows OK.
 * With both texts null the button is empty, and no icon can be given.
 */
@Composable
fun ActionButton(
    text: String? = null,
    variant: ButtonType? = null,
    size: ButtonSize = ButtonSize.M,
    state: ButtonState = ButtonState.Enabled,
    modifier: Modifier = Modifier,
    kind: ButtonType? = null,
    label: String? = null,
    onClick: () -> Unit = {},
) = Button(variant ?: kind ?: ButtonType.Primary, size, state, modifier, text ?: label.orEmpty(), onClick = onClick)

/**
 * label is the shown text; there is no icon parameter.
 */
@Composable
fun FilledActionButton(
    kind: ButtonType = ButtonType.Primary,
    size: ButtonSize = ButtonSize.M,
    state: ButtonState = ButtonState.Enabled,
    modifier: Modifier = Modifier,
    label: String = "",
    onClick: () -> Unit = {},
) = Button(kind, size, state, modifier, label, onClick = onClick)

/**
 * type beats variant, defaulting to Primary. iconLeft is passed on as the icon unchanged, so its
 * own trailing flag still decides the side.
 */
@Composable
fun AppButton(
    text: String,
    size: ButtonSize = ButtonSize.M,
    state: ButtonState = ButtonState.Enabled,
    modifier: Modifier = Modifier,
    type: ButtonType? = null,
    variant: ButtonType? = null,
    iconLeft: ButtonIcon = ButtonIcon.None,
    onClick: () -> Unit = {},
) = Button(type ?: variant ?: ButtonType.Primary, size, state, modifier, text, iconLeft, onClick)

/**
 * A text-only button with its style named style.
 */
@Composable
fun ButtonComponent(
    style: ButtonType = ButtonType.Primary,
    size: ButtonSize = ButtonSize.M,
    state: ButtonState = ButtonState.Enabled,
    modifier: Modifier = Modifier,
    text: String = "",
    onClick: () -> Unit = {},
) = Button(style, size, state, modifier, text, onClick = onClick)

/**
 * A text-only button with its style named type.
 */
@Composable
fun DefaultButton(
    type: ButtonType = ButtonType.Primary,
    size: ButtonSize = ButtonSize.M,
    state: ButtonState = ButtonState.Enabled,
    modifier: Modifier = Modifier,
    text: String = "",
    onClick: () -> Unit = {},
) = Button(type, size, state, modifier, text, onClick = onClick)

/**
 * A text-only button with the same parameters as ButtonComponent.
 */
@Composable
fun SolidButton(
    style: ButtonType = ButtonType.Primary,
    size: ButtonSize = ButtonSize.M,
    state: ButtonState = ButtonState.Enabled,
    modifier: Modifier = Modifier,
    text: String = "",
    onClick: () -> Unit = {},
) = Button(style, size, state, modifier, text, onClick = onClick)

/**
 * Defaults to a medium Primary button like DefaultButton; the style is named variant.
 */
@Composable
fun TextButton(
    variant: ButtonType = ButtonType.Primary,
    size: ButtonSize = ButtonSize.M,
    state: ButtonState = ButtonState.Enabled,
    modifier: Modifier = Modifier,
    text: String = "",
    onClick: () -> Unit = {},
) = Button(variant, size, state, modifier, text, onClick = onClick)

/**
 * Small Secondary by default, with text first and no icon.
 */
@Composable
fun HDSTextButton(
    text: String,
    type: ButtonType = ButtonType.Secondary,
    size: ButtonSize = ButtonSize.S,
    state: ButtonState = ButtonState.Enabled,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) = Button(type, size, state, modifier, text, onClick = onClick)

/**
 * leadingIcon is forwarded as the icon unchanged; its trailing flag, not this name, picks the
 * side.
 */
@Composable
fun DesignButton(
    text: String,
    style: ButtonType = ButtonType.Primary,
    size: ButtonSize = ButtonSize.M,
    state: ButtonState = ButtonState.Enabled,
    modifier: Modifier = Modifier,
    leadingIcon: ButtonIcon = ButtonIcon.None,
    onClick: () -> Unit = {},
) = Button(style, size, state, modifier, text, leadingIcon, onClick)

/**
 * Each setting has two names: style before type, size before buttonSize, and onClick before
 * clickCallback. With neither click handler, a click does nothing. Example: type = Secondary with
 * no style gives Secondary.
 */
@Composable
fun DesignSystemButton(
    style: ButtonType? = null,
    size: ButtonSize? = null,
    state: ButtonState = ButtonState.Enabled,
    modifier: Modifier = Modifier,
    text: String = "",
    onClick: (() -> Unit)? = null,
    type: ButtonType? = null,
    buttonSize: ButtonSize? = null,
    clickCallback: (() -> Unit)? = null,
) = Button(style ?: type ?: ButtonType.Primary, size ?: buttonSize ?: ButtonSize.M, state, modifier, text, onClick = onClick ?: clickCallback ?: {})

/**
 * A non-null iconModel is wrapped as ButtonIcon.Leading of its icon; null gives no icon.
 */
@Composable
fun IconLabelButton(
    text: String,
    style: ButtonType = ButtonType.Secondary,
    size: ButtonSize = ButtonSize.S,
    state: ButtonState = ButtonState.Enabled,
    modifier: Modifier = Modifier,
    iconModel: IconModel? = null,
    onClick: () -> Unit = {},
) = Button(style, size, state, modifier, text, iconModel?.let { ButtonIcon.Leading(it.icon) } ?: ButtonIcon.None, onClick)

/** A primary button; color, isEnable and width are other screens' names, a Fill width stretches it. */
@Composable
fun PrimaryButton(
    type: ButtonType = ButtonType.Primary,
    size: ButtonSize = ButtonSize.XL,
    state: ButtonState = ButtonState.Enabled,
    modifier: Modifier = Modifier,
    text: String = "",
    color: ButtonType? = null,
    isEnable: ButtonState? = null,
    width: ButtonSize? = null,
    onClick: () -> Unit = {},
) = Button(color ?: type, size, isEnable ?: state, if (width == ButtonSize.Fill) modifier.fillMaxWidth() else modifier, text, onClick = onClick)

/** A secondary button; see [PrimaryButton]. */
@Composable
fun SecondaryButton(
    type: ButtonType = ButtonType.Secondary,
    size: ButtonSize = ButtonSize.XL,
    state: ButtonState = ButtonState.Enabled,
    modifier: Modifier = Modifier,
    text: String = "",
    color: ButtonType? = null,
    isEnable: ButtonState? = null,
    width: ButtonSize? = null,
    onClick: () -> Unit = {},
) = Button(color ?: type, size, isEnable ?: state, if (width == ButtonSize.Fill) modifier.fillMaxWidth() else modifier, text, onClick = onClick)
