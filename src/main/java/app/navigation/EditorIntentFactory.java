/*
 * Contract for building an Intent from a Context and an Editor.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import kr.co.dralero.valrazo.data.hwahaeplus.model.Editor;

public interface EditorIntentFactory {

    Intent create(Context context, Editor editor);
}
