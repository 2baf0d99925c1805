/*
 * Stand-in for Firebase Performance Monitoring (not served by the registry; its service is not
 * rebuilt). Only the members that the app calls: a trace measures the time between start and
 * stop and writes it to logcat.
 */
package com.google.firebase.perf

import com.google.firebase.perf.metrics.Trace

class FirebasePerformance internal constructor() {
    fun newTrace(traceName: String): Trace = Trace(traceName)

    companion object {
        private val defaultInstance by lazy { FirebasePerformance() }

        @JvmStatic
        fun getInstance(): FirebasePerformance = defaultInstance
    }
}
