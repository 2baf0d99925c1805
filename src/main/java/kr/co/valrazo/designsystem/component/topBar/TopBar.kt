package kr.co.valrazo.designsystem.component.topBar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The design system's top bar. The leading slot takes the back (or logo, close) button, the title
 * slot the title, the trailing slot the action buttons; screens name these slots differently, so
 * each slot has several parameter names, and a bar shows whatever items it is given.
 */
@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    navigation: TopBarElement? = null,
    home: TopBarElement? = null,
    title: TopBarElement? = null,
    navigationIcon: TopBarElement? = null,
    leading: TopBarElement? = null,
    left: TopBarElement? = null,
    leftAction: TopBarElement? = null,
    startAction: TopBarElement? = null,
    onBackPress: TopBarElement? = null,
    centerContent: TopBarElement? = null,
    sections: TopBarElement? = null,
    params: TopBarParams? = null,
    titleContent: TopBarElement? = null,
    center: TopBarElement? = null,
    firstAction: TopBarElement? = null,
    secondAction: TopBarElement? = null,
    firstRightIcon: TopBarElement? = null,
    secondRightIcon: TopBarElement? = null,
    rightText: TopBarElement? = null,
    rightButton: TopBarElement? = null,
    right: TopBarElement? = null,
    action: TopBarElement? = null,
    actionIcon: TopBarElement? = null,
    endAction: TopBarElement? = null,
    rightAction: TopBarElement? = null,
    onHomePress: TopBarElement? = null,
    onShareMenuClick: TopBarElement? = null,
    onSearchPress: TopBarElement? = null,
    style: TopBarOptions.Style? = null,
) {
    TopBarLayout(
        modifier = modifier,
        leading = listOf(
            navigation, navigationIcon, leading, left, leftAction, startAction, onBackPress, centerContent, sections,
            params?.navigation, home,
        ),
        title = title ?: titleContent ?: center ?: params?.titleElement,
        trailing = listOf(
            rightText, rightButton, right, action, firstRightIcon, secondRightIcon, onSearchPress, onShareMenuClick,
            onHomePress, firstAction, secondAction, endAction, rightAction, actionIcon,
        ),
    )
}

/** The top bar under another name: navigation, title and an action; see [TopBar]. */
@Composable
fun ValrazoTopBar(
    modifier: Modifier = Modifier,
    navigation: TopBarElement? = null,
    title: TopBarElement? = null,
    action: TopBarElement? = null,
) {
    TopBarLayout(modifier = modifier, leading = listOf(navigation), title = title, trailing = listOf(action))
}
