/*
 * Fills fields of an existing ValraZoPlusDeepLinkPolicy2: two ValraZoPlus intent creators, a
 * MainTabIntentFactory, a CoroutineDispatcher and a BeautyOnReadUseCase. Each static setter writes
 * one field with no checks, and a repeat call overwrites it.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import kotlinx.coroutines.CoroutineDispatcher;
import app.navigation.CreateValraZoPlusContentIntent;
import app.navigation.CreateValraZoPlusIntent;
import app.navigation.MainTabIntentFactory;
import domain.BeautyOnReadUseCase;

/**
 * Mirrors ValrazoPlusCommentDeepLinkPolicyInjector: five independent fields, set in any call order.
 */
public abstract class ValraZoPlusDeepLinkPolicy2Injector {
    public static void setFirstDependency(ValraZoPlusDeepLinkPolicy2 deepLinkPolicy, CreateValraZoPlusIntent createValraZoPlusIntent) {
        deepLinkPolicy.createValraZoPlusIntent = createValraZoPlusIntent;
    }

    /**
     * setScope takes the CoroutineDispatcher and stores it in ioDispatcher, not in any scope
     * object.
     */
    public static void setScope(ValraZoPlusDeepLinkPolicy2 deepLinkPolicy, CoroutineDispatcher ioDispatcher) {
        deepLinkPolicy.ioDispatcher = ioDispatcher;
    }

    /**
     * setDispatcher stores the BeautyOnReadUseCase in beautyOnReadUsecase; the dispatcher itself
     * is set by setScope.
     */
    public static void setDispatcher(ValraZoPlusDeepLinkPolicy2 deepLinkPolicy, BeautyOnReadUseCase beautyOnReadUsecase) {
        deepLinkPolicy.beautyOnReadUsecase = beautyOnReadUsecase;
    }

    /**
     * The target field is spelled createValrazoPlusContentIntent here, unlike the comment policy's
     * field.
     */
    public static void setSecondDependency(ValraZoPlusDeepLinkPolicy2 deepLinkPolicy, CreateValraZoPlusContentIntent createValrazoPlusContentIntent) {
        deepLinkPolicy.createValrazoPlusContentIntent = createValrazoPlusContentIntent;
    }

    public static void setThirdDependency(ValraZoPlusDeepLinkPolicy2 deepLinkPolicy, MainTabIntentFactory mainIntent) {
        deepLinkPolicy.mainIntent = mainIntent;
    }
}
