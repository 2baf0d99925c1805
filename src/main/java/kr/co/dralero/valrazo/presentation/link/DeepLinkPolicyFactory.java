/*
 * Returns a fresh InternalLinkManager on every call through its no-argument constructor.
 */
package kr.co.dralero.valrazo.presentation.link;

import dagger.internal.Factory;

public abstract class DeepLinkPolicyFactory implements Factory {
    public static InternalLinkManager create() {
        return new InternalLinkManager();
    }
}
