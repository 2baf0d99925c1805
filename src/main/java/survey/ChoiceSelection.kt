package survey

/** The option picked of a choice question. */
data class ChoiceSelection(val option: String) : PolicyState()
