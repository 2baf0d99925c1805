/*
 * Contract for building an Intent from a Context and a List.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import java.util.List;

public interface ListIntentFactory2 {

    Intent create(Context context, List list);
}
