/*
 * Builds a Compose developer-tools screen with a top bar, a scrollable column of switches, text
 * inputs that trigger navigation to a product detail, and a haptic section. DevToolInputAndMove
 * keeps its own text state and hands the current text to a callback, which DevToolScreen parses
 * before navigating. Switch states come from LiveData on DevToolViewModel. Only the product-detail
 * switch writes back to the view model itself. The other two switches pass their changes to caller
 * callbacks, so the caller must update the LiveData for them to move.
 */
package kr.co.dralero.valrazo.presentation.dev

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import typography.AppTheme
import typography.textStyle
import color.AppColors
import color.TextColorTokens
import kr.co.dralero.valrazo.presentation.dev.component.VibratorVibration
import kr.co.valrazo.designsystem.component.divider.Divider
import divider.DividerOrientation
import divider.DividerThickness
import kr.co.valrazo.designsystem.component.topBar.TopBar
import kr.co.valrazo.designsystem.component.topBar.TopBarContent
import resources.StringResources
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
public fun DevToolInputAndMove(
    hint: String,
    keyboardType: KeyboardType,
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit
) {
    // Held with remember and no keys, so the typed text survives recomposition but is not saved
    // across configuration changes, and it is never cleared after a submit.
    var input by remember { mutableStateOf("") }
    // Rebuilt only when onClick changes. It reads input when invoked rather than when created, so
    // it always sends the latest text. Both the Go key and the arrow button call this one lambda,
    // so they behave the same.
    var onKeyboardAction = remember(onClick) {
        { -> onClick.invoke(input) }
    }
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // singleLine together with ImeAction.Go makes the keyboard show a Go action instead of
        // inserting a newline.
        TextField(
            value = input,
            onValueChange = { input = it },
            modifier = Modifier.fillMaxWidth(),
            textStyle = textStyle(AppTheme.input(), TextColorTokens.primary()),
            placeholder = {
                Text(text = hint, style = textStyle(AppTheme.placeholder(), TextColorTokens.placeholder()))
            },
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Go),
            keyboardActions = KeyboardActions(onGo = { onKeyboardAction.invoke() }),
            singleLine = true,
            trailingIcon = {
                IconButton(onClick = { onKeyboardAction.invoke() }, modifier = Modifier.size(32.dp)) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowForward, contentDescription = null)
                }
            }
        )
    }
}

/**
 * Parsing and validation of the inputs happen here, not in the input row. Blank or unparsable text
 * is silently ignored and never reaches the navigation callbacks.
 */
@Composable
public fun DevToolScreen(
    viewModel: DevToolViewModel,
    moveToProductDetailByGoodsId: (Int) -> Unit,
    moveToProductDetailByProductId: (Int) -> Unit,
    moveToProductDetailByEncryptedProductId: (String) -> Unit,
    onActivityNameCheckedChange: (Boolean) -> Unit,
    onOverlayLogCheckedChange: (Boolean) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize().background(AppColors.background()), horizontalAlignment = Alignment.Start) {
        TopBar(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            title = TopBarContent.Title.Text(stringResource(StringResources.dev_tool_title))
        )
        Divider(
            thickness = DividerThickness.THIN,
            orientation = DividerOrientation.HORIZONTAL
        )
        // This inner column owns the vertical scroll, so the top bar and the first divider stay
        // fixed above it.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.Start
        ) {
            // observeAsState yields null until the LiveData has a value, which is why each switch
            // falls back to false.
            val productDetailEnabled by viewModel.productDetailEnabled.observeAsState()
            // This is the only switch that updates the view model directly.
            DevToolSwitch(
                title = stringResource(StringResources.dev_tool_product_detail),
                checked = productDetailEnabled ?: false,
                onCheckedChange = { viewModel.setProductDetailEnabled(it) }
            )
            // KeyboardType.Number only picks the keyboard and does not restrict the characters.
            // toIntOrNull does the filtering: "123" navigates with 123, while "12a", "" or
            // "99999999999" (above Int range) give null and nothing happens.
            DevToolInputAndMove(
                hint = stringResource(StringResources.dev_tool_product_detail_goods_hint),
                keyboardType = KeyboardType.Number,
                modifier = Modifier.padding(start = 24.dp),
                onClick = {
                    it.toIntOrNull()?.let {
                        moveToProductDetailByGoodsId.invoke(it)
                    }
                }
            )
            DevToolInputAndMove(
                hint = stringResource(StringResources.dev_tool_product_detail_product_hint),
                keyboardType = KeyboardType.Number,
                modifier = Modifier.padding(start = 24.dp),
                onClick = {
                    it.toIntOrNull()?.let {
                        moveToProductDetailByProductId.invoke(it)
                    }
                }
            )
            // isNotBlank rejects "" and "   ", but the text is passed on untrimmed, so " abc"
            // arrives with its leading space.
            DevToolInputAndMove(
                hint = stringResource(StringResources.dev_tool_product_detail_encrypted_product_hint),
                keyboardType = KeyboardType.Text,
                modifier = Modifier.padding(start = 24.dp),
                onClick = {
                    if (it.isNotBlank()) {
                        moveToProductDetailByEncryptedProductId.invoke(it)
                    }
                }
            )
            Divider(
                thickness = DividerThickness.THICK,
                orientation = DividerOrientation.HORIZONTAL
            )
            // This switch and the overlay-log switch only display the view model's state. Toggling
            // them invokes the caller's callback, and the switch stays put until the caller
            // updates the LiveData.
            val activityNameEnabled by viewModel.activityNameEnabled.observeAsState()
            DevToolSwitch(
                title = stringResource(StringResources.dev_tool_activity_name),
                checked = activityNameEnabled ?: false,
                onCheckedChange = onActivityNameCheckedChange
            )
            val overlayLogEnabled by viewModel.overlayLogEnabled.observeAsState()
            DevToolSwitch(
                title = stringResource(StringResources.dev_tool_overlay_log),
                checked = overlayLogEnabled ?: false,
                onCheckedChange = onOverlayLogCheckedChange
            )
            Divider(
                thickness = DividerThickness.THICK,
                orientation = DividerOrientation.HORIZONTAL
            )
            // Fixed fontSize here, rather than the textStyle helper used elsewhere on this screen.
            Text(text = stringResource(StringResources.dev_tool_haptic_title), modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp), fontSize = 16.sp)
            VibratorVibration()
        }
    }
}

/**
 * Stateless: checked is fully controlled by the caller, so onCheckedChange must lead to a new
 * checked value for the switch to move.
 */
@Composable
public fun DevToolSwitch(
    title: String,
    checked: Boolean,
    modifier: Modifier = Modifier,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1F) makes the title take all remaining width, which keeps the Switch at the row's
        // end. The end padding keeps long titles from touching it.
        Text(
            modifier = Modifier.weight(1F).padding(start = 0.dp, end = 16.dp),
            text = title,
            style = textStyle(AppTheme.label(), TextColorTokens.primary())
        )
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange
        )
    }
}
