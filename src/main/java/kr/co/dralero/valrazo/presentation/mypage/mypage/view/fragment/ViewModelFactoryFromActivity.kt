/*
 * Supplies the host activity's default view-model factory, looked up at call time, so calling it
 * before the fragment is attached throws.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryFromActivity(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
