/*
 * Wraps the selection callback with one fixed category, so each list row gets its own no-argument
 * click action.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.write

import vote.VoteCategory

internal class CategorySelectAction(
    private val onSelect: (VoteCategory) -> Unit,
    private val category: VoteCategory
) : () -> Unit {
    override fun invoke() = onSelect(category)
}
