/*
 * Five Intent builders, taking an id and name, a name with a flag and an extra string, a product
 * id with an optional extra id, an IngredientSearchBundle, or a second id-and-name form. Only
 * createByProduct has defaults, supplied by the nested helper.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import kr.co.dralero.valrazo.presentation.search.model.IngredientSearchBundle;

public interface IngredientIntentFactory {
    Intent create(Context context, int id, String name);

    Intent createByName(Context context, String name, boolean flag, String extra);

    Intent createByProduct(Context context, int productId, Integer extraId);

    Intent createSearch(Context context, IngredientSearchBundle ingredientSearchBundle);

    Intent createDetail(Context context, int id, String name);

    public static abstract class IngredientIntentFactoryDefaults {
        /**
         * Mask bit 4 replaces extraId with null, while productId and context are always forwarded.
         * A non-null superCall throws.
         */
        public static Intent byProduct$default(IngredientIntentFactory factory, Context context, int productId, Integer extraId, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: byProduct");
            }
            return factory.createByProduct(context, productId, (mask & 4) != 0 ? null : extraId);
        }
    }
}
