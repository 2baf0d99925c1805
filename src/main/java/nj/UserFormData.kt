package nj

/**
 * The sign-up form stored for one gender.
 */
data class UserFormData(val gender: String)
