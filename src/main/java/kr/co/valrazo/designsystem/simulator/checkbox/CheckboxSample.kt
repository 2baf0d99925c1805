/*
 * Builds a vertically scrolling demo screen for the design system's CheckBox, styled with the
 * theme's colours and text styles. CheckBoxScreen stacks five display-only sections, then an
 * interactive Usage section, then an END marker. Each display-only section pairs a Description
 * heading with the CheckBoxes grid, which shows checked and unchecked boxes in enabled and
 * disabled states for one label configuration. Only Usage keeps state: each of its boxes owns a
 * remembered Boolean that its own callback writes.
 */
package kr.co.valrazo.designsystem.simulator.checkbox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import typography.AppTheme
import typography.textStyle
import kr.co.valrazo.designsystem.component.checkbox.CheckBox
import kr.co.valrazo.designsystem.component.divider.Divider
import checkboxstyle.LabelStyle
import checkboxstyle.LabelType
import checkboxstyle.CheckBoxState
import dividerstyle.DividerOrientation
import dividerstyle.DividerThickness
import color.AppColors

@Composable
fun CheckBoxScreen(modifier: Modifier = Modifier) {
    // Modifier order matters here: fillMaxSize and background come before padding, so the
    // background covers the full area including the 16dp side margins. padding comes before
    // verticalScroll, so the margins stay fixed while the content scrolls. Because the scroll
    // gives children unbounded height, no child here may try to fill the available height.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppColors.background())
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // ----- No label --------
        NoLabel()
        // ----- label yes[S 14, Regular] --------
        LabelNormalS()
        // ----- label yes[S 14, Bold] --------
        LabelBoldS()
        // ----- label yes[M 16, Regular] --------
        LabelNormalM()
        // ----- label yes[M 16, Bold] --------
        LabelBoldM()
        // ----- Usage --------
        Usage()
        // Box stacks its children, so the centered END text is drawn over the middle of the
        // horizontal divider rather than below it.
        Box(
            Modifier.padding(vertical = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            Divider(
                thickness = DividerThickness.THIN,
                orientation = DividerOrientation.HORIZONTAL
            )
            Text(text = "END")
        }
    }
}


/**
 * Emits two rows, Enabled and Disabled, each holding one checked and one unchecked box. Every box
 * gets the same label arguments, so a single call shows one label configuration in all four state
 * combinations. The defaults (empty text, NONE type and style) are what NoLabel relies on when it
 * passes only label = false.
 */
@Composable
fun CheckBoxes(
    label: Boolean,
    labelText: String = "",
    labelType: LabelType = LabelType.NONE,
    labelStyle: LabelStyle = LabelStyle.NONE
) {
    // height(IntrinsicSize.Min) sizes the row to the tallest child's minimum intrinsic height, so
    // all children, including the vertical divider, are measured against that one bounded height.
    Row(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weights split the width left after the unweighted divider in a 1:2:2 ratio. For example,
        // with 300dp left, the row label gets 60dp and each checkbox gets 120dp.
        Text(
            "Enabled",
            modifier = Modifier.weight(1f),
            style = textStyle(AppTheme.rowLabel())
        )
        Divider(
            modifier = Modifier.padding(horizontal = 8.dp),
            thickness = DividerThickness.THIN,
            orientation = DividerOrientation.VERTICAL
        )
        // checked is a constant and onCheckedChange is an empty lambda, so tapping never changes
        // what these boxes show.
        CheckBox(
            modifier = Modifier.weight(2f),
            checked = true,
            hasLabel = label,
            state = CheckBoxState.ENABLED,
            onCheckedChange = {},
            labelText = labelText,
            labelType = labelType,
            labelStyle = labelStyle
        )
        CheckBox(
            modifier = Modifier.weight(2f),
            checked = false,
            hasLabel = label,
            state = CheckBoxState.ENABLED,
            onCheckedChange = {},
            labelText = labelText,
            labelType = labelType,
            labelStyle = labelStyle
        )
    }
    // Unlike the first row, this one has no top padding, so the Disabled row sits directly under
    // the Enabled row as one block.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            "Disabled",
            modifier = Modifier.weight(1f),
            style = textStyle(AppTheme.rowLabel())
        )
        Divider(
            modifier = Modifier.padding(horizontal = 8.dp),
            thickness = DividerThickness.THIN,
            orientation = DividerOrientation.VERTICAL
        )
        CheckBox(
            modifier = Modifier.weight(2f),
            checked = true,
            hasLabel = label,
            state = CheckBoxState.DISABLED,
            onCheckedChange = {},
            labelText = labelText,
            labelType = labelType,
            labelStyle = labelStyle
        )
        CheckBox(
            modifier = Modifier.weight(2f),
            checked = false,
            hasLabel = label,
            state = CheckBoxState.DISABLED,
            onCheckedChange = {},
            labelText = labelText,
            labelType = labelType,
            labelStyle = labelStyle
        )
    }
}

