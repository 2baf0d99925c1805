/*
 * Opens the shopping view model's link through the internal link manager, then tracks a click on
 * that same link.
 */
package kr.co.dralero.valrazo.presentation.home.view

import kotlin.jvm.internal.Lambda

internal class AppLinkNavigationA(
    private val fragment: HomeFragment
) : Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke() {
        fragment.internalLinkManager.openLink(
            fragment.requireContext(),
            fragment.shoppingViewModel.link
        )
        fragment.trackLinkClick(fragment.shoppingViewModel.link)
    }
}
