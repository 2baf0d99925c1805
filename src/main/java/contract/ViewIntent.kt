package contract

/** What a screen asks of its view model, mapped to a [ViewAction] (`BaseViewModel3`). */
interface ViewIntent
