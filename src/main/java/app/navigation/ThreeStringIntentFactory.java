/*
 * Contract for building an Intent from a Context and three strings.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public interface ThreeStringIntentFactory {

    Intent create(Context context, String firstValue, String secondValue, String thirdValue);
}
