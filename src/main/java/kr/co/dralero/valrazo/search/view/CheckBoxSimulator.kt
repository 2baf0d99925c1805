package kr.co.dralero.valrazo.search.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import kr.co.dralero.valrazo.R
import checkboxstyle.LabelType
import kr.co.valrazo.designsystem.component.checkbox.CheckBox

/** The recently viewed list's filter: a labelled check box that shows or hides the shop's products. */
@Composable
fun CheckBoxSimulator(isChecked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    CheckBox(
        checked = isChecked,
        onCheckedChange = onCheckedChange,
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
        hasLabel = true,
        labelText = stringResource(R.string.product_history_shopping_goods),
        labelType = LabelType.S,
    )
}
