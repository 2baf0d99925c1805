/*
 * Writes a DeliveryAddressEditIntent into the createDeliveryAddressEditIntent field of the given
 * GetProductViewCountUseCase, replacing any value set earlier.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import app.navigation.DeliveryAddressEditIntent;

public abstract class GetProductViewCountUseCaseInjector {
    public static void setDependency(GetProductViewCountUseCase deepLinkPolicy, DeliveryAddressEditIntent createDeliveryAddressEditIntent) {
        deepLinkPolicy.createDeliveryAddressEditIntent = createDeliveryAddressEditIntent;
    }
}
