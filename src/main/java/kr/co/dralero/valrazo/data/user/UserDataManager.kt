package kr.co.dralero.valrazo.data.user

import android.content.SharedPreferences
import kr.co.dralero.valrazo.common.extension.getStringList
import kr.co.dralero.valrazo.common.extension.putStringList

/**
 * The user's data kept on the device, such as the recent search keywords.
 */
class UserDataManager {
    /** Puts [keyword] first, once; the others keep their order. */
    fun appendRecentKeyword(preferences: SharedPreferences, key: String, keyword: String) {
        putStringList(preferences, key, listOf(keyword) + getStringList(preferences, key).filter { it != keyword })
    }

    fun removeRecentKeyword(preferences: SharedPreferences, key: String, keyword: String?) {
        putStringList(preferences, key, getStringList(preferences, key).filter { it != keyword })
    }
}
