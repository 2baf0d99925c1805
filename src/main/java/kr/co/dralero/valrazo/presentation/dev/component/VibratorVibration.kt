/*
 * Shows a one-row developer control that plays a single vibration of a typed duration and, on API
 * 26 and newer, a typed amplitude. Two remembered text states hold the raw input, and the icon's
 * click handler parses them only at tap time. Text that does not parse stays in the field, and the
 * tap does nothing. The vibrator service is looked up once and may be null, in which case taps
 * also do nothing.
 */
package kr.co.dralero.valrazo.presentation.dev.component

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import resources.DrawableResources

@Composable
fun VibratorVibration(modifier: Modifier = Modifier) {
  // Kept as text rather than a number so that empty or half-typed input can still be edited; it is
  // read as milliseconds on click.
  val timings = remember {
    mutableStateOf("100")
  }

  // 128 sits in the middle of the 0 to 255 range; on older APIs this state is still created but
  // never shown or read.
  val amplitude = remember {
    mutableStateOf("128")
  }

  // Waveforms with amplitudes need VibrationEffect, available from API 26
  val isAmplitudeControlable =
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

  val context = LocalContext.current

  // remember has no keys, so the first lookup is kept, and a null result turns every vibrate call
  // below into a no-op through the safe calls.
  val vibrator: Vibrator? =
      remember {
        ContextCompat.getSystemService(
            context,
            Vibrator::class.java
        )
      }

  Row(
    modifier = modifier.padding(
        horizontal = 24.dp,
        vertical = 8.dp
    ),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    OutlinedTextField(
        value = timings.value,
        onValueChange = { timings.value = it },
        modifier = Modifier.weight(
            1f
        ),
        label = { Text("timings (millis)") },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
    )

    if (isAmplitudeControlable) {
      OutlinedTextField(
          value = amplitude.value,
          onValueChange = { amplitude.value = it },
          modifier = Modifier.weight(
              1f
          ),
          label = { Text("amplitudes (0 - 255)") },
          keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
      )
    }

    Icon(
        imageVector = ImageVector.vectorResource(DrawableResources.vibration),
        contentDescription = null,
        modifier = Modifier
            .clickable {
                // Empty or non-integer text, such as "" or "1.5", makes toLongOrNull return null,
                // so the click ends without vibrating.
                val timing = timings.value.toLongOrNull() ?: return@clickable
                if (isAmplitudeControlable) {
                  // Out-of-range values are clamped rather than rejected: "300" plays at 255 and
                  // "-4" at 0, and amplitude 0 leaves the motor off for that segment.
                  val level = amplitude.value.toIntOrNull() ?: return@clickable
                  // One timing paired with one amplitude gives a single segment, and repeat index
                  // -1 plays it once.
                  vibrator?.vibrate(
                      VibrationEffect.createWaveform(
                          longArrayOf(timing),
                          intArrayOf(level.coerceIn(0, 255)),
                          -1
                      )
                  )
                } else {
                  // This older call has no amplitude parameter and starts with an off delay; -1
                  // again means no repeat.
                  vibrator?.vibrate(
                      longArrayOf(0L, timing),
                      -1
                  )
                }
            }
            .size(24.dp)
    )
  }
}
