/*
 * Binds one event row: a period string shown as HTML-styled text and an EventItem whose image URL
 * Glide loads into the banner. Each setter stores its value, ORs in its dirty bit and requests a
 * rebind; executeBindings then takes and clears the bits under the lock and refreshes only the
 * views whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;

import event.EventItem;

import appres.BR;
import appres.RId;

/**
 * Binds item_event. The period text (slot 2) shows period, whose HTML font tags colour parts of
 * it. The event's banner image (slot 1) shows the event's image. Dirty bits are 1 for period, 2 for
 * full invalidation and 4 for event.
 */
public class EventBinding extends EventItemBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Filled in the static block below and passed to mapBindings, it places the two untagged views
     * by id.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * -1 until the constructor's invalidateAll sets 2; either value makes the first pass refresh
     * both views.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // These views have ids but no binding tag, so the map places them in slots 1 to 2.
        VIEW_ID_MAP.put(RId.event_image, 1);
        VIEW_ID_MAP.put(RId.period_text, 2);
    }

    public EventBinding(DataBindingComponent Ob, View rootView) {
        // Three slots: 0 the root LinearLayout, 1 the image, 2 the period text.
        this(Ob, rootView, ViewDataBinding.mapBindings(Ob, rootView, 3, INCLUDES, VIEW_ID_MAP));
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A known id is cast to its type, so a value of another type throws ClassCastException; an
        // unknown id returns false.
        boolean variableSet = true;
        if (BR.period == variableId) {
            setPeriod((String) variable);
        } else if (BR.event == variableId) {
            setEvent((EventItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPeriod(String period) {
        this.period = period;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.period);
        super.requestRebind();
    }

    @Override
    public void setEvent(EventItem event) {
        this.event = event;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String period = this.period;
        // Mask 3 is the period bit or full invalidation; after only setEvent the flags are 4, and
        // 4 & 3 = 0, so the text is left as is.
        if ((dirtyFlags & 3L) != 0L) {
            // A null period clears the text; otherwise legacy HTML mode turns its tags into styled
            // spans.
            periodText.setText(period == null ? null : HtmlCompat.fromHtml(period, HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
        // Mask 6 is full invalidation or the event bit; flags 4 give 4 & 6 = 4, so the image
        // reloads.
        if ((dirtyFlags & 6L) != 0L) {
            // No image (or no event): the layout's placeholder.
            String imageUrl = event == null ? null : event.getImageUrl();
            Glide.with(eventImage).load(imageUrl == null || imageUrl.isEmpty() ? null : imageUrl)
                    .placeholder(app.R.drawable.img_placeholder).into(eventImage);
        }
    }

    public EventBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
