/*
 * Holds a replaceable composable slot for the landing entrance sheet, defaulting to
 * EntranceSheetContent.
 */
package kr.co.dralero.valrazo.presentation.home.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object LandingComposables {
    var entranceSheet: @Composable ColumnScope.() -> Unit
        = { EntranceSheetContent() }
}
