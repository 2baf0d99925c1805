/*
 * Inflates basic_section and finds its title and body text views by id once, in the constructor,
 * so callers read them as fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.viewbinding.ViewBinding;

import kr.co.dralero.valrazo.R;

/** The views of layout basic_section (the goods tab's questions and guides). */
public final class BasicSectionBinding implements ViewBinding {
    private final View root;
    public final TextView title;
    public final TextView body;

    private BasicSectionBinding(View root) {
        this.root = root;
        title = root.findViewById(R.id.basic_section_title);
        body = root.findViewById(R.id.basic_section_body);
    }

    public static BasicSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; addView attaches the view when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.basic_section, parent, false);
        if (attachToParent) parent.addView(root);
        return new BasicSectionBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
