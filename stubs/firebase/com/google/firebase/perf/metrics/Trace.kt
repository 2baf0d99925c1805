/* Stand-in for a Firebase Performance trace (see FirebasePerformance's stand-in). */
package com.google.firebase.perf.metrics

import android.os.SystemClock
import android.util.Log

class Trace internal constructor(private val name: String) {
    private var startedAt = -1L

    fun start() {
        if (startedAt < 0) startedAt = SystemClock.elapsedRealtime()
    }

    fun stop() {
        if (startedAt < 0) return
        Log.i("FirebasePerf", "trace $name: ${SystemClock.elapsedRealtime() - startedAt} ms")
        // Unlike Firebase's trace, this one can start again after stop.
        startedAt = -1L
    }
}
