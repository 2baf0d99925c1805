package intent

import model.EventLinkData
import zp.ViewIntent

/** What the compatibility result screen asks its view model: load the result page, share it. */
sealed interface CompatibilityResultIntent : ViewIntent {
    data object Load : CompatibilityResultIntent

    data class Share(val linkData: EventLinkData) : CompatibilityResultIntent
}