/**
 * Emits two Texts with no container of its own, so they follow the caller's layout. Inside the
 * screen's Column they stack as a heading over a subtitle.
 */
@Composable
fun Description(text: String, subText: String) {
    Text(text = text, Modifier.padding(top = 16.dp), style = textStyle(AppTheme.title()))
    Text(text = subText, style = textStyle(AppTheme.description()))
}

/**
 * Shows the medium type (M) with bold style. Each of the four labelled sections differs only in
 * its LabelType/LabelStyle pair and its heading.
 */
@Composable
fun LabelBoldM() {
    Description(
        "Label = yes, M 16, Bold",
        "클릭 처리 X - 클릭에 따른 상태 변경은 아래에서 별도로 확인"
    )
    CheckBoxes(
        label = true,
        labelText = "Label",
        labelType = LabelType.M,
        labelStyle = LabelStyle.BOLD
    )
}

@Composable
fun LabelBoldS() {
    Description(
        "Label = yes, S 14, Bold",
        "클릭 처리 X - 클릭에 따른 상태 변경은 아래에서 별도로 확인"
    )
    CheckBoxes(
        label = true,
        labelText = "Label",
        labelType = LabelType.S,
        labelStyle = LabelStyle.BOLD
    )
}

@Composable
fun LabelNormalM() {
    Description(
        "Label = yes, M 16, Normal",
        "클릭 처리 X - 클릭에 따른 상태 변경은 아래에서 별도로 확인"
    )
    CheckBoxes(
        label = true,
        labelText = "Label",
        labelType = LabelType.M,
        labelStyle = LabelStyle.NORMAL
    )
}

@Composable
fun LabelNormalS() {
    Description(
        "Label = yes, S 14, Normal",
        "클릭 처리 X - 클릭에 따른 상태 변경은 아래에서 별도로 확인"
    )
    CheckBoxes(
        label = true,
        labelText = "Label",
        labelType = LabelType.S,
        labelStyle = LabelStyle.NORMAL
    )
}

/**
 * Passes only label = false, so labelText, labelType and labelStyle fall back to CheckBoxes'
 * defaults.
 */
@Composable
fun NoLabel() {
    Description(
        "Label = no",
        "클릭 처리 X - 클릭에 따른 상태 변경은 아래에서 별도로 확인"
    )
    CheckBoxes(label = false)
}

/**
 * The only section where clicks change state. Each box reads its own MutableState and writes the
 * new value back in onCheckedChange. The boxes are independent: checking Option 1 does not change
 * Option 1 - 1 or Option 1 - 2.
 */
