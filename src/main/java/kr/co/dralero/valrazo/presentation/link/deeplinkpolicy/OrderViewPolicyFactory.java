/*
 * Returns a new OrderViewPolicy per call through its no-argument constructor.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import dagger.internal.Factory;

public abstract class OrderViewPolicyFactory implements Factory {
    public static OrderViewPolicy create() {
        return new OrderViewPolicy();
    }
}
