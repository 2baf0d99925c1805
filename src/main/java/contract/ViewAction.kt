package contract

/** What a view model does for a [ViewIntent]. */
interface ViewAction
