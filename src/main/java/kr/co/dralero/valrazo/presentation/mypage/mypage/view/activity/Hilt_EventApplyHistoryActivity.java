package kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;
import lc.h_2;

/**
 * Injection happens once, from the context-available listener that ComponentActivity fires during
 * super.onCreate. Fields are therefore set before the subclass continues its onCreate.
 */
public abstract class Hilt_EventApplyHistoryActivity extends BaseActivity implements nc.c_2 {
    public volatile lc.a_2 activityComponent;
    public h_2 activityComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_EventApplyHistoryActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new d.b_2() { // from class: kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.Hilt_EventApplyHistoryActivity.1
            @Override // d.b_2
            public void a(Context context) {
                Hilt_EventApplyHistoryActivity.this.injectActivity();
            }
        });
    }

    private void setupComponentManager() {
        // If the application is not an nc.b_2, no manager is created, and the null check in
        // onDestroy covers that case.
        if (getApplication() instanceof nc.b_2) {
            this.activityComponentManager = getActivityComponent().b();
            if (this.activityComponentManager.b()) {
                this.activityComponentManager.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final lc.a_2 getActivityComponent() {
        // This is double-checked locking. The volatile field lets unlocked readers see a fully
        // built component, and the lock stops two threads from both creating one.
        if (this.activityComponent == null) {
            synchronized (this.componentLock) {
                if (this.activityComponent == null) {
                    this.activityComponent = createActivityComponent();
                }
            }
        }
        return this.activityComponent;
    }

    public lc.a_2 createActivityComponent() {
        return new lc.a_2(this);
    }

    public void injectActivity() {
        // The flag is set first, so later callbacks skip injection even if this attempt throws.
        // q() must return an EventApplyHistoryActivityInjector.
        if (!this.injected) {
            this.injected = true;
            ((EventApplyHistoryActivityInjector) q()).injectEventApplyHistoryActivity((EventApplyHistoryActivity) nc.e_2.a(this));
        }
    }

    @Override // androidx.activity.ComponentActivity
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return kc.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupComponentManager();
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        h_2 activityComponentManager = this.activityComponentManager;
        if (activityComponentManager != null) {
            activityComponentManager.a();
        }
    }

    @Override // nc.c_2
    public final Object q() {
        return getActivityComponent().q();
    }
}
