/*
 * Takes the first value from the landing flow and throws UpdateException, with the message and
 * parsed market link, when an update is required. Otherwise it returns that value's payload, or
 * null when the value is null.
 */
package kr.co.dralero.valrazo.presentation.home.data.launch

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import home.StatusLanding

class UpdateValidator(
    private val fetchLandingData: () -> Flow<StatusLanding?>
) {
    class UpdateException(
        val updateMessage: String,
        val marketLink: Uri
    ) : Exception("Need update")
    
    suspend fun validateUpdate() =
        fetchLandingData().first()?.also { landingData ->
            if (landingData.isUpdateRequired) {
                throw UpdateException(
                    updateMessage = landingData.message,
                    marketLink = Uri.parse(landingData.marketLink)
                )
            }
        }?.payload
}
