/*
 * Fills five independent fields of an existing ValrazoPlusCommentDeepLinkPolicy, using the same
 * setter names and field targets as ValraZoPlusDeepLinkPolicy2Injector. Each setter assigns one
 * field without checks, so call order is free and a repeat call overwrites its field.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import kotlinx.coroutines.CoroutineDispatcher;
import app.navigation.CreateValraZoPlusContentIntent;
import app.navigation.CreateValraZoPlusIntent;
import app.navigation.MainTabIntentFactory;
import domain.BeautyOnReadUseCase;

public abstract class ValrazoPlusCommentDeepLinkPolicyInjector {
    public static void setFirstDependency(ValrazoPlusCommentDeepLinkPolicy deepLinkPolicy, CreateValraZoPlusIntent createValraZoPlusIntent) {
        deepLinkPolicy.createValraZoPlusIntent = createValraZoPlusIntent;
    }

    /**
     * setScope stores the CoroutineDispatcher in ioDispatcher; setDispatcher, below, stores the
     * BeautyOnReadUseCase instead.
     */
    public static void setScope(ValrazoPlusCommentDeepLinkPolicy deepLinkPolicy, CoroutineDispatcher ioDispatcher) {
        deepLinkPolicy.ioDispatcher = ioDispatcher;
    }

    public static void setDispatcher(ValrazoPlusCommentDeepLinkPolicy deepLinkPolicy, BeautyOnReadUseCase beautyOnReadUsecase) {
        deepLinkPolicy.beautyOnReadUsecase = beautyOnReadUsecase;
    }

    /**
     * Writes the content intent creator into createValrazoPlusContentIntent, the same field name
     * the Policy2 injector targets.
     */
    public static void setSecondDependency(ValrazoPlusCommentDeepLinkPolicy deepLinkPolicy, CreateValraZoPlusContentIntent createValraZoPlusContentIntent) {
        deepLinkPolicy.createValrazoPlusContentIntent = createValraZoPlusContentIntent;
    }

    public static void setThirdDependency(ValrazoPlusCommentDeepLinkPolicy deepLinkPolicy, MainTabIntentFactory mainIntent) {
        deepLinkPolicy.mainIntent = mainIntent;
    }
}
