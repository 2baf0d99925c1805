/*
 * Static setters that write injected collaborators into ProductDetailTabReviewIngredientFragment:
 * four intent factories, the InternalLinkManager and a BrazeTracker. Each method assigns one field
 * directly, so those fields cannot be private, and a later call replaces the earlier value. Method
 * names follow the argument type while the fields use other names; for instance,
 * injectIntBooleanIntentFactory writes createCategoryExploreIntent.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review;

import kr.co.dralero.valrazo.presentation.link.InternalLinkManager;
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker;
import app.navigation.CompareIntentFactory;
import app.navigation.FilteredIntentFactory;
import app.navigation.IngredientIntentFactory;
import app.navigation.IntBooleanIntentFactory;

public abstract class ProductDetailTabReviewIngredientFragment_MembersInjector {
	public static void injectIntBooleanIntentFactory(ProductDetailTabReviewIngredientFragment productDetailTabReviewIngredientFragment,
			IntBooleanIntentFactory intBooleanIntentFactory) {
		// This is the same factory type and target field name as the goods tab setter
		// injectCategoryExploreIntent.
		productDetailTabReviewIngredientFragment.createCategoryExploreIntent = intBooleanIntentFactory;
	}

	public static void injectFilteredIntentFactory(ProductDetailTabReviewIngredientFragment productDetailTabReviewIngredientFragment,
			FilteredIntentFactory filteredIntentFactory) {
		productDetailTabReviewIngredientFragment.createCommunityBoardListIntent = filteredIntentFactory;
	}

	public static void injectCompareIntentFactory(ProductDetailTabReviewIngredientFragment productDetailTabReviewIngredientFragment,
			CompareIntentFactory compareIntentFactory) {
		productDetailTabReviewIngredientFragment.createIngredientCompareIntent = compareIntentFactory;
	}

	public static void injectIngredientIntentFactory(ProductDetailTabReviewIngredientFragment productDetailTabReviewIngredientFragment,
			IngredientIntentFactory ingredientIntentFactory) {
		productDetailTabReviewIngredientFragment.createIngredientSearchResultIntent = ingredientIntentFactory;
	}

	public static void injectInternalLinkManager(ProductDetailTabReviewIngredientFragment productDetailTabReviewIngredientFragment,
			InternalLinkManager internalLinkManager) {
		// The link manager lands in linkManager here, whereas the goods tab fragment keeps it in
		// internalLinkManager.
		productDetailTabReviewIngredientFragment.linkManager = internalLinkManager;
	}

	public static void injectBrazeTracker(ProductDetailTabReviewIngredientFragment productDetailTabReviewIngredientFragment,
			BrazeTracker brazeTracker) {
		// There is no null check, so a null tracker is stored as given.
		productDetailTabReviewIngredientFragment.myBraze = brazeTracker;
	}
}
