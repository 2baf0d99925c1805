package kr.co.dralero.valrazo.presentation.community.freewrite.view;

/**
 * HiltFreeWriteDetailActivity.inject() casts generatedComponent() to this type and calls it.
 */
public interface FreeWriteDetailActivityComponent {
  void injectFreeWriteDetailActivity(FreeWriteDetailActivity freeWriteDetailActivity);
}
