/*
 * Hosts the simulator's Compose UI: onCreate puts SimulatorContent inside a MaterialTheme and
 * hands it this activity, which also declares the overview, typography list, drawer and navigation
 * graph as member composables. The typography preview's settings live here as MutableState fields,
 * so any composable reading them recomposes when a sheet or picker writes a new value. The
 * typography state starts from the first entry of TypographyStyleInfo.all(), and its name, weight,
 * letter spacing and line height are copied into separate states. ListScreen reads these states
 * and hands the activity to the sheet actions that open from its buttons. The companion offers
 * helpers that write typed text into a string state.
 */
package kr.co.valrazo.designsystem.simulator

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import buttonstyle.ButtonSize
import buttonstyle.ButtonState
import buttonstyle.ButtonType
import colors.White
import kr.co.valrazo.designsystem.component.button.Button
import kr.co.valrazo.designsystem.simulator.SimulatorItem.Routes
import kr.co.valrazo.designsystem.simulator.component.icon.IconScreen
import kr.co.valrazo.designsystem.simulator.component.productlist.ProductListScreen
import kr.co.valrazo.designsystem.simulator.foundation.typography.TypographyStyleInfo
import palette.TextColorTokens

/**
 * The design-system simulator: a catalogue of the design system's tokens and components, opened
 * from Settings. A drawer lists the entries; each opens its sample screen.
 */
class DesignSystemSimulatorActivity : AppCompatActivity() {

