/*
 * Lays out a sample gallery of design-system components in one scrolling column: labelled sections
 * for badges, a button, a check box and a paging indicator, separated by thin horizontal dividers.
 * Only the check box has state, remembered in the screen and updated through its onCheckedChange.
 */
package kr.co.valrazo.designsystem.simulator.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import badgestyle.BadgeColor
import badgestyle.BadgeShape
import badgestyle.BadgeSize
import badgestyle.BadgeType
import buttonstyle.ButtonSize
import buttonstyle.ButtonState
import buttonstyle.ButtonType
import checkboxstyle.LabelStyle
import checkboxstyle.LabelType
import dividerstyle.DividerOrientation
import dividerstyle.DividerThickness
import kr.co.valrazo.designsystem.component.badge.Badge
import kr.co.valrazo.designsystem.component.button.Button
import kr.co.valrazo.designsystem.component.checkbox.CheckBox
import kr.co.valrazo.designsystem.component.divider.Divider
import kr.co.valrazo.designsystem.component.paging_indicator.PagingIndicator
import kr.co.valrazo.designsystem.component.selectionlabel.SelectionLabel
import typography.LabelWeight

/**
 * Callers reach the screen as ComponentGallerySample.ComponentGalleryScreen.
 */
object ComponentGallerySample {
    /** The entries without a sample screen of their own: the design system's components side by side. */
    @Composable
    fun ComponentGalleryScreen(modifier: Modifier) {
        // verticalScroll comes before padding, so the 16 dp padding scrolls with the content.
        Column(
            modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            SelectionLabel(label = "Badges", weight = LabelWeight.BOLD)
            // Two text badges and a dot badge: Badge is called with a BadgeShape for text badges
            // and with BadgeType.DOT for the dot.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Badge(BadgeShape.CAPSULE, BadgeSize.S, BadgeColor.DEEP_RED, text = "HOT")
                Badge(BadgeShape.RECTANGLE, BadgeSize.M, BadgeColor.LIGHT_PURPLE, text = "Tag")
                Badge(BadgeType.DOT, BadgeSize.S, BadgeColor.DEEP_RED)
            }
            Divider(DividerThickness.THIN, DividerOrientation.HORIZONTAL)
            SelectionLabel(label = "Buttons", weight = LabelWeight.BOLD)
            Button(ButtonType.Primary, ButtonSize.Fill, ButtonState.Enabled, text = "Confirm")
            Divider(DividerThickness.THIN, DividerOrientation.HORIZONTAL)
            SelectionLabel(label = "Check box", weight = LabelWeight.BOLD)
            // The check box starts checked; the value lives in this composition, so it goes back
            // to true when the screen leaves and returns.
            val checked = remember { mutableStateOf(true) }
            // onCheckedChange stores the new value in checked, and the next composition passes it
            // back in as checked.value.
            CheckBox(checked = checked.value, onCheckedChange = { checked.value = it }, hasLabel = true,
                labelText = "Agree", labelType = LabelType.S, labelStyle = LabelStyle.NORMAL)
            Divider(DividerThickness.THIN, DividerOrientation.HORIZONTAL)
            SelectionLabel(label = "Paging indicator", weight = LabelWeight.BOLD)
            // The page count and current page are fixed; nothing here moves the page.
            PagingIndicator(pageCount = 5, currentPage = 2)
        }
    }
}
