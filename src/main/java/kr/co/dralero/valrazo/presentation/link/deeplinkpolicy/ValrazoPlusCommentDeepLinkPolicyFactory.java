/*
 * Constructs a new ValrazoPlusCommentDeepLinkPolicy per provide call. Its five fields are filled
 * afterwards by ValrazoPlusCommentDeepLinkPolicyInjector.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import di.ComponentProvider;

public abstract class ValrazoPlusCommentDeepLinkPolicyFactory implements ComponentProvider {
    public static ValrazoPlusCommentDeepLinkPolicy provide() {
        return new ValrazoPlusCommentDeepLinkPolicy();
    }
}
