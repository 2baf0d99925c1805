/*
 * Stand-in for Firebase Crashlytics (its crash-report service is not rebuilt, and the served AAR
 * needs a Firebase project and manifest merging to start). Only the members that the app calls:
 * custom keys, log lines and non-fatal reports go to logcat.
 */
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    fun setCustomKey(key: String, value: String) {
        Log.i(TAG, "key $key=$value")
    }

    fun setCustomKey(key: String, value: Boolean) = setCustomKey(key, value.toString())

    fun log(message: String) {
        Log.i(TAG, message)
    }

    fun recordException(throwable: Throwable) {
        Log.w(TAG, "non-fatal", throwable)
    }

    companion object {
        private const val TAG = "Crashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
