/*
 * Static setters that each put one dependency into a package-visible field of
 * TextSearchResultAllFragment. The dependencies are the product-detail, review-detail and
 * review-write intent factories, an InternalLinkManager and a BrazeTracker. Each setter only
 * assigns the value and checks nothing, so a null argument is stored as given and a repeated call
 * replaces the earlier value. The setters are independent, so they can run in any order. A field
 * stays unset until its setter has run.
 */
package kr.co.dralero.valrazo.presentation.search.view;

import kr.co.dralero.valrazo.presentation.link.InternalLinkManager;
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker;

import app.navigation.GoodsIntentFactory;
import app.navigation.IntIntentFactory;
import app.navigation.OptionalIntentFactory;

public abstract class TextSearchResultAllFragmentInjector {
    public static void setProductDetailIntentFactory(TextSearchResultAllFragment fragment, GoodsIntentFactory productDetailIntentFactory) {
        fragment.productDetailIntentFactory = productDetailIntentFactory;
    }

    public static void setReviewDetailIntentFactory(TextSearchResultAllFragment fragment, IntIntentFactory reviewDetailIntentFactory) {
        fragment.reviewDetailIntentFactory = reviewDetailIntentFactory;
    }

    public static void setReviewWriteIntentFactory(TextSearchResultAllFragment fragment, OptionalIntentFactory reviewWriteIntentFactory) {
        fragment.reviewWriteIntentFactory = reviewWriteIntentFactory;
    }

    public static void setInternalLinkManager(TextSearchResultAllFragment fragment, InternalLinkManager internalLinkManager) {
        fragment.internalLinkManager = internalLinkManager;
    }

    public static void setBrazeManager(TextSearchResultAllFragment fragment, BrazeTracker brazeManager) {
        fragment.brazeManager = brazeManager;
    }
}
