/*
 * Shows the drawables of the entries returned by IconSet.all() in a lazy grid; IconScreen turns
 * each entry into its resource id and the grid composes IconLayout only for cells scrolled into
 * view.
 */
package kr.co.valrazo.designsystem.simulator.component.icon

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kr.co.valrazo.designsystem.foundation.icon.IconSet

@Composable
fun IconScreen(
    modifier: Modifier = Modifier
) {

    val iconList = IconSet.all().map { it.iconRes }

    // Adaptive packs in as many columns of at least 42dp as fit: on a 360dp-wide screen the 20dp
    // padding leaves 320dp, which gives 7 columns.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(42.dp),
        modifier = modifier.fillMaxSize().padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        items(iconList) {
            IconLayout(icon = it)
        }
    }

}

@Composable
private fun IconLayout(
    @DrawableRes icon: Int
) {
    // A null content description leaves each icon unannounced by accessibility services.
    Image(painter = painterResource(id = icon), contentDescription = null)
}
