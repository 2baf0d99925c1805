package kr.co.dralero.valrazo.presentation.mypage.mypage;

/**
 * Hilt_PointListActivity casts its q() result to this type before injecting.
 */
public interface PointListActivityInjector {

  void inject(PointListActivity pointListActivity);
}
