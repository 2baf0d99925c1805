/*
 * Contract for building an Intent from a Context and a raw List.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import java.util.List;

public interface FilterIntentFactory {
    Intent create(Context context, List items);
}
