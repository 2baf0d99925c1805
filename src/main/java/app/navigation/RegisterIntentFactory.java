/*
 * Contract for building an Intent from a RegisterType and three optional strings, with a defaults
 * helper.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import app.register.RegisterType;

public interface RegisterIntentFactory {
    Intent create(Context context, RegisterType registerType, String first, String second, String third);

    public static abstract class RegisterIntentFactoryDefaults {
        /**
         * The RegisterType is always forwarded, and bits 4, 8 and 16 null the first, second and
         * third strings. For example, mask 28 leaves only the type set. A non-null superCall
         * throws.
         */
        public static Intent invoke$default(RegisterIntentFactory factory, Context context, RegisterType registerType, String first, String second, String third, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
            }
            return factory.create(context, registerType, (mask & 4) != 0 ? null : first, (mask & 8) != 0 ? null : second, (mask & 16) != 0 ? null : third);
        }
    }
}
