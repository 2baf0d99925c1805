package kr.co.dralero.valrazo.presentation.firstpurchasedeal

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kr.co.dralero.valrazo.R

/** A chip with [content] and, when it has one, the [icon] before it; [onClick] when it is tapped. */
@Composable
fun IngredientChip(content: String, icon: String?, modifier: Modifier = Modifier, onClick: (() -> Unit)? = null) {
    Row(
        modifier = modifier
            .padding(4.dp)
            .background(Color(0xFFF1F3F5), RoundedCornerShape(16.dp))
            .let { if (onClick == null) it else it.clickable(onClick = onClick) }
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (!icon.isNullOrBlank()) AsyncImage(model = icon, contentDescription = null, modifier = Modifier.size(16.dp))
        Text(content, color = Color(0xFF212529))
    }
}

/** The chips of [content], wrapped over as many rows as they take. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun IngredientChipList(content: List<String>, modifier: Modifier = Modifier) {
    FlowRow(modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        content.forEach { IngredientChip(content = it, icon = null, modifier = Modifier) }
    }
}

/** The band over a deal goods' CTA: the deal takes it with an order of at least [minimumAmount]. */
@Composable
fun FirstPurchaseDealBand(minimumAmount: Int) {
    Text(
        stringResource(R.string.first_deal_band, minimumAmount),
        color = Color.White,
        modifier = Modifier.fillMaxWidth().background(Color(0xFF5C3FD6)).padding(horizontal = 20.dp, vertical = 8.dp)
    )
}
