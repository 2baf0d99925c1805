/*
 * Stores a ReviewIntentFactory in the activity's createPostcodeSearchIntent field with no null
 * check; a repeated call replaces the earlier value.
 */
package kr.co.dralero.valrazo.presentation.shopping.view;

import app.navigation.ReviewIntentFactory;

public abstract class DeliveryAddressEditActivityInjector {
    public static void setDependency(DeliveryAddressEditActivity activity, ReviewIntentFactory createPostcodeSearchIntent) {
        activity.createPostcodeSearchIntent = createPostcodeSearchIntent;
    }
}
