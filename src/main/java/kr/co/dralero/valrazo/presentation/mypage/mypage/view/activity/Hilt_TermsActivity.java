package kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;
import lc.h_2;

/**
 * Fields are injected once, via a listener that ComponentActivity runs inside super.onCreate.
 * Subclass code after its super.onCreate call can rely on them.
 */
public abstract class Hilt_TermsActivity extends BaseActivity implements nc.c_2 {
    public volatile lc.a_2 activityComponent;
    public h_2 activityComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_TermsActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new d.b_2() { // from class: kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.Hilt_TermsActivity.1
            @Override // d.b_2
            public void a(Context context) {
                Hilt_TermsActivity.this.injectActivity();
            }
        });
    }

    private void setupComponentManager() {
        // If the application does not implement nc.b_2, the manager stays null, and onDestroy
        // checks for that.
        if (getApplication() instanceof nc.b_2) {
            this.activityComponentManager = getActivityComponent().b();
            if (this.activityComponentManager.b()) {
                this.activityComponentManager.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final lc.a_2 getActivityComponent() {
        // The volatile field plus the recheck under the lock ensure exactly one component is
        // created.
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
        // The flag is set before injecting, so repeat callbacks and failed attempts never inject
        // twice. q() must return a TermsActivityInjector or the cast fails.
        if (!this.injected) {
            this.injected = true;
            ((TermsActivityInjector) q()).injectTermsActivity((TermsActivity) nc.e_2.a(this));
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
