/*
 * Five static setters, each assigning one argument to a separate field of
 * IngredientInfoWebActivity without any check. They can run in any order, and a repeated call
 * overwrites its field.
 */
package kr.co.dralero.valrazo.presentation.ingredient.view;

import app.navigation.ContentIntentFactory;
import app.navigation.MainTabIntentFactory;

import share.IngredientInfoOneLink;
import share.ShareOSMessage;

public abstract class IngredientInfoWebActivityMembersInjector {

    public static void injectFirstMember(IngredientInfoWebActivity instance,
            MainTabIntentFactory createMainIntent) {
        instance.createMainIntent = createMainIntent;
    }

    public static void injectSecondMember(IngredientInfoWebActivity instance,
            ContentIntentFactory createSearchEntranceIntent) {
        instance.createSearchEntranceIntent = createSearchEntranceIntent;
    }

    public static void injectThirdMember(IngredientInfoWebActivity instance,
            IngredientInfoOneLink ingredientInfoOneLink) {
        instance.ingredientInfoOneLink = ingredientInfoOneLink;
    }

    public static void injectFourthMember(IngredientInfoWebActivity instance,
            ShareOSMessage shareOSMessage) {
        instance.shareOSMessage = shareOSMessage;
    }

    /**
     * The String goes into thumbnailUrl, not a field named url; a null or empty value is stored
     * unchanged.
     */
    public static void injectUrl(IngredientInfoWebActivity instance, String url) {
        instance.thumbnailUrl = url;
    }
}
