package kr.co.dralero.valrazo.presentation.thirdparty

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.shadows.ShadowLog

/** The Remote Config values that the app's start fetched from the local server, for tests of a flag at the app's default. */
object RemoteConfigTestState {
    /** Waits through [idleUntil] for the app's fetch, then drops [flag] from its values: it reads as the app's default. */
    @Suppress("UNCHECKED_CAST")
    fun unfetched(flag: String, idleUntil: (() -> Boolean) -> Unit) {
        idleUntil { ShadowLog.getLogsForTag("RemoteConfig").any { it.msg.startsWith("RemoteConfigFetchAndActivateTask: isSuccessful") } }
        (FirebaseRemoteConfig::class.java.getDeclaredField("activated").apply { isAccessible = true }
            .get(FirebaseRemoteConfig.getInstance()) as HashMap<String, String>).remove(flag)
    }
}
