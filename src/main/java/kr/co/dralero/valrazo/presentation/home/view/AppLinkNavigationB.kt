/*
 * Opens the link held by the shopping view model, then reports a click for it; the link is read
 * separately for each step.
 */
package kr.co.dralero.valrazo.presentation.home.view

import kotlin.jvm.internal.Lambda

internal class AppLinkNavigationB(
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
