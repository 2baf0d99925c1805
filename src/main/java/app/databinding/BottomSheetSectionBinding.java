/*
 * Inflates bottom_sheet_section and looks up its image and button by id once, in the constructor;
 * callers then use the fields directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.viewbinding.ViewBinding;

import kr.co.dralero.valrazo.R;

/** The views of layout bottom_sheet_section (the first detail image and the unfold button). */
public final class BottomSheetSectionBinding implements ViewBinding {
    private final View root;
    public final ImageView image;
    public final Button extendButton;

    private BottomSheetSectionBinding(View root) {
        this.root = root;
        image = root.findViewById(R.id.bottom_sheet_section_image);
        extendButton = root.findViewById(R.id.bottom_sheet_section_button);
    }

    public static BottomSheetSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent's layout parameters apply; the view is added
        // only on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_section, parent, false);
        if (attachToParent) parent.addView(root);
        return new BottomSheetSectionBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
