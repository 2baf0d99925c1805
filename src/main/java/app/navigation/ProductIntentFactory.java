/*
 * Contract for one Intent builder with five trailing arguments, plus a defaults helper.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public interface ProductIntentFactory {
    Intent create(Context context, int id, String label, boolean flag, Integer extraId, String extra);

    public static abstract class ProductIntentFactoryDefaults {
        /**
         * Bits 4, 8, 16 and 32 null label, clear flag, null extraId and null extra, and the int id
         * is never defaulted. For example, mask 40 clears flag and nulls extra but keeps label and
         * extraId.
         */
        public static Intent invoke$default(ProductIntentFactory factory, Context context, int id, String label, boolean flag, Integer extraId, String extra, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
            }
            return factory.create(context, id, (mask & 4) != 0 ? null : label, (mask & 8) != 0 ? false : flag, (mask & 16) != 0 ? null : extraId, (mask & 32) != 0 ? null : extra);
        }
    }
}
