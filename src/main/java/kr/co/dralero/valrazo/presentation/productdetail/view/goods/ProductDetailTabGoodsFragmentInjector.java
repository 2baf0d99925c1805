package kr.co.dralero.valrazo.presentation.productdetail.view.goods;

/** Injects the goods tab's fields (its Hilt base calls it through the fragment component). */
public interface ProductDetailTabGoodsFragmentInjector {
    void inject(ProductDetailTabGoodsFragment fragment);
}
