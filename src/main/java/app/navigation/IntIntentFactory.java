/*
 * Contract for building an Intent from a Context, an int, two optional Integers and a flag, plus a
 * mask-driven defaults helper.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public interface IntIntentFactory {

    Intent create(Context context, int value, Integer firstNumber, Integer secondNumber, boolean flag);

    public abstract class IntIntentDefaults {
        // Uses the default value for every argument whose bit is set in mask.
        public static Intent create(IntIntentFactory intIntentFactory, Context context, int value, Integer firstNumber, Integer secondNumber, boolean flag, int mask, Object handler) {
            // value is always passed. Bits 4 and 8 null the two Integers and bit 16 makes flag
            // false, so mask 24 keeps firstNumber only. A non-null handler always throws.
            if (handler == null) {
                return intIntentFactory.create(context, value, (mask & 4) != 0 ? null : firstNumber, (mask & 8) != 0 ? null : secondNumber, (mask & 16) != 0 ? false : flag);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
        }
    }
}
