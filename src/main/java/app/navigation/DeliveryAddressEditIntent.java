package app.navigation;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the delivery address form; fromType names the screen that asks for it.
 */
public interface DeliveryAddressEditIntent {
    Intent createIntent(Context context, String fromType);
}
