/*
 * Contract for building an Intent from an id, an optional label and a flag.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public interface ProductListIntentFactory {
    Intent create(Context context, int id, String label, boolean flag);

    public static abstract class ProductListIntentFactoryDefaults {
        /**
         * Mask bit 4 nulls label and bit 8 clears flag, so mask 12 calls create(context, id, null,
         * false). A non-null superCall throws.
         */
        public static Intent invoke$default(ProductListIntentFactory factory, Context context, int id, String label, boolean flag, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
            }
            return factory.create(context, id, (mask & 4) != 0 ? null : label, (mask & 8) != 0 ? false : flag);
        }
    }
}
