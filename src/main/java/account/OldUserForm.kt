package account

import form.OldUserCategory

/**
 * What an account of an earlier version fills in to go on (OldUserModifyActivity): its e-mail, name
 * and phone, its birth year (as [age], the index of `User2.presetList()`), its gender, and the
 * agreements (age of 14 or over, the terms, marketing).
 */
class OldUserForm(
    var email: String? = null,
    var name: String? = null,
    var phone: String? = null,
    var age: Int = -1,
    var category: OldUserCategory? = null,
    var formFlag: Boolean? = null,
    var termsAgreed: Boolean? = null,
    var marketingConsent: Boolean? = null,
) {
    /** The picked birth year's index in the presets. */
    val index: Int get() = age
}
