/*
 * Contract for building an Intent from a Context and a string.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public interface StringIntentFactory {

    Intent create(Context context, String value);
}