@Composable
fun Usage() {
    Description(
        "Usage",
        "클릭 처리 O, 들여쓰기, Multi line, 체크박스 사이 간격 16"
    )
    // remember keeps this state across the recomposition that the write itself triggers. Without
    // it, the value would reset to false on every recomposition, and the box would never appear
    // checked.
    val selected1 = remember {
        mutableStateOf(false)
    }
    CheckBox(
        modifier = Modifier
            .padding(top = 16.dp)
            .wrapContentWidth(),
        checked = selected1.value,
        hasLabel = true,
        state = CheckBoxState.ENABLED,
        onCheckedChange = { selected1.value = it },
        labelText = "Option 1",
        labelType = LabelType.S,
        labelStyle = LabelStyle.NORMAL
    )
    val selected1_1 = remember {
        mutableStateOf(false)
    }
    // The extra 24dp start padding indents this box under Option 1 to show nesting visually. The
    // parent and child states are still not linked.
    CheckBox(
        modifier = Modifier
            .padding(
                top = 16.dp,
                start = 24.dp
            )
            .wrapContentWidth(),
        checked = selected1_1.value,
        hasLabel = true,
        state = CheckBoxState.ENABLED,
        onCheckedChange = { selected1_1.value = it },
        labelText = "Option 1 - 1",
        labelType = LabelType.S,
        labelStyle = LabelStyle.NORMAL
    )
    val selected1_2 = remember {
        mutableStateOf(false)
    }
    CheckBox(
        modifier =
        Modifier
            .padding(
                top = 16.dp,
                start = 24.dp
            )
            .wrapContentWidth(),
        checked = selected1_2.value,
        hasLabel = true,
        state = CheckBoxState.ENABLED,
        onCheckedChange = { selected1_2.value = it },
        labelText = "Option 1 - 2",
        labelType = LabelType.S,
        labelStyle = LabelStyle.NORMAL
    )
    // Option 2 returns to the unindented start, keeping the same 16dp top gap between boxes.
    val selected2 = remember {
        mutableStateOf(false)
    }
    CheckBox(
        modifier = Modifier
            .padding(top = 16.dp)
            .wrapContentWidth(),
        checked = selected2.value,
        hasLabel = true,
        state = CheckBoxState.ENABLED,
        onCheckedChange = { selected2.value = it },
        labelText = "Option 2",
        labelType = LabelType.S,
        labelStyle = LabelStyle.NORMAL
    )
    val selected3 = remember {
        mutableStateOf(false)
    }
    CheckBox(
        modifier = Modifier
            .padding(top = 16.dp)
            .wrapContentWidth(),
        checked = selected3.value,
        hasLabel = true,
        state = CheckBoxState.ENABLED,
        onCheckedChange = { selected3.value = it },
        labelText = "Option 3",
        labelType = LabelType.S,
        labelStyle = LabelStyle.NORMAL
    )
    val selected4 = remember {
        mutableStateOf(false)
    }
    // The repeated long label is too wide for one line, so this box demonstrates how CheckBox
    // wraps a multi-line label. wrapContentWidth lets the box size to its content rather than
    // being forced wider.
    CheckBox(
        modifier = Modifier
            .padding(top = 16.dp)
            .wrapContentWidth(),
        checked = selected4.value,
        hasLabel = true,
        state = CheckBoxState.ENABLED,
        onCheckedChange = { selected4.value = it },
        labelText = "Option 4 - 길이가 길어져서 multi line 이 되면 가운데 정렬이 될거에요. " +
                "길이가 길어져서 multi line 이 되면 가운데 정렬이 될거에요.",
        labelType = LabelType.S,
        labelStyle = LabelStyle.NORMAL
    )
    val selected5 = remember {
        mutableStateOf(false)
    }
    // Same long label as Option 4, but with separate state, so the two multi-line boxes can be
    // toggled independently and compared.
    CheckBox(
        modifier = Modifier
            .padding(top = 16.dp)
            .wrapContentWidth(),
        checked = selected5.value,
        hasLabel = true,
        state = CheckBoxState.ENABLED,
        onCheckedChange = { selected5.value = it },
        labelText = "Option 5 - 길이가 길어져서 multi line 이 되면 가운데 정렬이 될거에요. " +
                "길이가 길어져서 multi line 이 되면 가운데 정렬이 될거에요.",
        labelType = LabelType.S,
        labelStyle = LabelStyle.NORMAL
    )
}
