/*
 * Draws a vertical lazy list whose first row is the add button and whose other rows are the given
 * products, one per row; both buttons only report through the callbacks, and the caller owns the
 * list.
 */
package kr.co.dralero.valrazo.presentation.mypage.picktem.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttonstyle.ButtonSize
import buttonstyle.ButtonType
import kr.co.valrazo.designsystem.component.button.Button
import product.Product
import resources.R

/** The picked products, each with its brand and a delete button, and the button that adds one. */
@Composable
fun ProductList(
    items: List<Product>,
    onClickAddItem: () -> Unit,
    onClickDeleteItem: (Product) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(modifier = modifier.fillMaxWidth()) {
        item {
            Button(
                style = ButtonType.Secondary,
                size = ButtonSize.L,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                text = stringResource(R.string.my_item_pick_add),
                onClick = onClickAddItem,
            )
        }
        // Keys are product ids, so each id may appear once; Compose rejects a repeated key. An
        // empty list leaves only the add button.
        items(items, key = { it.id }) { product ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The weight gives the text all the width the delete button leaves, keeping the
                // button at the row's end.
                Column(modifier = Modifier.weight(1f)) {
                    // A null brand or name shows as empty text.
                    Text(text = product.brand.orEmpty())
                    Text(text = product.name.orEmpty())
                }
                // Hands the row's own product to the delete callback.
                Button(
                    style = ButtonType.Secondary,
                    size = ButtonSize.S,
                    text = stringResource(R.string.my_item_pick_delete),
                    onClick = { onClickDeleteItem(product) },
                )
            }
        }
    }
}
