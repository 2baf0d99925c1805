/*
 * Contract for building an Intent from an id, an optional extra id, a label and a flag, with a
 * defaults helper.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public interface RankingIntentFactory {
    Intent create(Context context, int id, Integer extraId, String label, boolean flag);

    public static abstract class RankingIntentFactoryDefaults {
        /**
         * Here an omitted flag becomes true rather than false, because bit 16 forces true. Bits 4
         * and 8 null extraId and label, and a non-null superCall throws.
         */
        public static Intent invoke$default(RankingIntentFactory factory, Context context, int id, Integer extraId, String label, boolean flag, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
            }
            return factory.create(context, id, (mask & 4) != 0 ? null : extraId, (mask & 8) != 0 ? null : label, (mask & 16) != 0 ? true : flag);
        }
    }
}