    /**
     * Background behind the sample lines in ListScreen; starts White.
     */
    val backgroundColorState: MutableState<Color> = mutableStateOf(White)
    /**
     * Colour of the sample lines; starts as the primary text colour.
     */
    val fontColorState: MutableState<Color> = mutableStateOf(TextColorTokens.primary)
    /**
     * all() must return at least one entry, since first() throws NoSuchElementException on an
     * empty list.
     */
    val typographyState: MutableState<TypographyStyleInfo> = mutableStateOf(TypographyStyleInfo.all().first())
    /**
     * This and the next three are read from typographyState once, when the activity is built; a
     * later change of typographyState does not update them, so whatever switches the style has to
     * set them too or the header text and the sample style drift apart.
     */
    val nameState: MutableState<String> = mutableStateOf(typographyState.value.name)
    /**
     * Holds the numeric weight of the style's font weight, e.g. 700 for FontWeight.Bold.
     */
    val weightState: MutableState<Int> = mutableStateOf(typographyState.value.style.fontWeight.weight)
    val letterSpacingState: MutableState<TextUnit> = mutableStateOf(typographyState.value.letterSpacing)
    val lineHeightState: MutableState<TextUnit> = mutableStateOf(typographyState.value.lineHeight)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The whole simulator composes under MaterialTheme, and SimulatorContent receives this
        // activity as its activity argument.
        setContent {
            MaterialTheme {
                SimulatorContent(activity = this)
            }
        }
    }

    /**
     * A title and a one-line hint, filling the space with 20 dp padding and 8 dp between them.
     */
    @Composable
    fun MainScreen(modifier: Modifier) {
        Column(modifier = modifier.fillMaxSize().padding(20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(text = "Design System", style = TextStyle(fontSize = 24.sp))
            Text(text = "Open the menu to browse the foundations, components and templates.")
        }
    }

    /** Sample lines in the picked typography, font colour and background; a line opens the typography sheet. */
    @Composable
    fun ListScreen(modifier: Modifier) {
        // The action is built once per composition of ListScreen and used twice: by the Typography
        // button directly, and by each sample line through ShowTypographySheetCallback.
        val showTypographySheet = ShowTypographySheet(this, this)
        // The style is derived from the picked typography and font colour; reading both states
        // here makes the screen recompose when either one changes.
        val style = typographyState.value.style.textStyle(fontColorState.value)
        Column(modifier = modifier.fillMaxSize()) {
            Row(modifier = Modifier.padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(ButtonType.Secondary, ButtonSize.S, ButtonState.Enabled, text = "Typography", onClick = showTypographySheet)
                // Inside the Row lambda a bare this is the RowScope, so the activity is named by
                // its label for both sheet actions.
                Button(ButtonType.Secondary, ButtonSize.S, ButtonState.Enabled, text = "Font color",
                    onClick = FontColorSheetAction(ShowFontColorSheet(this@DesignSystemSimulatorActivity, this@DesignSystemSimulatorActivity)))
                Button(ButtonType.Secondary, ButtonSize.S, ButtonState.Enabled, text = "Background",
                    onClick = BackgroundColorSheetAction(ShowBackgroundColorSheet(this@DesignSystemSimulatorActivity, this@DesignSystemSimulatorActivity)))
            }
            // The header shows the four copied states, not values read back from typographyState's
            // style.
            Text(
                text = "${nameState.value}  weight ${weightState.value}  letter spacing ${letterSpacingState.value}  line height ${lineHeightState.value}",
                modifier = Modifier.padding(horizontal = 8.dp),
            )
            // Turns the sheet action into a click handler that receives the index of the tapped
            // line.
            val onLineClick = ShowTypographySheetCallback(showTypographySheet)
            // The background colour fills only the list, not the buttons and header above it.
            LazyColumn(modifier = Modifier.fillMaxSize().background(backgroundColorState.value)) {
                // The three fixed sample lines cover Latin letters, Korean and digits, so one
                // style is seen on several scripts.
                itemsIndexed(SAMPLE_LINES) { index, line ->
                    Text(text = line, style = style, modifier = Modifier.fillMaxWidth().clickable { onLineClick(index) }.padding(16.dp))
                }
            }
        }
    }

    /**
     * Lists the given items in a full-size LazyColumn whose content comes from DrawerItemsBuilder,
     * with 16 sp item text.
     */
    @Composable
    fun DrawerMenu(simulatorItems: List<SimulatorItem>, onItemClick: (SimulatorItem) -> Unit) {
        // The click callback casts the item back to SimulatorItem; an item of any other type would
        // throw ClassCastException.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            content = DrawerItemsBuilder(
                items = simulatorItems,
                itemTextStyle = TextStyle(fontSize = 16.sp),
                onItemClick = { item -> onItemClick(item as SimulatorItem) },
            ),
        )
    }

    /**
     * Registers one destination per route constant in SimulatorItem.Routes and starts at OVERVIEW;
     * a route that drawer entries share, such as GALLERY or PRODUCT_LIST, is registered once and
     * serves all of them.
     */
    @Composable
    fun NavigationGraph(navController: NavHostController, modifier: Modifier) {
        // Captured because inside the composable lambdas this is the destination's scope, not the
        // activity.
        val activity = this
        NavHost(navController = navController, startDestination = Routes.OVERVIEW, modifier = modifier) {
            // Each destination is given the composable's receiver scope (this) and its back-stack
            // entry (it).
            composable(Routes.OVERVIEW) { MainScreenDestination(activity, Modifier).invoke(this, it) }
            composable(Routes.COLOR) { ColorRouteRoot(Modifier)(this, it) }
            composable(Routes.TYPOGRAPHY) { ListScreenDestination(activity, Modifier).invoke(this, it) }
            composable(Routes.SPACING) { SpacingDestination(Modifier).invoke(this, it) }
            composable(Routes.SHADOW) { ShadowDestination(Modifier).invoke(this, it) }
            // IconScreen and ProductListScreen are called directly as composables, without scope
            // or back-stack entry.
            composable(Routes.ICON) { IconScreen(Modifier) }
            composable(Routes.BUTTON) { with(ButtonScreen(Modifier)) { renderScreen(it) } }
            composable(Routes.BUTTON_STYLE) { with(ButtonStyleScreen(Modifier)) { renderScreen(it) } }
            composable(Routes.BUTTON_SIZE) { with(ButtonSizeScreen(Modifier)) { renderScreen(it) } }
            composable(Routes.ICON_BUTTON) { ButtonDestination(Modifier).invoke(this, it) }
            composable(Routes.BUTTON_VARIANT) { ButtonVariantDestination(Modifier).invoke(this, it) }
            composable(Routes.CHECKBOX) { CheckboxDestination(Modifier).invoke(this, it) }
            composable(Routes.BADGE) { ComponentRouteY(Modifier)(this, it) }
            composable(Routes.TAB) { TabRouteZ(Modifier)(this, it) }
            composable(Routes.TAB_BAR) { TabBarDestination(Modifier).invoke(this, it) }
            composable(Routes.BOTTOM_SHEET) { ComponentRouteW(Modifier)(this, it) }
            // The INPUT destination is the only one that also receives the navController.
            composable(Routes.INPUT) { InputDestination(Modifier, navController, activity).invoke(this, it) }
            composable(Routes.TOOLTIP) { ComponentRouteX(Modifier)(this, it) }
            composable(Routes.DIVIDER) { with(DividerScreen(Modifier)) { renderScreen(it) } }
            composable(Routes.DROPDOWN) { with(DropdownScreen(Modifier)) { renderScreen(it) } }
            composable(Routes.TEXT_FIELD) { TextFieldRouteOne(Modifier)(this, it) }
            composable(Routes.SEARCH_BAR) { TextFieldRouteTwo(Modifier)(this, it) }
            composable(Routes.TEXT_AREA) { TextFieldRouteThree(Modifier)(this, it) }
            composable(Routes.FORM) { TextFieldRouteFour(Modifier)(this, it) }
            composable(Routes.PAGING_INDICATOR) { PagingIndicatorDestination(Modifier).invoke(this, it) }
            composable(Routes.COMPONENT) { ComponentDestination(Modifier).invoke(this, it) }
            composable(Routes.GALLERY) { ComponentGalleryDestination(Modifier).invoke(this, it) }
            composable(Routes.PRODUCT_LIST) { ProductListScreen(Modifier) }
            composable(Routes.PLACEHOLDER_IMAGE) { PlaceholderImageDestination(Modifier).invoke(this, it) }
        }
    }

    companion object {
        /**
         * Lines shown by ListScreen, each rendered in the picked style.
         */
        private val SAMPLE_LINES = listOf(
            "The quick brown fox jumps over the lazy dog",
            "다람쥐 헌 쳇바퀴에 타고파",
            "0123456789",
        )

        /** A single-line field keeps no line breaks. */
        fun setSingleText(state: MutableState<String>, text: String) {
            // Only \n is removed, so "a\nb" becomes "ab"; a \r from a \r\n pair stays.
            state.value = text.replace("\n", "")
        }

        /**
         * Stores the text unchanged, line breaks included.
         */
        fun setMultipleText(state: MutableState<String>, text: String) {
            state.value = text
        }
    }
}
