/*
 * Two plain rows for the ingredient search entrance: a grey link that opens the EWG grade guide,
 * and the header of the user's ingredient folders with its link to the folders' page. Both only
 * call the click handler they are given.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kr.co.dralero.valrazo.R

/** The dictionary page's last row: opens the EWG grade guide. */
@Composable
fun EwgGuide(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The whole padded row is clickable, not just the text, because clickable comes before
    // padding.
    Text(
        stringResource(R.string.ingredient_search_ewg_guide),
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 16.dp),
        color = Color.Gray,
        fontSize = 13.sp,
    )
}

/** The head of the user's folder list: its title and the link to the folders' page. */
@Composable
fun MyIngredientListHeader(onMyPageIngredientClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(modifier = modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp)) {
        // Weight 1 takes the free width, which pushes the edit link to the row's right end.
        Text(stringResource(R.string.ingredient_search_my_header), modifier = Modifier.weight(1f))
        // Only the link text is clickable; the header title is not.
        Text(stringResource(R.string.ingredient_search_my_edit), modifier = Modifier.clickable(onClick = onMyPageIngredientClick), color = Color.Gray)
    }
}
