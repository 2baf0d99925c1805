/*
 * Finds and clicks a section's More button in MainActivity's Compose content. It walks every view
 * below the decor view to reach the Compose roots, then flattens their unmerged semantics trees.
 * The whole search runs inside MyPageScreens.idleUntil, so it is retried after idling until a
 * click action has been invoked.
 */
package kr.co.dralero.valrazo.presentation.event.view

import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.main.view.MainActivity
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens

/** The benefit tab of MainActivity, as the events' tests use it. */
object BenefitTabScreens {
    /** Taps the "More" button of the benefit tab's section titled [title] (the last text [title]: the section's own). */
    fun tapMoreOf(main: MainActivity, title: String) {
        val more = main.getString(R.string.more)
        // Flattens a semantics subtree depth-first, each parent before its children, so the list
        // order follows the tree.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        // Joins a node's Text values; a node without text yields an empty string.
        fun text(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }
        MyPageScreens.idleUntil {
            // Collects views one level at a time from the decor view and stops at the first level
            // with no children, then keeps only the Compose roots.
            val nodes = generateSequence(listOf(main.window.decorView)) { views ->
                views.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null }
            }.flatten().filterIsInstance<ViewRootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }.toList()
            // With nodes ordered [title, More, title, More], the last title is at index 2, and
            // drop(2) makes the second More the one chosen.
            val at = nodes.indexOfLast { text(it) == title }
            val button = if (at < 0) null else nodes.drop(at).firstOrNull { text(it) == more }
            // Walks up from the More text to the nearest node with an OnClick action; when none is
            // found, false makes idleUntil idle and search again.
            generateSequence(button) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick) }?.action?.invoke() ?: false
        }
    }
}
