package kr.co.dralero.valrazo.presentation.main.model

/**
 * The five bottom-bar tabs of the main screen; position is the tab's index in the bottom bar.
 */
enum class MainTab(val position: Int) {
    CATEGORY(0),
    EVENT_BENEFIT(1),
    HOME(2),
    SHOPPING(3),
    MY(4);

    companion object {
        fun count(): Int = entries.size

        fun fromPosition(position: Int): MainTab? = entries.find { it.position == position }
    }
}
