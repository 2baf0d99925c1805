package kr.co.dralero.valrazo.presentation.productdetail.view.review.ingredient

/**
 * The ingredient tab's sheets (a list under a title, as [SubProductBottomSheet]), made by the component
 * through [IngredientBaseFragmentInjector]; nothing is injected into them.
 */
abstract class IngredientBaseFragment : Hilt_IngredientBaseFragment()
