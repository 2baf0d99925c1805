/*
 * Contract for building an Intent from a Context, an int, an optional Integer, a Boolean and a
 * string, plus a helper that applies a default.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public interface IntBooleanIntentFactory {

    Intent create(Context context, int number, Integer extraNumber, Boolean flag, String value);

    public abstract class IntBooleanIntentDefaults {
        // Uses the default value for every argument whose bit is set in mask.
        public static Intent create(IntBooleanIntentFactory intBooleanIntentFactory, Context context, int number, Integer extraNumber, Boolean flag, String value, int mask, Object handler) {
            // Only bit 16 is examined, and it nulls value. extraNumber and flag go through
            // unchanged whatever the mask holds. A non-null handler always throws.
            if (handler == null) {
                return intBooleanIntentFactory.create(context, number, extraNumber, flag, (mask & 16) != 0 ? null : value);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
        }
    }
}
