/*
 * Populates three fields of an existing ProductRequestDeepLinkPolicy: setFirstDependency stores
 * the GoodsIntentFactory in createProductDetailIntent, setListener stores the
 * DeepLinkProductIdConverter, and setSecondDependency stores the AlarmIntentFactory in
 * createProductRequestHistoryIntent. The setters share no state besides the target object, so
 * their call order is free. Repeating a setter overwrites its field.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import kr.co.dralero.valrazo.presentation.link.DeepLinkProductIdConverter;
import app.navigation.AlarmIntentFactory;
import app.navigation.GoodsIntentFactory;

public abstract class ProductRequestDeepLinkPolicyInjector {
    public static void setFirstDependency(ProductRequestDeepLinkPolicy deepLinkPolicy, GoodsIntentFactory createProductDetailIntent) {
        deepLinkPolicy.createProductDetailIntent = createProductDetailIntent;
    }

    public static void setListener(ProductRequestDeepLinkPolicy deepLinkPolicy, DeepLinkProductIdConverter deepLinkProductIdConverter) {
        deepLinkPolicy.deepLinkProductIdConverter = deepLinkProductIdConverter;
    }

    public static void setSecondDependency(ProductRequestDeepLinkPolicy deepLinkPolicy, AlarmIntentFactory createProductRequestHistoryIntent) {
        deepLinkPolicy.createProductRequestHistoryIntent = createProductRequestHistoryIntent;
    }
}
