package validator

/**
 * The catalogue's category codes: two digits a level ("10", "1001", "100102"). A link's category
 * that is not such a code is invalid.
 */
object CategoryValidator {
    private val CODE = Regex("(\\d{2})+")

    @JvmStatic
    fun isInvalid(code: String): Boolean = !CODE.matches(code)
}
