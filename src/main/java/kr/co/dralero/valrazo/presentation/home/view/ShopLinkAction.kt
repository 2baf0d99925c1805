/*
 * Opens the home view model's shop link through the internal link manager, then records the click
 * with that link.
 */
package kr.co.dralero.valrazo.presentation.home.view

class ShopLinkAction(private val fragment: HomeFragment) : Function0<Unit> {
    public override operator fun invoke() {
        val internalLinkManager = fragment.internalLinkManager
        val context = fragment.requireContext()
        val viewModel = HomeFragment.getHomeUiViewModel(fragment)
        val shopLinkUri = viewModel.getShopLinkUri()
        // The third parameter keeps its default value
        internalLinkManager.handleKakaoUri(context, shopLinkUri)
        // getShopLinkUri is called a second time here instead of reusing shopLinkUri.
        HomeFragment.trackShopLinkClick(fragment, HomeFragment.getHomeUiViewModel(fragment).getShopLinkUri())
    }
}
