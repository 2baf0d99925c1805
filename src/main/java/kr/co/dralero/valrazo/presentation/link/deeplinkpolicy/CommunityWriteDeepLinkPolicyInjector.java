/*
 * Fills the three dependency fields of an existing CommunityWriteDeepLinkPolicy, with one static
 * setter per field. Each setter writes only its own field, so they can run in any order. A second
 * call to the same setter overwrites the earlier value, and no argument is checked.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import app.navigation.ContextIntentFactoryM;
import app.navigation.FilteredIntentFactory;
import app.navigation.MainTabIntentFactory;

public abstract class CommunityWriteDeepLinkPolicyInjector {
    public static void setFirstDependency(CommunityWriteDeepLinkPolicy deepLinkPolicy, ContextIntentFactoryM createFreeWritePostIntent) {
        deepLinkPolicy.createFreeWritePostIntent = createFreeWritePostIntent;
    }

    public static void setSecondDependency(CommunityWriteDeepLinkPolicy deepLinkPolicy, FilteredIntentFactory createVotesDetailIntent) {
        deepLinkPolicy.createVotesDetailIntent = createVotesDetailIntent;
    }

    public static void setThirdDependency(CommunityWriteDeepLinkPolicy deepLinkPolicy, MainTabIntentFactory mainIntent) {
        deepLinkPolicy.mainIntent = mainIntent;
    }
}
