/*
 * Contract whose build method makes an Intent from a Context, a string and two optional Integers.
 * The helper named create fills defaults and then calls build.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public interface OptionalIntentFactory {

    Intent build(Context context, String value, Integer firstNumber, Integer secondNumber);

    public abstract class OptionalIntentDefaults {
        // Uses the default value for every argument whose bit is set in mask.
        public static Intent create(OptionalIntentFactory optionalIntentFactory, Context context, String value, Integer firstNumber, Integer secondNumber, int mask, Object handler) {
            // Bits 2, 4 and 8 null value, firstNumber and secondNumber respectively. Mask 14
            // therefore passes only the Context. A non-null handler always throws.
            if (handler == null) {
                return optionalIntentFactory.build(context, (mask & 2) != 0 ? null : value, (mask & 4) != 0 ? null : firstNumber, (mask & 8) != 0 ? null : secondNumber);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
        }
    }
}
