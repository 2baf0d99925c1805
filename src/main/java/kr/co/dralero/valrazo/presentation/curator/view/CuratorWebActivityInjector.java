package kr.co.dralero.valrazo.presentation.curator.view;

/** The activity component's injection of CuratorWebActivity, which its base calls. */
public interface CuratorWebActivityInjector {
    void injectCuratorWebActivity(CuratorWebActivity activity);
}
