/*
 * Contract for building an Intent from a Context, numbers, a ContentFilter, a string and a flag. A
 * static helper applies mask-selected defaults before calling create on the given factory.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import filter.ContentFilter;

public interface FilterIntentFactory2 {

    Intent create(Context context, int number, Integer firstNumber, Integer secondNumber, ContentFilter contentFilter, String value, boolean flag);

    public abstract class FilterIntentDefaults {
        // Uses the default value for every argument whose bit is set in mask.
        public static Intent create(FilterIntentFactory2 filterIntentFactory2, Context context, int number, Integer firstNumber, Integer secondNumber, ContentFilter contentFilter, String value, boolean flag, int mask, Object handler) {
            // number and context always pass through. Bits 4, 8, 16 and 32 null their arguments,
            // while bit 64 makes flag true. With mask 64, a false flag becomes true and everything
            // else is kept. A non-null handler always throws.
            if (handler == null) {
                return filterIntentFactory2.create(context, number, (mask & 4) != 0 ? null : firstNumber, (mask & 8) != 0 ? null : secondNumber, (mask & 16) != 0 ? null : contentFilter, (mask & 32) != 0 ? null : value, (mask & 64) != 0 ? true : flag);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
        }
    }
}
