/*
 * Contract for building an Intent from an int id and a label string.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public interface EventIntentFactory {
    Intent create(Context context, int id, String label);
}
