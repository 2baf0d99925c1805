package entrance

/** An entrance on a screen (the first-purchase deal's on a goods detail): nothing, or its text, icon and link. */
sealed interface EntranceUiState {
    object None : EntranceUiState

    data class Content(val text: String, val icon: String, val link: String) : EntranceUiState
}
