package kr.co.dralero.valrazo.common.extension

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * A list of strings kept under one key, as a JSON array; an absent or unreadable value is empty.
 */
fun getStringList(preferences: SharedPreferences, key: String): List<String> {
    val json = preferences.getString(key, null) ?: return emptyList()
    return runCatching { Gson().fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type) }
        .getOrNull().orEmpty()
}

fun putStringList(preferences: SharedPreferences, key: String, values: List<String>) {
    preferences.edit().putString(key, Gson().toJson(values)).apply()
}
