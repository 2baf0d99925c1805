/*
 * Static setters that store navigation factories on a ProductCompareDetailActivity: the
 * PointIntentFactory goes into createFaqIntent and the GoodsIntentFactory into
 * createProductDetailIntent.
 */
package kr.co.dralero.valrazo.presentation.search.view;

import app.navigation.GoodsIntentFactory;
import app.navigation.PointIntentFactory;

public abstract class ProductCompareDetailInjector {
    /**
     * A plain field write with no check, so a null factory is stored as given.
     */
    public static void injectCompareDetailFirst(final ProductCompareDetailActivity productCompareDetailActivity, final PointIntentFactory faqIntentFactory) {
        productCompareDetailActivity.createFaqIntent = faqIntentFactory;
    }

    public static void injectCompareDetailSecond(final ProductCompareDetailActivity productCompareDetailActivity, final GoodsIntentFactory productDetailIntentFactory) {
        productCompareDetailActivity.createProductDetailIntent = productDetailIntentFactory;
    }
}
