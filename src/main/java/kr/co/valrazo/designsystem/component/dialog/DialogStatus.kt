package kr.co.valrazo.designsystem.component.dialog

/** Whether a screen shows a design-system dialog, and which. Hide is Hidden under another name. */
sealed class DialogStatus {
    data object Hidden : DialogStatus()
    data object Hide : DialogStatus()

    data class Show(val content: DialogContent) : DialogStatus() {
        val dialog: DialogContent get() = content
    }
}
