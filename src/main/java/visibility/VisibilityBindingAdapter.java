package visibility;

import android.view.View;

/**
 * Shows or hides a bound view: a view that is not visible is gone, so it takes no room.
 */
public final class VisibilityBindingAdapter {

    private VisibilityBindingAdapter() {
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
