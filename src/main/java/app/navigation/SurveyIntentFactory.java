/*
 * Contract for building an Intent from a flag and an optional label, with default-method overloads
 * and a static helper that fill omitted arguments with false and null.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public interface SurveyIntentFactory {
    Intent create(Context context, boolean flag, String label);

    /** The defaults of the flag (false) and the label (null), as in the Defaults class below. */
    default Intent create(Context context) {
        return create(context, false, null);
    }

    /**
     * Passes the caller's flag through and supplies null only for the label.
     */
    default Intent create(Context context, boolean flag) {
        return create(context, flag, null);
    }

    public static abstract class SurveyIntentFactoryDefaults {
        /**
         * Mask 2 resets the flag to false, and mask 4 resets the label to null.
         */
        public static Intent invoke$default(SurveyIntentFactory factory, Context context, boolean flag, String label, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
            }
            return factory.create(context, (mask & 2) != 0 ? false : flag, (mask & 4) != 0 ? null : label);
        }
    }
}
