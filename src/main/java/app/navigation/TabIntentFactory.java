/*
 * Contract for building an Intent from an optional Integer id and a label, with a defaults helper.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public interface TabIntentFactory {
    Intent create(Context context, Integer id, String label);

    public static abstract class TabIntentFactoryDefaults {
        /**
         * Bit 2 nulls id and bit 4 nulls label, so mask 6 calls create(context, null, null). A
         * non-null superCall throws.
         */
        public static Intent invoke$default(TabIntentFactory factory, Context context, Integer id, String label, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
            }
            return factory.create(context, (mask & 2) != 0 ? null : id, (mask & 4) != 0 ? null : label);
        }
    }
}
