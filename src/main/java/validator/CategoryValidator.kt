package validator

/**
 * The catalogue's category codes: two digits a level ("10", "1001", "100102"). A link's category
 * that is not such a code is invalid.
 */
object CategoryValidator {
    private val CODE = Regex("(\\d{2})+")

    @JvmStatic
    fun isInvalid(code: String): Boolean = !CODE.matches(code)

    /** The codes of the levels of [code], from the top: "100102" gives "10", "1001", "100102". */
    @JvmStatic
    fun split(code: String): List<String> = (2..code.length step 2).map { code.substring(0, it) }

    /** Whether [code] is the men's top category. */
    @JvmStatic
    fun isMale(code: String): Boolean = code == MALE

    /** Whether [code] is the top category of babies and pregnancy. */
    @JvmStatic
    fun isBabyOrPregnancy(code: String): Boolean = code == BABY_AND_PREGNANCY

    private const val MALE = "60"
    private const val BABY_AND_PREGNANCY = "70"
}
