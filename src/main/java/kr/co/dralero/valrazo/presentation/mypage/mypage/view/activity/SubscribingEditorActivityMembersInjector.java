/*
 * Static helpers that write SubscribingEditorActivity's three dependency fields directly, one
 * field per method. Since each targets a different field, the calls are order-independent. Those
 * fields must be visible to this package. A repeated call replaces the earlier value, and null is
 * stored as given.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity;

import app.navigation.CreateValraZoPlusIntent;
import app.navigation.EditorIntentFactory;
import app.navigation.MainTabIntentFactory;

public abstract class SubscribingEditorActivityMembersInjector {
    public static void injectFirstDependency(SubscribingEditorActivity subscribingEditorActivity, EditorIntentFactory editorIntentFactory) {
        // Assigns createValraZoPlusEditorDetailIntent from the editor factory.
        subscribingEditorActivity.createValraZoPlusEditorDetailIntent = editorIntentFactory;
    }

    public static void injectSecondDependency(SubscribingEditorActivity subscribingEditorActivity, CreateValraZoPlusIntent createValraZoPlusIntent) {
        subscribingEditorActivity.createValraZoPlusIntent = createValraZoPlusIntent;
    }

    public static void injectThirdDependency(SubscribingEditorActivity subscribingEditorActivity, MainTabIntentFactory mainTabIntentFactory) {
        // Stores the main-tab factory in valraZoPlusLauncher.
        subscribingEditorActivity.valraZoPlusLauncher = mainTabIntentFactory;
    }
}
