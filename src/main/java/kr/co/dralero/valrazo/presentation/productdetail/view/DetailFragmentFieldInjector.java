/*
 * Three static setters each write one navigation factory into its own field of an
 * AwardRankingBottomSheet, so callers may run them in any order. Each write is unconditional: null
 * is stored as given, and a repeat call replaces the earlier value.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view;

import navigation.AwardProductListIntentFactory;
import app.navigation.ProductDetailIntentFactory;
import app.navigation.SortIntentFactory;

public abstract class DetailFragmentFieldInjector {
    public static void injectLatest(
            AwardRankingBottomSheet instance,
            ProductDetailIntentFactory createAwardDetailActivityIntent
    ) {

        instance.createAwardDetailActivityIntent = createAwardDetailActivityIntent;
    }

    public static void injectJudge(
            AwardRankingBottomSheet instance,
            AwardProductListIntentFactory createAwardProductListIntent
    ) {

        instance.createAwardProductListIntent = createAwardProductListIntent;
    }

    public static void injectKey(
            AwardRankingBottomSheet instance,
            SortIntentFactory createRankingIntent
    ) {

        instance.createRankingIntent = createRankingIntent;
    }
}
