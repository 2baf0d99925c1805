/*
 * Contract for building an Intent from a Context, three strings, a Bundle and a LaunchMode.
 * LaunchMode pairs each constant with a fixed int. A static helper fills mask-selected defaults
 * and then calls create on the given factory.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public interface LaunchIntentFactory {

    Intent create(Context context, String firstValue, String secondValue, String thirdValue, Bundle bundle, LaunchMode launchMode);

    public enum LaunchMode {
        PAGE(0),
        POPUP(1);

        /**
         * Built once from values(), so getEntries returns the same list in declaration order.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
        /**
         * Set only through the constructor: PAGE holds 0 and POPUP holds 1.
         */
        private final int value;

        @NotNull
        public static EnumEntries getEntries() {
            return $ENTRIES;
        }

        public final int getValue() {
            return this.value;
        }

        private LaunchMode(int value) {
            this.value = value;
        }
    }

    public abstract class LaunchIntentDefaults {
        // Uses the default value for every argument whose bit is set in mask.
        public static Intent create(LaunchIntentFactory launchIntentFactory, Context context, String firstValue, String secondValue, String thirdValue, Bundle bundle, LaunchMode launchMode, int mask, Object handler) {
            // firstValue and secondValue always pass through. Bit 8 nulls thirdValue, bit 16 nulls
            // bundle and bit 32 picks PAGE. Mask 48 therefore sends a null bundle with PAGE. A
            // non-null handler always throws.
            if (handler == null) {
                return launchIntentFactory.create(context, firstValue, secondValue, (mask & 8) != 0 ? null : thirdValue, (mask & 16) != 0 ? null : bundle, (mask & 32) != 0 ? LaunchMode.PAGE : launchMode);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
        }
    }
}
