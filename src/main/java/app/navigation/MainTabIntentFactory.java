/*
 * Declares Intent builders taking a MainTab with a flag, two optional Integer ids with a flag and
 * a label, or optional ids around a required int id. The default methods and the nested static
 * helper substitute false or null for omitted arguments and route into the abstract methods. The
 * helper throws on a non-null superCall.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import kr.co.dralero.valrazo.presentation.main.model.MainTab;

public interface MainTabIntentFactory {
    Intent createForTab(Context context, MainTab mainTab, boolean flag);
    /** Kotlin callers' name of createForTab, its flag defaulting to false (create$default below). */
    default Intent create(Context context, MainTab mainTab, boolean flag) {
        return createForTab(context, mainTab, flag);
    }
    /**
     * The two-argument form fixes the flag to false, matching the mask-4 branch of create$default.
     */
    default Intent create(Context context, MainTab mainTab) {
        return createForTab(context, mainTab, false);
    }

    Intent createWithFilter(Context context, Integer firstId, Integer secondId, boolean flag, String label);

    /** The main screen with createWithFilter's defaults (no tab ids, false, no label), as in the Defaults class below. */
    default Intent createWithFilter(Context context) {
        return createWithFilter(context, null, null, false, null);
    }

    /**
     * Takes three Integer ids, which the helper may pass as null, around a required int id.
     */
    Intent createWithIds(Context context, Integer firstId, Integer secondId, int id, Integer thirdId);

    public static abstract class MainTabIntentFactoryDefaults {
        /**
         * Mask bit 4 clears the flag, and the tab itself is never defaulted.
         */
        public static Intent create$default(MainTabIntentFactory factory, Context context, MainTab mainTab, boolean flag, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
            }
            return factory.createForTab(context, mainTab, (mask & 4) != 0 ? false : flag);
        }

        /**
         * Bits 2, 4, 8 and 16 map to firstId, secondId, flag and label. Mask 30 therefore gives
         * exactly the arguments of the one-argument createWithFilter overload.
         */
        public static Intent createWithFilter$default(MainTabIntentFactory factory, Context context, Integer firstId, Integer secondId, boolean flag, String label, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
            }
            return factory.createWithFilter(context, (mask & 2) != 0 ? null : firstId, (mask & 4) != 0 ? null : secondId, (mask & 8) != 0 ? false : flag, (mask & 16) != 0 ? null : label);
        }

        /**
         * Bit 8 is never tested, so the int id always passes through. Bits 2, 4 and 16 null
         * firstId, secondId and thirdId.
         */
        public static Intent createWithIds$default(MainTabIntentFactory factory, Context context, Integer firstId, Integer secondId, int id, Integer thirdId, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
            }
            return factory.createWithIds(context, (mask & 2) != 0 ? null : firstId, (mask & 4) != 0 ? null : secondId, id, (mask & 16) != 0 ? null : thirdId);
        }
    }
}
