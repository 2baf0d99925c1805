/*
 * Produces a fresh CuratorsCollectionsPolicy per call, with no shared or cached instance.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import dagger.internal.Factory;

public abstract class CuratorsCollectionsPolicyFactory implements Factory {
    public static CuratorsCollectionsPolicy create() {
        return new CuratorsCollectionsPolicy();
    }
}
