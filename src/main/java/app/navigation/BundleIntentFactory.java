/*
 * Contract for building an Intent from a Context and a Bundle.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public interface BundleIntentFactory {
    Intent create(Context context, Bundle bundle);
}
