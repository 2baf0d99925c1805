package app.navigation;

import android.content.Context;
import android.content.Intent;

import app.register.RegisterType;

/**
 * Builds the sign-up Intent for an account of a sign-in service: the service, its e-mail, and the
 * service's user id and access token.
 */
public interface ProductIntentFactory2 {

    Intent create(Context context, RegisterType registerType, String email, String userId, String accessToken);

    /** Sign-up with no service account yet (e-mail sign-up). */
    default Intent create(Context context, RegisterType registerType) {
        return create(context, registerType, null, null, null);
    }
}
