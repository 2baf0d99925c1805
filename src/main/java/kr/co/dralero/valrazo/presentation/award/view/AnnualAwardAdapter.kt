/*
 * Supplies ViewPager2 with one AnnualAwardFragment page per annual award; the list only sets the
 * page count, and each page receives just its position.
 */
package kr.co.dralero.valrazo.presentation.award.view

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class AnnualAwardAdapter(fragment: Fragment, private val annualAwards: List<AnnualAward>) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return annualAwards.size
    }

    override fun createFragment(position: Int): Fragment {
        return AnnualAwardFragment.newInstance(position)
    }
}
