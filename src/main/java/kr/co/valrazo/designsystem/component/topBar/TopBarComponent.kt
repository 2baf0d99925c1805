/*
 * Passes the screens' own slot names to TopBarLayout as three groups: leading items, one title and
 * trailing items. TopBarLayout skips null entries and draws the rest in list order. The object of
 * the same name holds item classes built on TopBarElement's buttons and reports the shared bar
 * height.
 */
package kr.co.valrazo.designsystem.component.topBar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * The top bar as other screens call it, with their slot names; a search-bar item brings its own
 * back button. See [TopBar].
 */
@Composable
fun TopBarComponent(
    modifier: Modifier = Modifier,
    navigation: TopBarElement? = null,
    title: TopBarElement? = null,
    navigationType: TopBarElement? = null,
    leading: TopBarElement? = null,
    leadingAction: TopBarElement? = null,
    leftItemOfBar: TopBarElement? = null,
    topBarNavigation: TopBarElement? = null,
    leftPart: TopBarElement? = null,
    leftIcon: TopBarElement? = null,
    centerItem: TopBarElement? = null,
    topBarTitle: TopBarElement? = null,
    searchBar: TopBarElement? = null,
    firstAction: TopBarElement? = null,
    secondAction: TopBarElement? = null,
    actions: TopBarElement? = null,
    trailing: TopBarElement? = null,
    trailingAction: TopBarElement? = null,
    rightItemOfBar: TopBarElement? = null,
    rightSubItemOfBar: TopBarElement? = null,
    rightPart: TopBarElement? = null,
) {
    // Only a TopBarSlot.Center.SearchBar adds its own back button to the leading group. The title
    // is the first non-null of title, centerItem, topBarTitle and searchBar.
    TopBarLayout(
        modifier = modifier,
        leading = listOf(
            navigation, navigationType, leading, leadingAction, leftItemOfBar, topBarNavigation, leftPart, leftIcon,
            (searchBar as? TopBarSlot.Center.SearchBar)?.back,
        ),
        title = title ?: centerItem ?: topBarTitle ?: searchBar,
        trailing = listOf(rightSubItemOfBar, rightItemOfBar, firstAction, secondAction, actions, trailing, trailingAction, rightPart),
    )
}

/** The bar's item groups under this name, and its height. */
object TopBarComponent {
    object Action {
        class Back(onClick: () -> Unit) : TopBarElement.BackButton(onClick)
        class Share(onClick: () -> Unit) : TopBarElement.ShareButton(onClick)
    }

    fun height(): Dp = TopBarHeight
}
