/*
 * Contract for building an Intent from a flag and an optional label, with default-method overloads
 * and a static helper that supply false and null for omitted arguments.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public interface LoginIntentFactory {
    Intent create(Context context, boolean flag, String label);

    /** The defaults of the flag (false) and the label (null), as in the Defaults class below. */
    default Intent create(Context context) {
        return create(context, false, null);
    }

    /**
     * Keeps the caller's flag and fills only the label with null.
     */
    default Intent create(Context context, boolean flag) {
        return create(context, flag, null);
    }

    public static abstract class LoginIntentFactoryDefaults {
        /**
         * Mask 2 forces the flag to false, and mask 4 forces the label to null.
         */
        public static Intent invoke$default(LoginIntentFactory factory, Context context, boolean flag, String label, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
            }
            return factory.create(context, (mask & 2) != 0 ? false : flag, (mask & 4) != 0 ? null : label);
        }
    }
}
