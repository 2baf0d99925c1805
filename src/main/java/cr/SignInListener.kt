package cr

import app.register.RegisterType
import ei.User2

/**
 * What a sign-in screen hears from [SignInManager]: a user signed in, or the user chose to sign in
 * with the service of the register type that the account already has.
 */
interface SignInListener {
    fun onSignIn(user: User2)

    fun onSocialLogin(registerType: RegisterType)
}
