/*
 * Pairs a success flag with the form data that the stored UserFormSource produces for the gender
 * given at construction.
 */
package kr.co.dralero.valrazo.data.user

import nj.UserFormData
import nj.UserFormSource

class SuccessPairMapper(
    private val oldUserForm: UserFormSource,
    private val gender: String
) {
    
    fun toSuccessPair(isSuccess: Boolean): Pair<Boolean, UserFormData> {
        return isSuccess to oldUserForm.formFor(gender)
    }
}
