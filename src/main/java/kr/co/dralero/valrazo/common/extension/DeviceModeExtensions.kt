package kr.co.dralero.valrazo.common.extension

import android.app.NotificationManager
import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.Settings

/** The ringer is silent. */
fun Context.isSilentMode(): Boolean =
    (getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.ringerMode == AudioManager.RINGER_MODE_SILENT

/** The ringer is set to vibrate. */
fun Context.isVibrationMode(): Boolean =
    (getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.ringerMode == AudioManager.RINGER_MODE_VIBRATE

/** Do-not-disturb filters interruptions. */
fun Context.isDoNotDisturb(): Boolean {
    val manager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return false
    val filter = manager.currentInterruptionFilter
    return filter != NotificationManager.INTERRUPTION_FILTER_ALL && filter != NotificationManager.INTERRUPTION_FILTER_UNKNOWN
}

/** The device has no vibrator. */
fun Context.isVibrationDisabled(): Boolean = vibrator()?.hasVibrator() != true

/** Touch feedback is off in the system settings. */
fun Context.isHapticFeedbackDisabled(): Boolean =
    Settings.System.getInt(contentResolver, Settings.System.HAPTIC_FEEDBACK_ENABLED, 1) == 0

/** Vibrates for [duration] ms; [amplitude] 1..255, or -1 for the device's default strength. */
fun Context.vibrate(duration: Long, amplitude: Int = VibrationEffect.DEFAULT_AMPLITUDE) {
    val vibrator = vibrator() ?: return
    if (!vibrator.hasVibrator()) return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(duration, amplitude))
    } else {
        vibrateLegacy(duration)
    }
}

/** Vibrates for [duration] ms at the default strength, through the pre-API-26 call. */
@Suppress("DEPRECATION")
fun Context.vibrateLegacy(duration: Long) {
    vibrator()?.takeIf { it.hasVibrator() }?.vibrate(duration)
}

fun performVibration(context: Context, duration: Long, amplitude: Int) = context.vibrate(duration, amplitude)

@Suppress("DEPRECATION")
private fun Context.vibrator(): Vibrator? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        (getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager)?.defaultVibrator
    } else {
        getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    }
