/*
 * Puts a ContextIntentFactory, a ProductListIntentFactory and a BrazeTracker straight into a
 * ReviewTopicFragment's fields. Each call overwrites its field, and call order does not matter.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewTopic;

import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker;

import app.navigation.ContextIntentFactory;
import app.navigation.ProductListIntentFactory;

public abstract class ReviewTopicFragmentMembersInjector {
  public static void injectContextIntentFactory(ReviewTopicFragment fragment, ContextIntentFactory contextIntentFactory) {
    fragment.contextIntentFactory = contextIntentFactory;
  }

  public static void injectProductListIntentFactory(ReviewTopicFragment fragment, ProductListIntentFactory productListIntentFactory) {
    fragment.productListIntentFactory = productListIntentFactory;
  }

  public static void injectBrazeTracker(ReviewTopicFragment fragment, BrazeTracker brazeTracker) {
    fragment.brazeTracker = brazeTracker;
  }
}
