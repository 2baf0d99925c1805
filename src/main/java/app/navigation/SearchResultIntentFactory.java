/*
 * Contract for building an Intent from a Context and a query string.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public interface SearchResultIntentFactory {
    Intent create(Context context, String query);
}
