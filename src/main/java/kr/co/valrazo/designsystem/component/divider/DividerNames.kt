/*
 * Two more names for Divider, each forwarding its arguments unchanged.
 */
package kr.co.valrazo.designsystem.component.divider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dividerstyle.DividerOrientation
import dividerstyle.DividerThickness

// The divider under the names that screens use; see Divider.

@Composable
fun LineDivider(thickness: DividerThickness, orientation: DividerOrientation, modifier: Modifier = Modifier) = Divider(thickness, orientation, modifier)

/**
 * Unlike Divider, both names need thickness and orientation passed; only the modifier has a
 * default.
 */
@Composable
fun ValrazoDivider(thickness: DividerThickness, orientation: DividerOrientation, modifier: Modifier = Modifier) = Divider(thickness, orientation, modifier)
