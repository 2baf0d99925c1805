/*
 * Three Intent builders, keyed by int id, by name, or by id with two strings, and each ends in a
 * boolean flag. The nested helper fills omitted trailing arguments with null, defaults the flag to
 * false in every case, then calls the matching builder.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public interface GoodsIntentFactory {
    Intent create(Context context, int id, Integer extraId, String label, boolean flag);

    Intent createByName(Context context, String name, Integer extraId, String label, boolean flag);

    Intent createWithOptions(Context context, int id, String label, String extra, boolean flag);

    public static abstract class GoodsIntentFactoryDefaults {
        /**
         * Bits 4, 8 and 16 null extraId, null label and clear the flag. The name and context
         * always pass through unchanged.
         */
        public static Intent createByName$default(GoodsIntentFactory factory, Context context, String name, Integer extraId, String label, boolean flag, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
            }
            return factory.createByName(context, name, (mask & 4) != 0 ? null : extraId, (mask & 8) != 0 ? null : label, (mask & 16) != 0 ? false : flag);
        }

        /**
         * Uses the same bit layout for createWithOptions. For example, mask 20 yields a null label
         * and a false flag while extra is kept.
         */
        public static Intent createWithOptions$default(GoodsIntentFactory factory, Context context, int id, String label, String extra, boolean flag, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
            }
            return factory.createWithOptions(context, id, (mask & 4) != 0 ? null : label, (mask & 8) != 0 ? null : extra, (mask & 16) != 0 ? false : flag);
        }

        /**
         * For create the int id is never defaulted. Only extraId, label and flag respond to bits
         * 4, 8 and 16, and a non-null superCall throws before any call.
         */
        public static Intent invoke$default(GoodsIntentFactory factory, Context context, int id, Integer extraId, String label, boolean flag, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
            }
            return factory.create(context, id, (mask & 4) != 0 ? null : extraId, (mask & 8) != 0 ? null : label, (mask & 16) != 0 ? false : flag);
        }
    }
}
