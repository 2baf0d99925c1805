/*
 * Contract for building an Intent from a Context and a SignInUser.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import kr.co.dralero.valrazo.data.signin.model.SignInUser;

public interface SignInUserIntentFactory {

    Intent create(Context context, SignInUser signInUser);
}
