/*
 * Static helper that assigns EventApplyHistoryActivity's createDeliveryAddressEditIntent field
 * directly. Any earlier value is replaced, and a null argument leaves the field null.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity;

import app.navigation.DeliveryAddressEditIntent;

public abstract class EventApplyHistoryActivityMembersInjector {
    public static void injectDependency(EventApplyHistoryActivity eventApplyHistoryActivity, DeliveryAddressEditIntent deliveryAddressEditIntent) {
        eventApplyHistoryActivity.createDeliveryAddressEditIntent = deliveryAddressEditIntent;
    }
}
