package kr.co.dralero.valrazo.presentation.review.viewmodel

import androidx.compose.ui.text.input.TextFieldValue
import mvi.UiIntent

/** What the review form's Compose screen asks its view model (ReviewWriteViewModel) to do. */
object ReviewWriteContract {

    /** The form's texts. */
    enum class Text { GOOD, BAD, TIP }

    sealed interface ReviewWriteIntent : mvi.ViewIntent {
        /** A required text lost its focus: its error shows again only on the next send. */
        data object ClearError : ReviewWriteIntent

        data class ChangeText(val text: Text, val value: TextFieldValue) : ReviewWriteIntent

        data class ChangeRecommend(val isRecommended: Boolean) : ReviewWriteIntent

        /** The product row: search a product when there is none, else change it. */
        data object PickProduct : ReviewWriteIntent

        data object AddPhoto : ReviewWriteIntent

        data class RemovePhoto(val index: Int) : ReviewWriteIntent

        data class OpenPhoto(val index: Int) : ReviewWriteIntent

        /** The send button: the form's rules first, then the confirmation. */
        data object Submit : ReviewWriteIntent
    }

    sealed interface ViewIntent : UiIntent {
        data class ChangeRating(val rating: Int, val previousRating: Int) : ViewIntent
    }
}
