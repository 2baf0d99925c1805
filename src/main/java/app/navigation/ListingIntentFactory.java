/*
 * Contract for building an Intent from a Context, a string, a flag, a ContentsTab and an optional
 * Integer, plus a mask-driven defaults helper.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import contents.ContentsTab;

public interface ListingIntentFactory {

    Intent create(Context context, String value, boolean flag, ContentsTab contentsTab, Integer number);

    public abstract class ListingIntentDefaults {
        // Uses the default value for every argument whose bit is set in mask.
        public static Intent create(ListingIntentFactory listingIntentFactory, Context context, String value, boolean flag, ContentsTab contentsTab, Integer number, int mask, Object handler) {
            // value is never replaced. Bit 4 makes flag false, bit 8 nulls contentsTab and bit 16
            // nulls number, so mask 12 keeps only number. A non-null handler always throws.
            if (handler == null) {
                return listingIntentFactory.create(context, value, (mask & 4) != 0 ? false : flag, (mask & 8) != 0 ? null : contentsTab, (mask & 16) != 0 ? null : number);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
        }
    }
}
