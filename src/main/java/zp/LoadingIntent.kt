package zp

/**
 * A page's request to show or hide the screen's loading spinner.
 */
sealed interface LoadingIntent : ViewIntent {

    data class Loading(val isCancelable: Boolean) : LoadingIntent

    data object Hide : LoadingIntent
}
