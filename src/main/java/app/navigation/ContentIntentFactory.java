/*
 * Contract for building an Intent from a Context, a flag, a string and a ContentType. It also
 * holds a static helper that swaps in default arguments chosen by a bitmask and then calls create
 * on the given factory.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public interface ContentIntentFactory {

    Intent create(Context context, boolean flag, String value, ContentType contentType);

    public enum ContentType {
        Text,
        Ingredient;

        /**
         * Built once from values(), so getEntries returns the same list in declaration order, Text
         * then Ingredient.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    public abstract class ContentIntentDefaults {
        // Uses the default value for every argument whose bit is set in mask.
        public static Intent create(ContentIntentFactory contentIntentFactory, Context context, boolean flag, String value, ContentType contentType, int mask, Object handler) {
            // Bit 2 resets flag to false, bit 4 sets value to null and bit 8 sets contentType to
            // Text; mask 12 keeps flag but passes null and Text. A non-null handler always throws
            // instead.
            if (handler == null) {
                return contentIntentFactory.create(context, (mask & 2) != 0 ? false : flag, (mask & 4) != 0 ? null : value, (mask & 8) != 0 ? ContentType.Text : contentType);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
        }
    }
}
