/*
 * Runs checkUser on the stored user, awaits the resulting LiveData and throws UserCheckException
 * when the result reports failure. A success returns with no further action.
 */
package kr.co.dralero.valrazo.presentation.home.data.launch

import androidx.lifecycle.LiveData
import kr.co.dralero.valrazo.presentation.util.await
import ui.AuthRequest
import ui.onFailure
import ui.onSuccess
import ei.User2

class UserValidator(
    private val userDataSource: User2?,
    private val checkUser: (User2?) -> LiveData<AuthRequest<*>>
) {
    class UserCheckException : Exception("User check failed")
    
    suspend fun validateUser() {
        val authState = checkUser(userDataSource).await()
        
        authState
            .onSuccess { /* User is valid */ }
            .onFailure { throw UserCheckException() }
    }


}
