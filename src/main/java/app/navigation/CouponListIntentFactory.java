/*
 * Contract for building an Intent from an optional Integer id and an optional Boolean flag, with a
 * defaults helper.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public interface CouponListIntentFactory {
    Intent create(Context context, Integer id, Boolean flag);

    public static abstract class CouponListIntentFactoryDefaults {
        /**
         * Mask bit 2 nulls id and bit 4 nulls flag, so mask 6 calls create(context, null, null). A
         * non-null superCall throws first.
         */
        public static Intent invoke$default(CouponListIntentFactory factory, Context context, Integer id, Boolean flag, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
            }
            return factory.create(context, (mask & 2) != 0 ? null : id, (mask & 4) != 0 ? null : flag);
        }
    }
}
