/*
 * Static setters that store a GoodsIntentFactory and an IntIntentFactory in
 * HomeReviewPickFragment's createProductDetailIntent and createReviewDetailIntent fields; each
 * call replaces any earlier value.
 */
package kr.co.dralero.valrazo.presentation.home.view;

import app.navigation.GoodsIntentFactory;

import app.navigation.IntIntentFactory;

public abstract class HomeReviewPickFragmentMembersInjector {

    public static void injectCreateProductDetailIntent(HomeReviewPickFragment instance, GoodsIntentFactory createProductDetailIntent) {
        instance.createProductDetailIntent = createProductDetailIntent;
    }

    public static void injectCreateReviewDetailIntent(HomeReviewPickFragment instance, IntIntentFactory createReviewDetailIntent) {
        instance.createReviewDetailIntent = createReviewDetailIntent;
    }
}
