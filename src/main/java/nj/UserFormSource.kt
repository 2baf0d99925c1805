package nj

/**
 * The stored sign-up forms, by gender.
 */
class UserFormSource(private val forms: Map<String, UserFormData> = emptyMap()) {
    fun formFor(gender: String): UserFormData = forms[gender] ?: UserFormData(gender)
}
