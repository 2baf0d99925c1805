/*
 * Returns a newly constructed ReviewCommentDeepLinkPolicy per provide call. Its review-detail
 * intent factory is injected by a separate setter.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import di.ComponentProvider;

public abstract class ReviewCommentDeepLinkPolicyFactory implements ComponentProvider {
    public static ReviewCommentDeepLinkPolicy provide() {
        return new ReviewCommentDeepLinkPolicy();
    }
}
