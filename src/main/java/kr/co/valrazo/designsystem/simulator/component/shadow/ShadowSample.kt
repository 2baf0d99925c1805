package kr.co.valrazo.designsystem.simulator.component.shadow

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import colors.White

object ShadowSample {
    /** Cards at rising elevations. */
    @Composable
    fun ShadowScreen(modifier: Modifier) {
        Column(modifier = modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(24.dp)) {
            listOf(2, 4, 8, 16).forEach { elevation ->
                val shape = RoundedCornerShape(8.dp)
                Box(
                    modifier = Modifier.fillMaxWidth().height(64.dp).shadow(elevation.dp, shape).background(White, shape),
                    contentAlignment = Alignment.Center,
                ) { Text(text = "Elevation $elevation") }
            }
        }
    }
}
