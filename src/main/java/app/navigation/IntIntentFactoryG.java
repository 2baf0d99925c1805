/*
 * Contract that turns a Context and an int into an Intent.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public interface IntIntentFactoryG {

    Intent create(Context context, int value);
}
