package kr.co.dralero.valrazo.presentation.search;

/**
 * Declares only the inject method; the caller supplies the activity instance to fill.
 */
public interface RequestCorrectActivityComponent {
  /**
   * Injects the dependencies into the Activity.
   */
  void inject(RequestCorrectActivity requestCorrectActivity);
}
