package kr.co.dralero.valrazo.presentation.thirdparty

/**
 * Play services keeps, for the whole JVM, the first context's package manager (Wrappers) and the
 * manifest's version read through it (internal.zzah). Under Robolectric each test has a new
 * application, so a test that reads the manifest after another test cached its context reads a
 * dead context: this drops both caches, so the check reads the running test's manifest.
 */
object PlayServicesTestState {
    fun reset() {
        val wrappers = Class.forName("com.google.android.gms.common.wrappers.Wrappers")
        val instance = wrappers.getDeclaredField("zza").apply { isAccessible = true }.get(null)
        wrappers.getDeclaredField("zzb").apply { isAccessible = true }.set(instance, null)
        Class.forName("com.google.android.gms.common.internal.zzah")
            .getDeclaredField("zzb").apply { isAccessible = true }.setBoolean(null, false)
    }
}
