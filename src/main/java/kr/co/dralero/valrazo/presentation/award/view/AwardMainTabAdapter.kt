/*
 * Builds one AwardDetailMainTabFragment page per Award for ViewPager2. Each page gets a copy of
 * the shared header whose coverImage is the award's url. Its imageUrl is the award's, or the
 * shared header's when the award's is null. Every page receives the same pageIndex and pageTitle
 * as its position and keyword.
 */
package kr.co.dralero.valrazo.presentation.award.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import kr.co.dralero.valrazo.presentation.award.model.Award
import kr.co.dralero.valrazo.presentation.award.model.AwardHeader

internal class AwardMainTabAdapter(
    fragmentActivity: FragmentActivity,
    private val awardList: List<Award>,
    private val awardHeader: AwardHeader,
    private val pageIndex: Int,
    private val pageTitle: String?
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return awardList.size
    }

    override fun createFragment(position: Int): Fragment {
        return AwardDetailMainTabFragment.newInstance(
            award = awardList[position],
            awardHeader = awardHeader.copy(
                coverImage = awardList[position].url,
                imageUrl = awardList[position].imageUrl ?: awardHeader.imageUrl
            ),
            position = pageIndex,
            keyword = pageTitle
        )
    }

    /**
     * Negative indexes are clamped to 0, and indexes past the end return null; for example, -1
     * gives the first award, and an empty list always gives null.
     */
    fun getAwardAt(index: Int): Award? {
        return awardList.getOrNull(maxOf(index, 0))
    }
}
