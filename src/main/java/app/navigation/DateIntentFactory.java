/*
 * Contract for building an Intent from a Context, an int id and a Date.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import java.util.Date;

public interface DateIntentFactory {
    Intent create(Context context, int id, Date date);
}
