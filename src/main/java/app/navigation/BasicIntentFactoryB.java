/*
 * Contract that turns a Context alone into an Intent.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public interface BasicIntentFactoryB {

    Intent create(Context context);
}
