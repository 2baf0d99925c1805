/*
 * Constructs a new ReviewImageGalleryDeepLinkPolicy on each provide call. Its two fields are
 * assigned afterwards by ReviewImageGalleryDeepLinkPolicyInjector.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import di.ComponentProvider;

public abstract class ReviewImageGalleryDeepLinkPolicyFactory implements ComponentProvider {
    public static ReviewImageGalleryDeepLinkPolicy provide() {
        return new ReviewImageGalleryDeepLinkPolicy();
    }
}
