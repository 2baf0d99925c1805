/*
 * Contract for building an Intent from an id, an optional extra id, a label and a flag.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public interface BrandIntentFactory {
    Intent create(Context context, int id, Integer extraId, String label, boolean flag);

    public static abstract class BrandIntentFactoryDefaults {
        /**
         * Mask bits 4 and 8 set extraId and label to null, and bit 16 forces flag to true. For
         * example, mask 12 nulls both but keeps the caller's flag. A non-null superCall throws.
         */
        public static Intent invoke$default(BrandIntentFactory factory, Context context, int id, Integer extraId, String label, boolean flag, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
            }
            return factory.create(context, id, (mask & 4) != 0 ? null : extraId, (mask & 8) != 0 ? null : label, (mask & 16) != 0 ? true : flag);
        }
    }
}
