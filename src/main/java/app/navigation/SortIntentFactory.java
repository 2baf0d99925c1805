/*
 * Contract for building an Intent from a Context and two Integer ids.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public interface SortIntentFactory {
    Intent create(Context context, Integer firstId, Integer secondId);
}
