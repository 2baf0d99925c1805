package app.navigation;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the winning products of the award at awardIndex, in the category of categoryCode (null:
 * every category).
 */
public interface AwardListNavigator {
    Intent create(Context context, int awardIndex, String categoryCode);
}
