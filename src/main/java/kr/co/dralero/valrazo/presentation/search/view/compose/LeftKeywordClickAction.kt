/*
 * Binds a fixed classification and the left keyword to a keyword click handler, so a no-argument
 * action can trigger it.
 */
package kr.co.dralero.valrazo.presentation.search.view.compose

import searchtrend.SearchTrend

private class LeftKeywordClickAction(
    private val onKeywordClick: (String, SearchTrend.Keyword) -> Unit,
    private val selectedClassification: String,
    private val leftKeyword: SearchTrend.Keyword,
) : () -> Unit {

    override fun invoke() {
        onKeywordClick(selectedClassification, leftKeyword)
    }

}
