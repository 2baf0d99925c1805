package kr.co.valrazo.designsystem.component.dialog

/**
 * What a design-system dialog shows: an optional title, a message, a confirm button and, when
 * cancelText is given, a cancel button. A button runs its action and then onDismiss; a tap outside
 * or back runs onDismiss. The forms below are the ones screens build, each with its own parameter
 * names.
 */
sealed class DialogContent(
    val title: String?,
    val message: String?,
    val confirmText: String,
    val onConfirm: () -> Unit,
    val cancelText: String?,
    val onCancel: () -> Unit,
    val onDismiss: () -> Unit,
) {
    /** Title, description and two buttons; the primary one confirms. */
    class TwoButton(
        title: String? = null,
        description: String? = null,
        primaryButtonText: String? = null,
        primaryButtonAction: (() -> Unit)? = null,
        secondaryButtonText: String? = null,
        secondaryButtonAction: (() -> Unit)? = null,
        dismissAction: (() -> Unit)? = null,
        firstButton: String? = null,
        onClickFirstButton: (() -> Unit)? = null,
        secondButton: String? = null,
        onClickSecondButton: (() -> Unit)? = null,
        onClickConfirm: (() -> Unit)? = null,
    ) : DialogContent(
        title, description,
        primaryButtonText ?: firstButton.orEmpty(), primaryButtonAction ?: onClickFirstButton ?: {},
        secondaryButtonText ?: secondButton, secondaryButtonAction ?: onClickSecondButton ?: {},
        dismissAction ?: onClickConfirm ?: {},
    )

    /** Title, description and one button. */
    class Simple(
        title: String? = null,
        description: String? = null,
        firstButton: String,
        onFirstButtonClick: () -> Unit = {},
        onClickConfirm: () -> Unit = {},
    ) : DialogContent(title, description, firstButton, onFirstButtonClick, null, {}, onClickConfirm)

    /** A message (or a title alone) with confirm and cancel. */
    class ConfirmDialogContent(
        content: String? = null,
        confirmText: String? = null,
        onConfirmClick: (() -> Unit)? = null,
        cancelText: String? = null,
        onCancelClick: (() -> Unit)? = null,
        onDismiss: () -> Unit = {},
        title: String? = null,
        confirmButtonText: String? = null,
        cancelButtonText: String? = null,
        confirmMessage: String? = null,
        okButtonText: String? = null,
        onClickOk: (() -> Unit)? = null,
        onClickCancel: (() -> Unit)? = null,
    ) : DialogContent(
        title, content ?: confirmMessage,
        confirmText ?: confirmButtonText ?: okButtonText.orEmpty(), onConfirmClick ?: onClickOk ?: {},
        cancelText ?: cancelButtonText, onCancelClick ?: onClickCancel ?: {},
        onDismiss,
    )

    /** Title, description, confirm and cancel. */
    class TitleConfirmDialogContent(
        title: String,
        description: String,
        confirmText: String,
        onConfirmClick: () -> Unit,
        cancelText: String,
        onCancelClick: () -> Unit,
        onDismiss: () -> Unit,
    ) : DialogContent(title, description, confirmText, onConfirmClick, cancelText, onCancelClick, onDismiss)

    /** Title, description, confirm and cancel. */
    class ConfirmCancel(
        titleText: String,
        descriptionText: String,
        confirmText: String,
        onConfirmClick: () -> Unit,
        cancelText: String,
        onCancelClick: () -> Unit,
        onDismiss: () -> Unit,
    ) : DialogContent(titleText, descriptionText, confirmText, onConfirmClick, cancelText, onCancelClick, onDismiss)
}
