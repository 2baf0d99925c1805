/*
 * Two independent static setters fill a GoodsPriceInfoFragment: one stores an ApplicationUtil and
 * the other a CreateTodayBenefitsIntent, each in its own field. Neither checks for null or reads
 * the other, so the order of calls does not matter.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view;

import kr.co.dralero.valrazo.presentation.util.ApplicationUtil;
import app.navigation.CreateTodayBenefitsIntent;

public abstract class GoodsPriceInfoFieldInjector {
    public static void injectAnalytics(
            GoodsPriceInfoFragment instance,
            ApplicationUtil applicationUtil
    ) {

        instance.applicationUtil = applicationUtil;
    }

    public static void injectKey(
            GoodsPriceInfoFragment instance,
            CreateTodayBenefitsIntent createTodayBenefitsIntent
    ) {

        instance.createTodayBenefitsIntent = createTodayBenefitsIntent;
    }
}
