/*
 * Stand-in for Firebase Remote Config (not served by the registry; its service is not rebuilt).
 * Only the members that the app calls. It holds the defaults that the app sets; with no Remote
 * Config service to reach, a fetch brings no values, so the getters answer from the defaults, and
 * missing keys read as false, 0 or "" as in Firebase.
 */
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig internal constructor() {
    private val defaults = HashMap<String, String>()
    private val listeners = ArrayList<ConfigUpdateListener>()
    private var settings = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds = 43200L)

    /** The state of the last fetch. */
    val info: FirebaseRemoteConfigInfo = FirebaseRemoteConfigInfo()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        synchronized(this) {
            this.defaults.clear()
            defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        }
        return Tasks.forResult(null)
    }

    /** Fetches and activates; no service answers here, so nothing new is activated (false). */
    fun fetchAndActivate(): Task<Boolean> {
        synchronized(this) {
            info.lastFetchStatus = LAST_FETCH_STATUS_SUCCESS
            info.fetchTimeMillis = System.currentTimeMillis()
        }
        return Tasks.forResult(false)
    }

    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration {
        synchronized(this) { listeners += listener }
        return ConfigUpdateListenerRegistration { synchronized(this) { listeners -= listener } }
    }

    fun getString(key: String): String = value(key) ?: DEFAULT_VALUE_FOR_STRING

    fun getLong(key: String): Long = value(key)?.let { it.toLongOrNull() ?: it.toDoubleOrNull()?.toLong() } ?: 0L

    fun getBoolean(key: String): Boolean = when (value(key)?.lowercase()) {
        "true", "1", "yes", "y", "on" -> true
        else -> false
    }

    private fun value(key: String): String? = synchronized(this) { defaults[key] }

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""
        const val LAST_FETCH_STATUS_SUCCESS = -1
        const val LAST_FETCH_STATUS_NO_FETCH_YET = 0
        const val LAST_FETCH_STATUS_FAILURE = 1
        const val LAST_FETCH_STATUS_THROTTLED = 2

        private val defaultInstance by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = defaultInstance
    }
}

class FirebaseRemoteConfigInfo internal constructor() {
    var fetchTimeMillis: Long = -1L
        internal set
    var lastFetchStatus: Int = FirebaseRemoteConfig.LAST_FETCH_STATUS_NO_FETCH_YET
        internal set
}

class FirebaseRemoteConfigSettings(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 43200L
        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

fun interface ConfigUpdateListenerRegistration {
    fun remove()
}

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)
    fun onError(error: FirebaseRemoteConfigException)
}

class ConfigUpdate(val updatedKeys: Set<String>)

open class FirebaseRemoteConfigException(message: String) : Exception(message)

class FirebaseRemoteConfigFetchThrottledException(val throttleEndTimeMillis: Long) :
    FirebaseRemoteConfigException("fetch throttled until $throttleEndTimeMillis")
