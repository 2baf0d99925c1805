package kr.co.valrazo.designsystem.simulator.foundation.color

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import colors.Black
import colors.Blue
import colors.Gray
import colors.Gray100
import colors.Gray200
import colors.Gray500
import colors.Gray700
import colors.Gray900
import colors.Green
import colors.Mint
import colors.MintLight
import colors.Purple
import colors.PurpleLight
import colors.Red
import colors.RedLight
import colors.White
import colors.Yellow
import colors.YellowLight

/** The base colours of the design system, by name. */
internal val paletteColors: List<Pair<String, Color>> = listOf(
    "White" to White, "Black" to Black, "Gray" to Gray, "Gray100" to Gray100, "Gray200" to Gray200,
    "Gray500" to Gray500, "Gray700" to Gray700, "Gray900" to Gray900, "Mint" to Mint, "MintLight" to MintLight,
    "Red" to Red, "RedLight" to RedLight, "Blue" to Blue, "Yellow" to Yellow, "YellowLight" to YellowLight,
    "Green" to Green, "Purple" to Purple, "PurpleLight" to PurpleLight,
)

@Composable
fun ColorPaletteDemo(modifier: Modifier = Modifier) {
    ColorList(modifier = modifier.fillMaxSize(), onPick = null)
}

/** One row a colour: a swatch, its name and its ARGB value; with onPick, a row picks its colour. */
@Composable
internal fun ColorList(modifier: Modifier, onPick: ((Color) -> Unit)?) {
    LazyColumn(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        items(paletteColors) { (name, color) ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(if (onPick != null) Modifier.clickable { onPick(color) } else Modifier)
                    .padding(horizontal = 16.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Box(modifier = Modifier.size(32.dp).background(color, RoundedCornerShape(4.dp)))
                Text(text = name, modifier = Modifier.weight(1f))
                Text(text = "#%08X".format(color.toArgb()))
            }
        }
    }
}
