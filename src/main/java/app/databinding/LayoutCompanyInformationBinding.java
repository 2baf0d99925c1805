/*
 * Turns two variables into view state. Each setter stores its value, raises its dirty bit under
 * the lock and requests a rebind, and executeBindings takes and clears the bits in one step before
 * writing the views. A single mask test guards the whole body, so any raised bit rebuilds both the
 * text and the arrow rotation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import appres.BR;
import appres.RId;
import appres.RString;
import businessmodel.BusinessInformationResponse.BusinessInformation;
import textbinding.TextBindingAdapter;

/**
 * Binds layout_valrazo_company_information. The body text (slot 4) lists the seller's name, CEO,
 * address, customer service with its hours, business licence, e-mail and mail-order licence
 * (business_info_lines), and nothing while businessInformation is null; the arrow (slot 2) turns
 * down while isExtend is true. Dirty bits are 1 for businessInformation, 2 for isExtend and 4 for
 * full invalidation, and mask 7 covers them all.
 */
public class LayoutCompanyInformationBinding extends BusinessInformationBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 stays for the root.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // These views have ids but no binding tag, so the map places them in slots 1 to 4.
        VIEW_ID_MAP.put(RId.company_info_header, 1);
        VIEW_ID_MAP.put(RId.extend_arrow, 2);
        VIEW_ID_MAP.put(RId.company_info, 3);
        VIEW_ID_MAP.put(RId.company_info_text, 4);
    }

    public LayoutCompanyInformationBinding(DataBindingComponent Ob, View rootView) {
        this(Ob, rootView, ViewDataBinding.mapBindings(Ob, rootView, 5, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping bits 1 and 2; that loses nothing because any bit
            // in mask 7 triggers the same full rebuild.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A matching id is stored through the typed setter; a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.businessInformation == variableId) {
            setBusinessInformation((BusinessInformation) variable);
        } else if (BR.isExtend == variableId) {
            setIsExtend((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBusinessInformation(BusinessInformation businessInformation) {
        this.businessInformation = businessInformation;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.businessInformation);
        super.requestRebind();
    }

    @Override
    public void setIsExtend(Boolean isExtend) {
        this.isExtend = isExtend;
        synchronized (this) {
            // Bit 2 joins any bits already set; for example, flags of 1 become 3, and the next
            // pass still runs once.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.isExtend);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing happen under one lock, so a setter that runs after this point
            // raises a fresh bit and gets another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BusinessInformation businessInformation = this.businessInformation;
        Boolean isExtend = this.isExtend;
        // Example: after only setIsExtend, the flags are 2; 2 & 7 = 2, so the text is rebuilt as
        // well as the arrow.
        if ((dirtyFlags & 7L) != 0L) {
            String infoText = null;
            if (businessInformation != null) {
                // The eight values fill the format arguments of business_info_lines in the order
                // passed, and the text view's resources supply the string.
                infoText = companyInfoText.getResources().getString(RString.business_info_lines,
                        businessInformation.getBusinessName(), businessInformation.getCompanyCeo(), businessInformation.getCompanyAddress(),
                        businessInformation.getCompanyServicecenter(), businessInformation.getCompanyServicecenterTime(),
                        businessInformation.getCompanyBusinesslicense(), businessInformation.getCompanyEmail(),
                        businessInformation.getCompanyMailsellinglicense());
            }
            TextBindingAdapter.setText(companyInfoText, infoText);
            // safeUnbox turns a null isExtend into false, so null and false both leave the arrow
            // at 0 degrees and only true turns it 90.
            extendArrow.setRotation(ViewDataBinding.safeUnbox(isExtend) ? 90f : 0f);
        }
    }

    public LayoutCompanyInformationBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        // The superclass receives the four mapped views by slot; the casts assume the layout's
        // element types for those ids.
        super(Ob, rootView, 0
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        // Sets the flags to 4 and requests the first pass, which writes both views from the
        // current variables.
        invalidateAll();
    }
}
