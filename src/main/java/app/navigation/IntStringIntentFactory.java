/*
 * Contract for building an Intent from a Context, an int and a string.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public interface IntStringIntentFactory {

    Intent create(Context context, int number, String value);
}
