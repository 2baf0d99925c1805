/*
 * Contract for building an Intent from a Context, an int id and a Parcelable list.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import java.util.List;

public interface SelectionIntentFactory {
    Intent create(Context context, int id, List<? extends android.os.Parcelable> items);
}
