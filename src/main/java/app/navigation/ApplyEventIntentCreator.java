package app.navigation;

import android.content.Context;
import android.content.Intent;

/**
 * Returns an Intent that opens the apply form of the event of the given index, for the ad's
 * creative id when there is one.
 */
public interface ApplyEventIntentCreator {
    Intent create(Context context, int eventIndex, Integer creativeId);
}
