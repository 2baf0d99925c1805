/*
 * Contract for building an Intent from a Context, flags, numbers and a PostFilter. A static helper
 * substitutes defaults selected by a bitmask, then calls create on the given factory.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public interface FilteredIntentFactory {

    Intent create(Context context, boolean firstFlag, int firstNumber, int secondNumber, Integer thirdNumber, PostFilter postFilter, Integer fourthNumber, boolean secondFlag);

    public abstract class FilteredIntentDefaults {
        // Uses the default value for every argument whose bit is set in mask.
        public static Intent create(FilteredIntentFactory filteredIntentFactory, Context context, boolean firstFlag, int firstNumber, int secondNumber, Integer thirdNumber, PostFilter postFilter, Integer fourthNumber, boolean secondFlag, int mask, Object handler) {
            // Bits 2 and 128 give false, bits 4 and 8 give 0, bits 16 and 64 give null, and bit 32
            // gives PostFilter.ALL. Mask 160 (32 plus 128) forces ALL and a false secondFlag. A
            // non-null handler always throws.
            if (handler == null) {
                return filteredIntentFactory.create(context, (mask & 2) != 0 ? false : firstFlag, (mask & 4) != 0 ? 0 : firstNumber, (mask & 8) != 0 ? 0 : secondNumber, (mask & 16) != 0 ? null : thirdNumber, (mask & 32) != 0 ? PostFilter.ALL : postFilter, (mask & 64) != 0 ? null : fourthNumber, (mask & 128) != 0 ? false : secondFlag);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
        }
    }
}
