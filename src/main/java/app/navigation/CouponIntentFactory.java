/*
 * Two Intent builders: one by id with two strings, the other by four strings plus a flag.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public interface CouponIntentFactory {
    Intent create(Context context, int id, String label, String extra);

    Intent createWithLink(Context context, String first, String second, String third, String fourth, boolean flag);
}
