/*
 * Stand-in for Firebase Remote Config (not served by the registry; its service can't be had).
 * Only the members that the app calls. It holds the defaults that the app sets; a fetch asks the
 * local server (stubs/server, GET remote-config at the app's base URL) for the values that it holds
 * and activates them, so the getters answer those first, then the defaults, and missing keys read as
 * false, 0 or "" as in Firebase. A failed fetch fails its task and leaves the defaults (the stand-in
 * keeps no values of its own between fetches).
 */
package com.google.firebase.remoteconfig

import app.api.ApiClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

class FirebaseRemoteConfig internal constructor() {
    private val defaults = HashMap<String, String>()
    private val activated = HashMap<String, String>()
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

    /** Fetches the server's values in the background and activates them (true when they changed). */
    fun fetchAndActivate(): Task<Boolean> {
        val result = TaskCompletionSource<Boolean>()
        thread(isDaemon = true, name = "remote-config-fetch") {
            try {
                val fetched = fetch()
                val changed = synchronized(this) {
                    (activated != fetched).also {
                        activated.clear()
                        activated.putAll(fetched)
                        info.lastFetchStatus = LAST_FETCH_STATUS_SUCCESS
                        info.fetchTimeMillis = System.currentTimeMillis()
                    }
                }
                result.setResult(changed)
            } catch (e: Exception) {
                synchronized(this) {
                    activated.clear()
                    info.lastFetchStatus = LAST_FETCH_STATUS_FAILURE
                }
                result.setException(FirebaseRemoteConfigException("Fetch failed: $e"))
            }
        }
        return result.task
    }

    /** The values of the server's answer (`data`), each as text. */
    private fun fetch(): Map<String, String> {
        val connection = URL(ApiClient.baseUrl + "remote-config").openConnection() as HttpURLConnection
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) throw IOException("HTTP ${connection.responseCode}")
            val data = JSONObject(connection.inputStream.bufferedReader().use { it.readText() }).optJSONObject("data") ?: JSONObject()
            return data.keys().asSequence().associateWith { data.get(it).toString() }
        } finally {
            connection.disconnect()
        }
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

    private fun value(key: String): String? = synchronized(this) { activated[key] ?: defaults[key] }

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
