/*
 * Contract for building an Intent from a Context, a Uri and a Bundle.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public interface DeepLinkIntentFactory {
    Intent create(Context context, Uri uri, Bundle bundle);
}
