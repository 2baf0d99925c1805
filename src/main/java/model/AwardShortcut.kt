package model

/** An award of the award home's list: its id, title, image, label and whether it is selected. */
data class AwardShortcut(val id: Int, val title: String, val imageUrl: String?, val label: Label?, val isSelected: Boolean) {
    data class Label(val text: String)
}
