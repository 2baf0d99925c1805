/*
 * Contract for building an Intent from a Context with an int id.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public interface HistoryIntentFactory {
    Intent create(Context context, int id);
}
