/*
 * Contract for building an Intent from a Context, three optional Integers and a string.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public interface IntegerIntentFactory {

    Intent create(Context context, Integer firstNumber, Integer secondNumber, Integer thirdNumber, String value);
}
