/*
 * Shows a modal dialog in which the user chooses whether an ingredient filter includes or excludes
 * the ingredient, then confirms with a single button. FilterIngredientDialog owns the Dialog
 * window and how it is dismissed. DialogContent holds the pending choice in local state, seeded
 * from include, and reports it through onIngredientSelect only when the button is pressed. Back
 * press and taps outside the dialog go to onDismiss instead, so they report no choice.
 */
package kr.co.dralero.valrazo.presentation.search.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import buttons.ButtonOrientation
import buttons.ButtonSet
import buttons.ButtonSize
import kr.co.valrazo.designsystem.component.button.ButtonGroup
import kr.co.valrazo.designsystem.component.dialog.SetupDialogWindow
import kr.co.valrazo.designsystem.component.radio_button.RadioButton
import kr.co.valrazo.designsystem.component.title.Title
import kr.co.valrazo.designsystem.foundation.spacing.Spacer
import kr.co.valrazo.designsystem.foundation.spacing.Spacing
import radiobuttons.RadioButtonSize
import radiobuttons.RadioButtonState
import radiobuttons.RadioButtonType
import resources.R
import titles.TitleSize
import titlestyle.TitleType

/**
 * Dismissing by back press or by tapping outside calls onDismiss. The confirm button only calls
 * onIngredientSelect and never onDismiss, so a caller that wants the dialog closed after a choice
 * must hide it itself.
 */
@Composable
public fun FilterIngredientDialog(
    include: Boolean = true,
    onDismiss: () -> Unit = {},
    onIngredientSelect: (Boolean) -> Unit = {},
) {
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
        ),
    ) {
        SetupDialogWindow()
        DialogContent(
            include = include,
            onIngredientSelect = onIngredientSelect,
        )
    }
}

/**
 * Renders a title, two radio options and a confirm button inside a white card with 16 dp rounded
 * corners. The state is remembered without a key, so a new include value passed in while this
 * content stays composed does not reset the selection already shown.
 */
@Composable
private fun DialogContent(
    include: Boolean,
    onIngredientSelect: (Boolean) -> Unit = {},
) {
    // The choice stays local until the button hands it to onIngredientSelect.
    var internalInclude by remember { mutableStateOf(include) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White, RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(
            spacing = Spacing.SPACING_20,
        )
        Title(
            title = stringResource(R.string.text_search_result_ingredient_dialog_title),
            size = TitleSize.S,
            modifier = Modifier.fillMaxWidth(),
            type = TitleType.Default(),
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Both options read the one internalInclude flag, so exactly one of them is selected
            // at any time. Each click sets a fixed value, so tapping the option that is already
            // selected changes nothing. Equal weights split the row width evenly after the 8 dp
            // gap.
            RadioButton(
                text = stringResource(R.string.simple_search_included),
                type = RadioButtonType.PRIMARY,
                size = RadioButtonSize.L,
                state = if (internalInclude) {
                    RadioButtonState.SELECTED
                } else {
                    RadioButtonState.UNSELECTED
                },
                modifier = Modifier.weight(1f),
                onStateChange = { internalInclude = true },
            )
            RadioButton(
                text = stringResource(R.string.simple_search_excluded),
                type = RadioButtonType.PRIMARY,
                size = RadioButtonSize.L,
                state = if (!internalInclude) {
                    RadioButtonState.SELECTED
                } else {
                    RadioButtonState.UNSELECTED
                },
                modifier = Modifier.weight(1f),
                onStateChange = { internalInclude = false },
            )
        }
        // For example, opened with include true, tapping the excluded option sets internalInclude
        // to false, and this button then calls onIngredientSelect(false).
        ButtonGroup(
            format = ButtonOrientation.Horizontal,
            buttons = ButtonSet.Single(
                text = stringResource(R.string.simple_search_button),
                onClick = { onIngredientSelect(internalInclude) },
            ),
            size = ButtonSize.M,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
