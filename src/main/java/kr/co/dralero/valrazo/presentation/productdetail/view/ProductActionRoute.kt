/*
 * Connects the product detail ViewModel to ProductAction. Three LiveData flags become Compose
 * state and are read into plain Booleans on each recomposition, so a new emission redraws the
 * strip.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailViewModel

@Composable
fun ProductActionRoute(
    viewModel: ProductDetailViewModel = hiltViewModel()
) {
    // With false as the initial value, banner, compare and favorite all count as hidden until a
    // first value is delivered, so ProductAction renders nothing at first.
    val foodCompareBannerShown = viewModel.showFoodCompareBanner.observeAsState(false)
    val compareShown = viewModel.showCompare.observeAsState(false)
    val favoriteShown = viewModel.showFavorite.observeAsState(false)

    ProductAction(
        showCompare = isCompareShown(compareShown),
        showFavorite = isFavoriteShown(favoriteShown),
        showFoodCompareBanner = isFoodCompareBannerShown(foodCompareBannerShown)
    )
}

private fun isFoodCompareBannerShown(
    foodCompareBannerShown: State<Boolean>
): Boolean {
    return foodCompareBannerShown.value
}

private fun isCompareShown(
    compareShown: State<Boolean>
): Boolean {
    return compareShown.value
}

private fun isFavoriteShown(
    favoriteShown: State<Boolean>
): Boolean {
    return favoriteShown.value
}
