package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.api.ApiClient;
import event.EventContent;
import kr.co.dralero.valrazo.R;
import kr.co.dralero.valrazo.presentation.view.ValraZoWebView;

/**
 * The views of layout event_web (the event page's content, the list's first header): the title,
 * the event's own page in a web view, its brand and the comment count.
 */
public final class EventWebBinding implements ViewBinding {

    /** The brand row, which opens the brand's page. */
    public static final class BrandInfo {
        public final TextView brandBindView;

        BrandInfo(TextView view) {
            brandBindView = view;
        }
    }

    /** The comments' header with their count. */
    public static final class CommentHeader {
        private final TextView view;
        private int commentCount;

        CommentHeader(TextView view) {
            this.view = view;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int count) {
            commentCount = count;
            view.setText(view.getContext().getString(R.string.event_comment_count, count));
        }
    }

    private final View root;
    private final TextView title;
    public final ValraZoWebView contentWebView;
    public final BrandInfo brandInfo;
    public final CommentHeader commentHeader;

    private EventWebBinding(View root) {
        this.root = root;
        title = root.findViewById(R.id.event_web_title);
        contentWebView = root.findViewById(R.id.event_content_web_view);
        brandInfo = new BrandInfo(root.findViewById(R.id.event_brand_bind_view));
        commentHeader = new CommentHeader(root.findViewById(R.id.event_comment_header));
    }

    public static EventWebBinding inflate(LayoutInflater inflater) {
        return new EventWebBinding(inflater.inflate(R.layout.event_web, null, false));
    }

    /** The event to show: its own page (`events/{id}/page`) loads in the web view. */
    public void setEventId(int eventId) {
        contentWebView.loadUrl(ApiClient.INSTANCE.getBaseUrl() + "events/" + eventId + "/page");
    }

    /** Whether the event collects its comments in a view of its own; no view of this layout binds it. */
    public boolean showEventCommentView;

    public void setShowEventCommentView(boolean show) {
        showEventCommentView = show;
    }

    /** The loaded event: its title, its brand (when it has one) and its comment count. */
    public void setEvent(EventContent event) {
        title.setText(event.getTitle());
        brand.Brand brand = event.getBrand();
        brandInfo.brandBindView.setVisibility(brand == null ? View.GONE : View.VISIBLE);
        if (brand != null) brandInfo.brandBindView.setText(brand.getName());
        commentHeader.setCommentCount(event.getCommentCount());
    }

    @Override
    public View getRoot() {
        return root;
    }
}
