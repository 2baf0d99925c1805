package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import app.navigation.CreateValraZoPlusIntent;

/**
 * Stores the CreateValraZoPlusIntent as given, null included.
 */
public abstract class ValraZoPlusDeepLinkPolicyInjector {
    public static void injectField(ValraZoPlusDeepLinkPolicy h, CreateValraZoPlusIntent c) {
        h.createValraZoPlusIntent = c;
    }
}
