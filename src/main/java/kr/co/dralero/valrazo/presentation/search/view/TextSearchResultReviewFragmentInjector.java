/*
 * Static setters for the three intent-creating dependencies of a TextSearchResultReviewFragment,
 * one field each, usable in any order.
 */
package kr.co.dralero.valrazo.presentation.search.view;

import navigator.CreateProductDetailIntent;
import navigator.CreateReviewDetailIntent;
import navigator.CreateReviewWriteIntent;

public abstract class TextSearchResultReviewFragmentInjector {

    /**
     * The parameter names goodsIntentFactory, intIntentFactory and optionalIntentFactory don't
     * describe their types; only the declared type and the target field matter.
     */
    public static void injectFirstDependency(TextSearchResultReviewFragment instance,
                                             CreateProductDetailIntent goodsIntentFactory) {
        instance.createProductDetailIntent = goodsIntentFactory;
    }

    public static void injectSecondDependency(TextSearchResultReviewFragment instance,
                                              CreateReviewDetailIntent intIntentFactory) {
        instance.createReviewDetailIntent = intIntentFactory;
    }

    public static void injectThirdDependency(TextSearchResultReviewFragment instance,
                                             CreateReviewWriteIntent optionalIntentFactory) {
        instance.createReviewWriteIntent = optionalIntentFactory;
    }
}
