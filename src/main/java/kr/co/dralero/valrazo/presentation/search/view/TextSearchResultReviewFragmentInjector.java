package kr.co.dralero.valrazo.presentation.search.view;

import app.navigation.GoodsIntentFactory;
import app.navigation.IntIntentFactory;
import app.navigation.OptionalIntentFactory;

/**
 * Static setters for the review fragment's three navigation factories. Each writes its field
 * directly, with no null check. The order of calls does not matter, since no setter reads another
 * field.
 */
public abstract class TextSearchResultReviewFragmentInjector {

    public static void injectFirstDependency(TextSearchResultReviewFragment instance,
                                             GoodsIntentFactory goodsIntentFactory) {
        instance.goodsIntentFactory = goodsIntentFactory;
    }

    public static void injectSecondDependency(TextSearchResultReviewFragment instance,
                                              IntIntentFactory intIntentFactory) {
        instance.intIntentFactory = intIntentFactory;
    }

    public static void injectThirdDependency(TextSearchResultReviewFragment instance,
                                             OptionalIntentFactory optionalIntentFactory) {
        instance.optionalIntentFactory = optionalIntentFactory;
    }
}
