/*
 * Contract for building an Intent from a Context, four strings, two numbers and a Boolean. A
 * static helper swaps in defaults chosen by a bitmask, then calls create on the given factory.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public interface MultiStringIntentFactory {

    Intent create(Context context, String firstValue, Integer firstNumber, String secondValue, String thirdValue, String fourthValue, int secondNumber, Boolean flag);

    public abstract class MultiStringIntentDefaults {
        // Uses the default value for every argument whose bit is set in mask.
        public static Intent create(MultiStringIntentFactory multiStringIntentFactory, Context context, String firstValue, Integer firstNumber, String secondValue, String thirdValue, String fourthValue, int secondNumber, Boolean flag, int mask, Object handler) {
            // Every optional argument has one bit, from 2 up to 128. Most default to null, but
            // secondNumber (bit 64) defaults to 0. Mask 66 (2 plus 64) sends a null firstValue and
            // secondNumber 0. A non-null handler always throws.
            if (handler == null) {
                return multiStringIntentFactory.create(context, (mask & 2) != 0 ? null : firstValue, (mask & 4) != 0 ? null : firstNumber, (mask & 8) != 0 ? null : secondValue, (mask & 16) != 0 ? null : thirdValue, (mask & 32) != 0 ? null : fourthValue, (mask & 64) != 0 ? 0 : secondNumber, (mask & 128) != 0 ? null : flag);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
        }
    }
}
