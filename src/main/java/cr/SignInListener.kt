package cr

import app.register.RegisterType

/**
 * What a sign-in screen hears from [SignInManager]: a user signed in, or the user chose to sign in
 * with the register type that the account already has.
 */
interface SignInListener {
    fun onSignInSuccess(userId: String)

    fun onRegisterTypeChosen(registerType: RegisterType)
}
