/*
 * Stateless composables for the point benefits list: they only draw what they are given and report
 * taps and impressions back through callbacks. Impressions fire from LaunchedEffect, so each one
 * runs when its composable enters composition and again only when its key changes.
 */
package kr.co.dralero.valrazo.presentation.event.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kr.co.dralero.valrazo.R

// The parts of the point benefits list (EventBenefitPointItem): the user's points, one benefit
// row with its status, spacers and the empty state.

/** The user's points with the way to their history; its impression and tap go to the point-use promotion. */
@Composable
fun PointSummary(
    modifier: Modifier = Modifier,
    pointBalance: () -> Int,
    onClickHistory: () -> Unit,
    onImpression: () -> Unit,
    onClick: () -> Unit,
) {
    // Keyed on Unit, so the impression fires once each time the summary enters composition, not on
    // every recomposition or balance change.
    LaunchedEffect(Unit) { onImpression() }
    Row(modifier = modifier.fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween) {
        Text(stringResource(R.string.events_my_points, pointBalance()))
        // The history label has its own clickable nested in the row's, so a tap on it goes to
        // onClickHistory instead of onClick.
        Text(stringResource(R.string.events_point_history), modifier = Modifier.clickable(onClick = onClickHistory))
    }
}

/** One benefit: its title, description and whether the user already got it ([displayValue]). */
@Composable
fun BenefitPointItem(
    pointId: Int,
    title: String,
    cover: String?,
    description: String,
    badge: String?,
    displayValue: Boolean,
    onClick: () -> Unit,
    onImpression: () -> Unit,
) {
    // Keyed on pointId, so the impression fires again when this call site shows another benefit.
    LaunchedEffect(pointId) { onImpression() }
    Row(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
        Column {
            // The badge line appears only when badge is non-null.
            badge?.let { Text(it) }
            Text(title)
            Text(description)
        }
        // displayValue selects both the label and its color.
        Text(
            stringResource(if (displayValue) R.string.events_benefit_done else R.string.events_benefit_not_done),
            color = if (displayValue) Color(0xFF2E7D32) else Color(0xFF616161),
        )
    }
}

@Composable
fun ShadowSpacer(height: Dp, shape: Shape) {
    // A full-width band of the given height, tinted and shaped by shape.
    Spacer(Modifier.fillMaxWidth().height(height).background(Color(0x11000000), shape))
}

@Composable
fun SmallSpacer(heightDp: Dp) {
    Spacer(Modifier.height(heightDp))
}

/**
 * messageResId must be a string resource id, because stringResource fails on any other id.
 */
@Composable
fun EmptyBox(messageResId: Int) {
    Text(stringResource(messageResId), modifier = Modifier.fillMaxWidth().padding(20.dp))
}

/**
 * Shows only the title text, padded to the full width.
 */
@Composable
fun SmallTouchRecommendProductComposable(title: String) {
    Text(title, modifier = Modifier.fillMaxWidth().padding(20.dp))
}
