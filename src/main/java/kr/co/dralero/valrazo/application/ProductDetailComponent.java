/*
 * Abstract Hilt view component type with no own members; it is a subtype of three view injector
 * interfaces, so it can be cast to each.
 */
package kr.co.dralero.valrazo.application;

public abstract class ProductDetailComponent implements
        dagger.hilt.android.components.ViewComponent,
        dagger.hilt.internal.GeneratedComponent,
        kr.co.dralero.valrazo.presentation.productdetail.view.recommend.shoppingEvent.ShoppingEventViewInjector,
        kr.co.dralero.valrazo.presentation.view.RecommendCarouselViewInjector,
        kr.co.dralero.valrazo.presentation.view.TalkViewInjector
{

}
