/*
 * Contract for building an Intent from a Context and two strings.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public interface KeywordIntentFactory {
    Intent create(Context context, String first, String second);
}
