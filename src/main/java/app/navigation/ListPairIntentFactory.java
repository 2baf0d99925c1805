/*
 * Contract for building an Intent from a Context and two ArrayLists.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public interface ListPairIntentFactory {

    Intent create(Context context, ArrayList firstList, ArrayList secondList);
}
