package kr.co.dralero.valrazo.presentation.util

import android.util.Patterns

/** Checks of what the user types before it is sent. */
object TextValidator {

    /** An e-mail address of the usual form (name@domain.tld). */
    @JvmStatic
    fun isValidEmail(email: CharSequence?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** Text with something besides blanks, such as a comment. */
    @JvmStatic
    fun isValidText(text: CharSequence?): Boolean = !text.isNullOrBlank()
}
