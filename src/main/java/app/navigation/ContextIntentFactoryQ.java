/*
 * Contract for building an Intent from nothing but a Context.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public interface ContextIntentFactoryQ {

    Intent create(Context context);
}
