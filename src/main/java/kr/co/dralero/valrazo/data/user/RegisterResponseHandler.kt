/*
 * Takes the UserFormEditor returned as registration response data, submits to it the sign-up
 * details captured at construction, and returns that same editor.
 */
package kr.co.dralero.valrazo.data.user

import nj.UserFormEditor
import app.register.RegisterType
import response.ApiResponse

class RegisterResponseHandler(
    private val email: String,
    private val thirdPartyUserId: String,
    private val registerType: RegisterType,
    private val encryptedPhoneNumber: String
) {
    
    fun handleRegisterResponse(response: ApiResponse<*>): UserFormEditor {
        // Null data throws IllegalStateException before anything is submitted, and data of another
        // type fails the cast.
        val editor = checkNotNull(response.data) as UserFormEditor
        editor.submit(UserFormEditor.Submit(
            email = email,
            thirdPartyUserId = thirdPartyUserId,
            registerType = registerType,
            encryptedPhoneNumber = encryptedPhoneNumber
        ))
        return editor
    }
}
