/*
 * Connects a bottom-sheet dialog fragment to Hilt's fragment component so that its
 * ProductIdDialogFragment subclass has its fields injected on attach. Each onAttach overload
 * builds a fragment-bound context wrapper once and then calls inject(), which passes this instance
 * to the lazily created component. getContext, the layout inflater and the default view-model
 * factory all go through that same component manager.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {

    public ContextWrapper baseContext;
    public boolean disableGetContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before the injector call, so only the first of several attach paths performs injection.
     */
    public boolean injected = false;

    /**
     * Initializes the component manager if it is not initialized and returns it.
     */
    public final FragmentComponentManager componentManager() {
        // The volatile read lets this unlocked check see a manager published by another thread,
        // and the second check inside the lock stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void initContext() {
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Both casts hold only when the runtime class is ProductIdDialogFragment and the component
     * implements ProductIdDialogFragmentInjector; otherwise the first attach throws
     * ClassCastException.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((ProductIdDialogFragmentInjector) generatedComponent()).inject(UnsafeCasts.<ProductIdDialogFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Example: before attach super.getContext() is null, and with the flag false this returns
        // null instead of wrapping a null context.
        if (super.getContext() == null && !disableGetContext) {
          return null;
        }
        initContext();
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with IllegalStateException when a wrapper already exists for a different activity,
        // which happens if this instance is reattached to a new activity.
        Preconditions.checkState(
                baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
