/*
 * Contract for building an Intent from a query, three optional strings and a position, with a
 * defaults helper.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public interface SearchFilterIntentFactory {
    Intent create(Context context, String query, String first, String second, String third, int position);

    public static abstract class SearchFilterIntentFactoryDefaults {
        /**
         * The query is always forwarded, bits 4, 8 and 16 null the three strings, and bit 32
         * resets position to 0. For example, mask 32 with position 5 passes 0.
         */
        public static Intent invoke$default(SearchFilterIntentFactory factory, Context context, String query, String first, String second, String third, int position, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
            }
            return factory.create(context, query, (mask & 4) != 0 ? null : first, (mask & 8) != 0 ? null : second, (mask & 16) != 0 ? null : third, (mask & 32) != 0 ? 0 : position);
        }
    }
}
