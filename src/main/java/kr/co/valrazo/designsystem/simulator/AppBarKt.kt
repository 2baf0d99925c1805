/*
 * Draws the top app bar for the simulator screen. It shows a title read from a string resource and
 * a menu icon button that calls the caller's lambda. The bar uses the theme's surface and
 * onSurface colors.
 */
package kr.co.valrazo.designsystem.simulator

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import designsimulator.R

@Composable
fun AppBar(onNavigationIconClick: () -> Unit) {
    // The bar keeps no drawer state of its own. Opening or closing is left entirely to whatever
    // onNavigationIconClick does.
    TopAppBar(
            title = { Text(text = stringResource(R.string.title_activity_design_system_simulator)) },
            navigationIcon = {
                IconButton(onClick = onNavigationIconClick) { Icon(Icons.Default.Menu, "Toggle Drawer") }
            },
            backgroundColor = MaterialTheme.colors.surface,
            contentColor = MaterialTheme.colors.onSurface
    )
}
