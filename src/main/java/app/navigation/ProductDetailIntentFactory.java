/*
 * Contract for building an Intent from an id, an optional extra id and a label.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public interface ProductDetailIntentFactory {
    Intent create(Context context, int id, Integer extraId, String label);
}
