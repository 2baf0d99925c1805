/*
 * Contract for building an Intent from a Context, a string and a List, plus a helper that can
 * default the list.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import kotlin.collections.CollectionsKt;

public interface StringListIntentFactory {

    Intent create(Context context, String value, List list);

    public abstract class StringListIntentDefaults {
        // Uses the default value for every argument whose bit is set in mask.
        public static Intent create(StringListIntentFactory stringListIntentFactory, Context context, String value, List list, int mask, Object handler) {
            // value is always passed. Bit 4 replaces list with Kotlin's emptyList() rather than
            // null, so mask 4 sends an empty list. A non-null handler always throws.
            if (handler == null) {
                return stringListIntentFactory.create(context, value, (mask & 4) != 0 ? CollectionsKt.emptyList() : list);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
        }
    }
}
