/*
 * Renders the thumbnail for one list index: reads the path at that index and gives
 * PhotoThumbDefault click and delete actions bound to it.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.write

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class ThumbnailItemRenderer(
	private val items: List<String>,
	private val onThumbClick: Function1<String, Unit>,
	private val onDeleteClick: Function1<String, Unit>
) {
	@Composable
	fun invoke(
		scope: LazyItemScope,
		p1: Int
	) {
		val path = this.items[p1]
		// remember is keyed on both callback and path, so recompositions reuse the same action
		// objects until either one changes.
		PhotoThumbDefault(
			path = path,
			onThumbClick = remember(onThumbClick, path) { ThumbClickAction(onThumbClick, path) },
			onDeleteClick = remember(onDeleteClick, path) { DeleteClickAction(onDeleteClick, path) },
		)
	}
}
