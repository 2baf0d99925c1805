/*
 * Static setters that place five collaborators into CompleteActivity: the order-view,
 * product-detail and recommendation intent factories, a ValrazoWeekChecker and the
 * InternalLinkManager. Each method writes one field without a null check, so call order does not
 * matter and a repeated call keeps only the last value.
 */
package kr.co.dralero.valrazo.presentation.shopping.web;

import app.navigation.GoodsIntentFactory;
import app.navigation.StringIntentFactoryC;
import app.navigation.RecommendationIntentFactory;
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager;
import weekchecker.ValrazoWeekChecker;

public abstract class CompleteInjector {

    public static void injectFirstDependency(CompleteActivity completeActivity, StringIntentFactoryC firstDependency) {
        completeActivity.orderViewIntentFactory = firstDependency;
    }

    public static void injectSecondDependency(CompleteActivity completeActivity, GoodsIntentFactory secondDependency) {
        completeActivity.productDetailIntentFactory = secondDependency;
    }

    /**
     * This takes a RecommendationIntentFactory, whereas WishListInjector fills its
     * herb-recommendation field with a RecommendationHerbIntentFactory.
     */
    public static void injectThirdDependency(CompleteActivity completeActivity, RecommendationIntentFactory thirdDependency) {
        completeActivity.recommendationHerbIntentFactory = thirdDependency;
    }

    public static void injectFourthDependency(CompleteActivity completeActivity, ValrazoWeekChecker fourthDependency) {
        completeActivity.promotionWeekChecker = fourthDependency;
    }

    public static void injectFifthDependency(CompleteActivity completeActivity, InternalLinkManager fifthDependency) {
        completeActivity.internalLinkManager = fifthDependency;
    }
}
