package lj

/** Who receives an event's prize: name, cellphone (parts joined with '-') and address. */
data class RecipientInfo(
    val recipientName: String? = null,
    val cellphone: String? = null,
    val zipCode: String? = null,
    val address: String? = null,
    val addressDetail: String? = null,
) {
    /** The cellphone's parts, e.g. ["010", "1234", "5678"]; empty when none is stored. */
    val cellphoneNumbers: List<String>
        get() = cellphone?.takeIf { it.isNotBlank() }?.split("-").orEmpty()

    /** The apply form's fields, in the order they are checked. */
    enum class Field { RECIPIENT_NAME, CELLPHONE, ZIP_CODE, ADDRESS, ADDRESS_DETAIL }
}
