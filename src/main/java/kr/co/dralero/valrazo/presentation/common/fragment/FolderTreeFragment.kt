package kr.co.dralero.valrazo.presentation.common.fragment

/**
 * A list of folders whose items open inside it: [canNavigateUp] while a folder is open, and
 * [navigateUp] goes back to the folders. [isEditing] is the edit mode that the host's button turns.
 */
abstract class FolderTreeFragment : EditControlFragment() {

    var isEditing: Boolean
        get() = isEditMode()
        set(value) = setEditMode(value)

    abstract fun canNavigateUp(): Boolean

    abstract fun navigateUp()
}
