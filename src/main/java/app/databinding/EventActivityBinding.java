package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import kr.co.dralero.valrazo.R;
import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

/**
 * The views of layout event_activity (the event page): the toolbar, the list that holds the event's
 * content and its comments, the comment input and the bottom button.
 */
public final class EventActivityBinding implements ViewBinding {

    /** The comment input: the reply target above it, the text and the post button. */
    public static final class CommentInput {
        public final View root;
        public final EditText commentInputEdit;
        public final ImageView writeCommentBg;
        public final TextView replyTitle;

        CommentInput(View root) {
            this.root = root;
            commentInputEdit = root.findViewById(R.id.event_comment_input_edit);
            writeCommentBg = root.findViewById(R.id.event_write_comment_bg);
            replyTitle = root.findViewById(R.id.event_reply_title);
        }
    }

    /** The bottom button (apply, the application, the result). */
    public static final class BottomButton {
        public final TextView root;

        BottomButton(TextView root) {
            this.root = root;
        }
    }

    private final View root;
    public final CustomToolbarWrapper toolbar;
    public final ListView commentList;
    public final CommentInput commentInput;
    public final BottomButton bottomButton;

    private EventActivityBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.event_toolbar);
        commentList = root.findViewById(R.id.event_comment_list);
        commentInput = new CommentInput(root.findViewById(R.id.event_comment_input));
        bottomButton = new BottomButton(root.findViewById(R.id.event_bottom_button));
    }

    public static EventActivityBinding inflate(LayoutInflater inflater) {
        return new EventActivityBinding(inflater.inflate(R.layout.event_activity, null, false));
    }

    public void setShowBottomButton(boolean show) {
        bottomButton.root.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Whether the event collects its comments in a view of its own; no view of this layout binds it. */
    public boolean showEventCommentView;

    public void setShowEventCommentView(boolean show) {
        showEventCommentView = show;
    }

    public void setBottomButtonText(String text) {
        bottomButton.root.setText(text);
    }

    public void setBottomButtonEnabled(boolean enabled) {
        bottomButton.root.setEnabled(enabled);
        bottomButton.root.setAlpha(enabled ? 1f : 0.4f);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
