/*
 * Contract for building an Intent from a Context and a url string.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public interface WebIntentFactory {
    Intent create(Context context, String url);
}
