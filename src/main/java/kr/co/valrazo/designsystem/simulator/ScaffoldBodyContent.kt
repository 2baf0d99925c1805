/*
 * Builds the body of the navigation drawer from a fixed menu list. renderScaffoldContent gives
 * DrawerMenu the ordered items and a click handler. Each click goes to NavigateOnItemClick, which
 * navigates with the shared NavHostController and then closes the drawer through the shared
 * ScaffoldState on the shared CoroutineScope. These three must be the same instances the
 * surrounding Scaffold uses; otherwise clicks would act on a different back stack or a different
 * drawer.
 */
package kr.co.valrazo.designsystem.simulator

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

/**
 * Holds only the references needed to build the click handler and keeps no state of its own, so
 * building a new instance on each composition loses nothing.
 */
class ScaffoldBodyContent(
    private val activity: DesignSystemSimulatorActivity,
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState
) {
    /**
     * Declared as a ColumnScope extension so that it can be called from the Scaffold's
     * drawerContent lambda, which provides that receiver.
     */
    @Composable
    fun ColumnScope.renderScaffoldContent() {
        // The order of the list is the order of the menu, and the Header entries divide it into
        // Foundation, Component and Template groups. On a click, NavigateOnItemClick calls route()
        // on the item it receives. A new NavigateOnItemClick is created on each recomposition and
        // passed as a bound method reference, so DrawerMenu receives a function that takes a
        // SimulatorItem.
        activity.DrawerMenu(
            simulatorItems = listOf(
                SimulatorItem.Overview,
                SimulatorItem.Header("Foundation"),
                SimulatorItem.Color,
                SimulatorItem.Typography,
                SimulatorItem.Spacing,
                SimulatorItem.Radius,
                SimulatorItem.Shadow,
                SimulatorItem.Icon,
                SimulatorItem.Header("Component"),
                SimulatorItem.Button,
                SimulatorItem.ButtonStyle,
                SimulatorItem.ButtonSize,
                SimulatorItem.IconButton,
                SimulatorItem.Checkbox,
                SimulatorItem.Radio,
                SimulatorItem.Switch,
                SimulatorItem.Chip,
                SimulatorItem.Tag,
                SimulatorItem.Badge,
                SimulatorItem.Avatar,
                SimulatorItem.Tab,
                SimulatorItem.BottomSheet,
                SimulatorItem.Dialog,
                SimulatorItem.Popup,
                SimulatorItem.Toast,
                SimulatorItem.Snackbar,
                SimulatorItem.Tooltip,
                SimulatorItem.Divider,
                SimulatorItem.Dropdown,
                SimulatorItem.TextField,
                SimulatorItem.SearchBar,
                SimulatorItem.TextArea,
                SimulatorItem.Slider,
                SimulatorItem.Stepper,
                SimulatorItem.Rating,
                SimulatorItem.ProgressBar,
                SimulatorItem.Loading,
                SimulatorItem.Pagination,
                SimulatorItem.Card,
                SimulatorItem.ListItem,
                SimulatorItem.Thumbnail,
                SimulatorItem.TopAppBar,
                SimulatorItem.BottomNavigation,
                SimulatorItem.SegmentedControl,
                SimulatorItem.Header("Template"),
                SimulatorItem.ListTemplate,
                SimulatorItem.DetailTemplate,
                SimulatorItem.FormTemplate
            ),
            onItemClick = NavigateOnItemClick(
                navController = navController,
                scope = scope,
                scaffoldState = scaffoldState
            )::onItemClick
        )
    }
}
