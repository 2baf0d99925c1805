/*
 * Declares one method that builds an Intent from a Context, three strings and a boxed Integer.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public interface IntentFactory
{
	Intent createIntent(Context context, String activityClassName, String specificAction, String metadata,
			Integer flags);
}
