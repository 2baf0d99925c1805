/*
 * Looks up Glide's request manager for an activity or a context and casts it to GlideRequests,
 * throwing ClassCastException if Glide returns another type.
 */
package glide.app;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;

public abstract class RequestManagers {
    public static GlideRequests getRequests(Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    public static GlideRequests getRequests(Context context) {
        return (GlideRequests) Glide.with(context);
    }
}
