package kr.co.dralero.valrazo.presentation.productdetail.view.recommend.shoppingEvent;

/** What the view component does for a ShoppingEventView: hands it its intent factories. */
public interface ShoppingEventLayoutInjector {
    void inject(ShoppingEventView shoppingEventView);
}
