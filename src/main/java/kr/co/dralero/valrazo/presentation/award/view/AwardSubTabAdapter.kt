/*
 * Builds one AwardDetailSubTabFragment page per Award for ViewPager2. Each page gets a copy of the
 * shared header with per-award overrides, and every page receives the same pageIndex and
 * pageTitle.
 */
package kr.co.dralero.valrazo.presentation.award.view

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import kr.co.dralero.valrazo.presentation.award.model.Award
import kr.co.dralero.valrazo.presentation.award.model.AwardHeader

internal class AwardSubTabAdapter(
    fragment: Fragment,
    private val awardList: List<Award>,
    private val awardHeader: AwardHeader,
    private val pageIndex: Int,
    private val pageTitle: String?
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return awardList.size
    }

    override fun createFragment(position: Int): Fragment {
        // A null title or subtitle, or an empty description, falls back to the header's value. The
        // url is the award's own, unless it equals the header's url, in which case it becomes an
        // empty string.
        return AwardDetailSubTabFragment.newInstance(
            award = awardList[position],
            awardHeader = awardHeader.copy(
                title = awardList[position].title ?: awardHeader.title,
                subtitle = awardList[position].subtitle ?: awardHeader.subtitle,
                description = awardList[position].description.ifEmpty { awardHeader.description },
                // an award url equal to the header's own url is cleared
                url = awardList[position].url.takeUnless { awardHeader.url == it } ?: ""
            ),
            position = pageIndex,
            keyword = pageTitle
        )
    }

    /**
     * Clamps negative indexes to 0 and returns null past the end, so an empty list yields null.
     */
    fun getAwardAt(index: Int): Award? {
        return awardList.getOrNull(maxOf(index, 0))
    }
}
