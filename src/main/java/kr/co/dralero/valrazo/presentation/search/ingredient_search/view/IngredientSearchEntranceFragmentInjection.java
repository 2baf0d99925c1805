package kr.co.dralero.valrazo.presentation.search.ingredient_search.view;

import app.navigation.BasicIntentFactory;
import app.navigation.ContextIntentFactoryN;
import app.navigation.CouponIntentFactory;
import app.navigation.FaqIntentFactory;
import app.navigation.IngredientIntentFactory;
import app.navigation.ProfileIntentFactory;

/**
 * Each setter writes one field directly, so those fields must stay visible to this package. The
 * contextIntentFactory field holds a ContextIntentFactoryN; the field name drops the suffix, so
 * renaming the type does not rename the field.
 */
public abstract class IngredientSearchEntranceFragmentInjection {

  public static void injectProfileIntentFactory(IngredientSearchEntranceFragment fragment, ProfileIntentFactory profileIntentFactory) {
    fragment.profileIntentFactory = profileIntentFactory;
  }

  public static void injectBasicIntentFactory(IngredientSearchEntranceFragment fragment, BasicIntentFactory basicIntentFactory) {
    fragment.basicIntentFactory = basicIntentFactory;
  }

  public static void injectCouponIntentFactory(IngredientSearchEntranceFragment fragment, CouponIntentFactory couponIntentFactory) {
    fragment.couponIntentFactory = couponIntentFactory;
  }

  public static void injectIngredientIntentFactory(IngredientSearchEntranceFragment fragment, IngredientIntentFactory ingredientIntentFactory) {
    fragment.ingredientIntentFactory = ingredientIntentFactory;
  }

  public static void injectContextIntentFactory(IngredientSearchEntranceFragment fragment, ContextIntentFactoryN contextIntentFactory) {
    fragment.contextIntentFactory = contextIntentFactory;
  }

  public static void injectFaqIntentFactory(IngredientSearchEntranceFragment fragment, FaqIntentFactory faqIntentFactory) {
    fragment.faqIntentFactory = faqIntentFactory;
  }
}
