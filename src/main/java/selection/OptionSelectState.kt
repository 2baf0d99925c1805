package selection

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The picked options of one question: a single-choice question keeps one (a second tap on it
 * clears it), a multiple-choice one toggles each.
 */
class OptionSelectState(private val multiple: Boolean, initial: Set<Int> = emptySet()) {
    var selected: Set<Int> by mutableStateOf(initial)
        private set

    fun select(id: Int) {
        selected = when {
            id in selected -> selected - id
            multiple -> selected + id
            else -> setOf(id)
        }
    }

    fun isSelected(id: Int): Boolean = id in selected
}
