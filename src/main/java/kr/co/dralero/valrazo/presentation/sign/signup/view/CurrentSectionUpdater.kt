/*
 * Works out which section the user is looking at from the vertical scroll position and writes that
 * section's number into a shared MutableIntState. The section tops come from separate float
 * states, read fresh on every call. The hasBaby section takes part only when the content shows it.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import kr.co.dralero.valrazo.presentation.sign.signup.view_model.UserOptionSelectViewModel

/**
 * 현재 섹션을 스크롤 위치에 따라 갱신하는 업데이터.
 */
private fun interface CurrentSectionUpdater {
    /** 현재 스크롤 위치(scrollY)에 해당하는 섹션을 계산해 반영한다. */
    operator fun invoke(scrollValue: Int)
}

private class CurrentSectionUpdaterImpl(
    private val optionsData: UserOptionSelectViewModel.UserOptionSelectViewState.Content,
    private val birthYearSectionTop: MutableFloatState,
    private val hasBabySectionTop: MutableFloatState,
    private val skinTypeSectionTop: MutableFloatState,
    private val personalColorSectionTop: MutableFloatState,
    private val skinConcernedSectionTop: MutableFloatState,
    private val scalpConcernedSectionTop: MutableFloatState,
    private val healthConcernedSectionTop: MutableFloatState,
    private val currentSection: MutableIntState,
) : CurrentSectionUpdater {

    override fun invoke(scrollValue: Int) {
        // Pairs are (section number, top offset), listed top to bottom. Section 6 always starts at
        // 0f.
        val sections = buildList {
            add(6 to 0f)
            add(7 to birthYearSectionTop.floatValue)
            if (optionsData.showsHasBaby()) {
                add(0 to hasBabySectionTop.floatValue)
            }
            add(1 to skinTypeSectionTop.floatValue)
            add(2 to personalColorSectionTop.floatValue)
            add(3 to skinConcernedSectionTop.floatValue)
            add(4 to scalpConcernedSectionTop.floatValue)
            add(5 to healthConcernedSectionTop.floatValue)
        }

        // Each neighbouring pair yields the first section's number when scrollValue lies in [its
        // top, next top). For example, birthYear top 300 and skinType top 800 with hasBaby hidden:
        // a scroll of 500 gives 7, and 0 gives 6. If every top is still 0f, the intervals are
        // empty, so the last section, 5, is chosen.
        val current = sections
            .zipWithNext { prev, next ->
                prev.takeIf { scrollValue.toFloat() >= it.second && scrollValue.toFloat() < next.second }?.first
            }
            .firstOrNull { it != null }

        // 어느 구간에도 속하지 않으면 마지막 섹션 이후로 본다
        currentSection.intValue = current ?: sections.last().first
    }
}
