/*
 * Contract for building an Intent from a Context, two strings, an optional Integer and a type
 * string, plus a defaults helper.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public interface RecommendationIntentFactory {

    Intent create(Context context, String firstValue, String secondValue, Integer number, String type);

    public abstract class ProductIntentDefaults {
        // Uses the default value for every argument whose bit is set in mask.
        public static Intent create(RecommendationIntentFactory recommendationIntentFactory, Context context, String firstValue, String secondValue, Integer number, String type, int mask, Object handler) {
            // firstValue is always passed. Bits 4 and 8 null secondValue and number, and bit 16
            // sets type to "product". A non-null handler always throws.
            if (handler == null) {
                return recommendationIntentFactory.create(context, firstValue, (mask & 4) != 0 ? null : secondValue, (mask & 8) != 0 ? null : number, (mask & 16) != 0 ? "product" : type);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
        }
    }
}
