package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import di.ComponentProvider;

public abstract class ValraZoPlusDeepLinkPolicy2Factory implements ComponentProvider {
    /**
     * Fresh instance per call; five fields are written by ValraZoPlusDeepLinkPolicy2Injector.
     */
    public static ValraZoPlusDeepLinkPolicy2 provide() {
        return new ValraZoPlusDeepLinkPolicy2();
    }
}
