/*
 * Wraps an inflated collapse_section view whose root is itself the button, so getRoot and
 * collapseButton return the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.viewbinding.ViewBinding;

import kr.co.dralero.valrazo.R;

/** The views of layout collapse_section (the fold button). */
public final class CollapseSectionBinding implements ViewBinding {
    private final View root;
    public final Button collapseButton;

    private CollapseSectionBinding(View root) {
        this.root = root;
        // The cast holds only while the layout's root element is a Button; any other root makes
        // construction throw ClassCastException.
        collapseButton = (Button) root;
    }

    public static CollapseSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the view by hand, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.collapse_section, parent, false);
        if (attachToParent) parent.addView(root);
        return new CollapseSectionBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
