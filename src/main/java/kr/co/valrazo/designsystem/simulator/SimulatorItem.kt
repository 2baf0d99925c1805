/*
 * Models the drawer's catalogue as a sealed hierarchy: each data object carries the label shown in
 * the drawer and the route string that NavigationGraph registers, and Header is the one plain
 * class, titling a group with an empty route. All route values come from the nested Routes object,
 * which both this file and the navigation graph use, so a constant's value can change in one
 * place. Several entries share a route, so different labels can open the same screen.
 */
package kr.co.valrazo.designsystem.simulator

/**
 * The simulator's catalogue entries and the navigation route each opens. Entries without a sample
 * screen of their own open the component gallery.
 */
sealed class SimulatorItem(private val label: String, private val route: String) : DrawerItem {
    /**
     * For a Header this is its title, since Header passes the title as its label.
     */
    override fun label(): String = label
    /**
     * A Header's route is empty, which matches none of the routes registered in the navigation
     * graph.
     */
    fun route(): String = route

    /**
     * Header is a class rather than a data object, so two headers with the same title are distinct
     * instances and not equal.
     */
    class Header(private val title: String) : SimulatorItem(title, ""), DrawerItem.Header {
        override fun title(): String = title
    }

    data object Overview : SimulatorItem("Overview", Routes.OVERVIEW)
    data object Color : SimulatorItem("Color", Routes.COLOR)
    data object Typography : SimulatorItem("Typography", Routes.TYPOGRAPHY)
    data object Spacing : SimulatorItem("Spacing", Routes.SPACING)
    data object Radius : SimulatorItem("Radius", Routes.GALLERY)
    data object Shadow : SimulatorItem("Shadow", Routes.SHADOW)
    data object Icon : SimulatorItem("Icon", Routes.ICON)
    data object Button : SimulatorItem("Button", Routes.BUTTON)
    data object ButtonStyle : SimulatorItem("Button Style", Routes.BUTTON_STYLE)
    data object ButtonSize : SimulatorItem("Button Size", Routes.BUTTON_SIZE)
    data object IconButton : SimulatorItem("Icon Button", Routes.ICON_BUTTON)
    data object Checkbox : SimulatorItem("Checkbox", Routes.CHECKBOX)
    data object Radio : SimulatorItem("Radio", Routes.GALLERY)
    data object Switch : SimulatorItem("Switch", Routes.GALLERY)
    /**
     * Chip is the only entry routed to BUTTON_VARIANT.
     */
    data object Chip : SimulatorItem("Chip", Routes.BUTTON_VARIANT)
    data object Tag : SimulatorItem("Tag", Routes.GALLERY)
    data object Badge : SimulatorItem("Badge", Routes.BADGE)
    data object Avatar : SimulatorItem("Avatar", Routes.GALLERY)
    data object Tab : SimulatorItem("Tab", Routes.TAB)
    data object BottomSheet : SimulatorItem("Bottom Sheet", Routes.BOTTOM_SHEET)
    data object Dialog : SimulatorItem("Dialog", Routes.GALLERY)
    data object Popup : SimulatorItem("Popup", Routes.GALLERY)
    /**
     * Toast opens INPUT, whose destination also receives the navController and the activity.
     */
    data object Toast : SimulatorItem("Toast", Routes.INPUT)
    data object Snackbar : SimulatorItem("Snackbar", Routes.GALLERY)
    data object Tooltip : SimulatorItem("Tooltip", Routes.TOOLTIP)
    data object Divider : SimulatorItem("Divider", Routes.DIVIDER)
    data object Dropdown : SimulatorItem("Dropdown", Routes.DROPDOWN)
    data object TextField : SimulatorItem("Text Field", Routes.TEXT_FIELD)
    data object SearchBar : SimulatorItem("Search Bar", Routes.SEARCH_BAR)
    data object TextArea : SimulatorItem("Text Area", Routes.TEXT_AREA)
    data object Slider : SimulatorItem("Slider", Routes.GALLERY)
    data object Stepper : SimulatorItem("Stepper", Routes.GALLERY)
    data object Rating : SimulatorItem("Rating", Routes.GALLERY)
    data object ProgressBar : SimulatorItem("Progress Bar", Routes.GALLERY)
    data object Loading : SimulatorItem("Loading", Routes.GALLERY)
    data object Pagination : SimulatorItem("Pagination", Routes.PAGING_INDICATOR)
    data object Card : SimulatorItem("Card", Routes.COMPONENT)
    /**
     * List Item and List Template both open PRODUCT_LIST.
     */
    data object ListItem : SimulatorItem("List Item", Routes.PRODUCT_LIST)
    data object Thumbnail : SimulatorItem("Thumbnail", Routes.PLACEHOLDER_IMAGE)
    data object TopAppBar : SimulatorItem("Top App Bar", Routes.GALLERY)
    /**
     * Bottom Navigation opens the TAB_BAR screen.
     */
    data object BottomNavigation : SimulatorItem("Bottom Navigation", Routes.TAB_BAR)
    data object SegmentedControl : SimulatorItem("Segmented Control", Routes.GALLERY)
    data object ListTemplate : SimulatorItem("List Template", Routes.PRODUCT_LIST)
    data object DetailTemplate : SimulatorItem("Detail Template", Routes.GALLERY)
    data object FormTemplate : SimulatorItem("Form Template", Routes.FORM)

    /**
     * Route strings are lowercase snake_case and unique; NavHost matches them exactly.
     */
    object Routes {
        const val OVERVIEW = "overview"
        const val COLOR = "color"
        const val TYPOGRAPHY = "typography"
        const val SPACING = "spacing"
        const val SHADOW = "shadow"
        const val ICON = "icon"
        const val BUTTON = "button"
        const val BUTTON_STYLE = "button_style"
        const val BUTTON_SIZE = "button_size"
        const val ICON_BUTTON = "icon_button"
        const val BUTTON_VARIANT = "button_variant"
        const val CHECKBOX = "checkbox"
        const val BADGE = "badge"
        const val TAB = "tab"
        const val TAB_BAR = "tab_bar"
        const val BOTTOM_SHEET = "bottom_sheet"
        const val INPUT = "input"
        const val TOOLTIP = "tooltip"
        const val DIVIDER = "divider"
        const val DROPDOWN = "dropdown"
        const val TEXT_FIELD = "text_field"
        const val SEARCH_BAR = "search_bar"
        const val TEXT_AREA = "text_area"
        const val FORM = "form"
        const val PAGING_INDICATOR = "paging_indicator"
        const val COMPONENT = "component"
        /**
         * The target of sixteen entries, more than any other route.
         */
        const val GALLERY = "gallery"
        const val PRODUCT_LIST = "product_list"
        const val PLACEHOLDER_IMAGE = "placeholder_image"
    }
}
