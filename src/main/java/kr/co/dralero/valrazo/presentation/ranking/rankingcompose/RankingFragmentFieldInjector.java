/*
 * Two static setters storing an IntIntentFactoryC and an InternalLinkManager into a
 * FilterBottomSheetKt instance's fields, unchecked, so null is stored as given.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose;

import kr.co.dralero.valrazo.presentation.link.InternalLinkManager;
import app.navigation.IntIntentFactoryC;

public abstract class RankingFragmentFieldInjector {

    public static void injectIntIntentFactory(FilterBottomSheetKt instance, IntIntentFactoryC param) {
        instance.intIntentFactory = param;
    }

    public static void injectInternalLinkManager(FilterBottomSheetKt instance, InternalLinkManager param) {
        instance.internalLinkManager = param;
    }
}
