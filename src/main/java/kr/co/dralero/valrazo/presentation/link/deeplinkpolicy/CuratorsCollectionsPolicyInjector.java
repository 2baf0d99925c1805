/*
 * Fills a CuratorsCollectionsPolicy's intent factory and URL fields by direct assignment. Each
 * setter overwrites its own field, null included.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import app.navigation.IntentFactory;

public abstract class CuratorsCollectionsPolicyInjector {
    public static void injectField(CuratorsCollectionsPolicy c, IntentFactory i) {
        c.createCuratorIntent = i;
    }
    public static void injectUrl(CuratorsCollectionsPolicy c, String i) {
        c.curatorsCollectionsUrl = i;
    }
}
