/*
 * Contract for building an Intent from the Context parameter only.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public interface ProfileIntentFactory {
    Intent create(Context context);
}
