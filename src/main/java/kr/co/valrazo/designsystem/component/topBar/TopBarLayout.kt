/*
 * Draws a top bar as one fixed-height row: the leading elements, a weighted box for the title,
 * then the trailing elements. TopBarElementView draws each element by its kind and adds a click
 * modifier only when it has an onClick. Every icon, including the title's drop-down arrow and the
 * search field's magnifier, goes through TopBarIcon, which tints each one with the same palette
 * colour.
 */
package kr.co.valrazo.designsystem.component.topBar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import colors.Red
import colors.White
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import palette.AppColors
import palette.TextColorTokens
import typography.AppTheme

/** Lays out a top bar: the leading buttons, the title taking the width left, the trailing buttons. */
@Composable
internal fun TopBarLayout(
    modifier: Modifier,
    leading: List<TopBarElement?>,
    title: TopBarElement?,
    trailing: List<TopBarElement?>,
) {
    Row(
        modifier = modifier.fillMaxWidth().height(TopBarHeight).background(AppColors.background).padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Null entries are skipped, so slot parameters that were not passed take no space. A
        // Kind.Empty element draws nothing.
        leading.forEach { if (it != null) TopBarElementView(it) }
        // weight(1f) gives the title box all the width the buttons leave, so a long title
        // ellipsizes instead of pushing trailing buttons out. The box is laid out even with no
        // title, which keeps trailing items at the end.
        Box(modifier = Modifier.weight(1f).padding(horizontal = 8.dp)) {
            if (title != null) TopBarElementView(title)
        }
        trailing.forEach { if (it != null) TopBarElementView(it) }
    }
}

@Composable
private fun TopBarElementView(element: TopBarElement) {
    val click = element.onClick
    // The same click modifier serves every kind below. With a null onClick the element is not
    // clickable and has no button role.
    val clickable = if (click != null) Modifier.clickable(role = Role.Button, onClick = click) else Modifier
    when (element.kind) {
        TopBarElement.Kind.Empty -> Unit
        TopBarElement.Kind.Title -> Row(modifier = clickable, verticalAlignment = Alignment.CenterVertically) {
            Text(text = element.text.orEmpty(), style = AppTheme.subtitle.textStyle(TextColorTokens.primary), maxLines = 1, overflow = TextOverflow.Ellipsis)
            // The drop-down arrow marks a clickable title, such as TopBarItem.Title.Dropdown. A
            // plain TitleText has no onClick and shows no arrow.
            if (click != null) TopBarIcon(IconSet.ValrazoIcons.ArrowDown, Modifier.size(16.dp))
        }
        // A 44dp touch box with the 24dp icon centred in it.
        TopBarElement.Kind.Icon -> Box(modifier = Modifier.size(44.dp).then(clickable), contentAlignment = Alignment.Center) {
            element.icon?.let { TopBarIcon(it, Modifier.size(24.dp)) }
            val badge = element.badge
            if (badge != null) {
                Text(
                    text = badge,
                    style = AppTheme.small.textStyle(White),
                    modifier = Modifier.align(Alignment.TopEnd).padding(top = 6.dp, end = 4.dp).background(Red, CircleShape).padding(horizontal = 4.dp),
                )
            }
        }
        TopBarElement.Kind.TextButton -> Text(
            text = element.text.orEmpty(),
            style = AppTheme.bodyBold.textStyle(TextColorTokens.primary),
            modifier = clickable.padding(horizontal = 8.dp, vertical = 12.dp),
            maxLines = 1,
        )
        TopBarElement.Kind.SearchField -> Row(
            modifier = Modifier.fillMaxWidth().height(36.dp).background(AppColors.SearchBar(), RoundedCornerShape(18.dp)).then(clickable).padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = element.text.orEmpty(), style = AppTheme.body.textStyle(TextColorTokens.tertiary), modifier = Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis)
            TopBarIcon(IconSet.ValrazoIcons.Search, Modifier.size(20.dp))
        }
    }
}

@Composable
private fun TopBarIcon(icon: IconSet, modifier: Modifier) {
    // With a null contentDescription, accessibility services do not announce the icon.
    Image(painter = icon.painterResource(), contentDescription = null, modifier = modifier, colorFilter = ColorFilter.tint(AppColors.iconTint))
}
