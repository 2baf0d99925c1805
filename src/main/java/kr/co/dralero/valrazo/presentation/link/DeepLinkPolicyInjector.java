/*
 * Static setters, each assigning one dependency directly to a field of an InternalLinkManager. The
 * dependencies include an app link converter, app status callbacks, several intent factories, a
 * set of deep link policies, a user use case, a root activity name and a URI event parser. Each
 * field receives exactly the value passed, null included.
 */
package kr.co.dralero.valrazo.presentation.link;

import java.util.Set;

import applink.AppLinkConverter;
import appstatus.AppStatusLifecycleCallbacks;

import kr.co.dralero.valrazo.domain.user.usecase.GetUserUseCase;

import app.navigation.KeywordIntentFactory;
import app.navigation.LoginIntentFactory;
import app.navigation.MainTabIntentFactory;
import app.navigation.ProductIntentFactory;

public abstract class DeepLinkPolicyInjector {
    public static void setTrackingHelper(InternalLinkManager i, AppLinkConverter i1) {
        i.appLinkConverter = i1;
    }
    public static void setRouter(InternalLinkManager i, AppStatusLifecycleCallbacks i1) {
        i.appStatusLifecycleCallbacks = i1;
    }
    public static void setFlagProvider(InternalLinkManager i, ProductIntentFactory i1) {
        i.createDealEventIntent = i1;
    }
    public static void setConfigProvider(InternalLinkManager i, LoginIntentFactory i1) {
        i.createEntranceIntent = i1;
    }
    /**
     * Takes a raw Set, so element types are not checked here; the reference is stored as given.
     */
    public static void setSchemes(InternalLinkManager i, Set i1) {
        i.deepLinkPolicies = i1;
    }
    public static void setUserUseCase(InternalLinkManager i, GetUserUseCase i1) {
        i.getUserUseCase = i1;
    }
    public static void setCallback(InternalLinkManager i, KeywordIntentFactory i1) {
        i.internalRequestIntent = i1;
    }
    public static void setRepository(InternalLinkManager i, MainTabIntentFactory i1) {
        i.mainIntent = i1;
    }
    /**
     * The String is stored in rootActivityName as passed, with no check for null or empty.
     */
    public static void setHost(InternalLinkManager i, String i1) {
        i.rootActivityName = i1;
    }
    public static void setNavigator(InternalLinkManager i, UriEventParser i1) {
        i.uriEventParser = i1;
    }
}
