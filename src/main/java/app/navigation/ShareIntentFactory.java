/*
 * Two Intent builders: one from a ProductType with a list, the other from a Uri alone.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

import app.product.ProductType;

public interface ShareIntentFactory {
    Intent create(Context context, ProductType productType, List items);

    Intent createForUri(Context context, Uri uri);
}
