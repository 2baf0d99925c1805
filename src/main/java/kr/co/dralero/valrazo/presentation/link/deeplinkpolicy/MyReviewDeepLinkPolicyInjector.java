/*
 * Puts a StringIntentFactory into the policy's createMyWrittenReviewIntent field. Calling again
 * replaces the stored factory, and null is stored unchanged.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import app.navigation.StringIntentFactory;

public abstract class MyReviewDeepLinkPolicyInjector {
    public static void setDependency(MyReviewDeepLinkPolicy deepLinkPolicy, StringIntentFactory createMyWrittenReviewIntent) {
        deepLinkPolicy.createMyWrittenReviewIntent = createMyWrittenReviewIntent;
    }
}
