package kr.co.dralero.valrazo.presentation.mypage.mypage;

/**
 * Hilt_PointListActivity casts its generatedComponent() result to this type before injecting.
 */
public interface PointListActivityInjector {

  void inject(PointListActivity pointListActivity);
}
