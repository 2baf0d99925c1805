package kr.co.dralero.valrazo.presentation.common.fragment;

import androidx.fragment.app.Fragment;

/**
 * A list fragment with an edit mode that its host's edit button turns on and off; when the
 * fragment ends the edit mode itself, it tells its host, which implements
 * {@link OnEditStateListener}.
 */
public abstract class EditControlFragment extends Fragment {

    /** The host that hears when edit mode ends; set while the fragment is attached. */
    public OnEditStateListener editStateListener;

    public abstract boolean isEditMode();

    public abstract void setEditMode(boolean value);

    /** The host of an {@link EditControlFragment}: told when the fragment has left edit mode. */
    public interface OnEditStateListener {
        void onEditModeFinished();
    }

    /** A host with an edit button, which it resets when the fragment leaves edit mode. */
    public interface Listener extends OnEditStateListener {

        /** Shows the edit button as it is outside edit mode; a host without one does nothing. */
        default void resetEditButton() {
        }

        @Override
        default void onEditModeFinished() {
            resetEditButton();
        }
    }
}
