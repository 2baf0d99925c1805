package kr.co.dralero.valrazo.presentation.ranking.rankingcompose.pager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.model.RankingTheme

/** The ranking detail's theme pager, keeping the selected category (page id) of each theme page. */
class PagerState(initialPage: Int, private val pageCountProvider: () -> Int) :
    androidx.compose.foundation.pager.PagerState(initialPage, 0f) {
    override val pageCount: Int get() = pageCountProvider()

    val categoryIndexes = mutableStateMapOf<Int, Int>()

    /** Each theme page starts on its theme's own category. */
    fun initCategoryIndexes(mainTheme: RankingTheme) {
        mainTheme.themes.forEachIndexed { page, theme -> theme.getCategory(-1)?.let { categoryIndexes[page] = it.id } }
    }

    fun setCategoryIndex(page: Int, categoryIndex: Int) {
        categoryIndexes[page] = categoryIndex
    }
}

@Composable
fun rememberPagerState(initialPage: Int, pageCount: () -> Int): PagerState = remember { PagerState(initialPage, pageCount) }
