/* Stand-in for the Performance Monitoring Kotlin extension (see FirebasePerformance's stand-in). */
package com.google.firebase.perf.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.FirebasePerformance

val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance.getInstance()
