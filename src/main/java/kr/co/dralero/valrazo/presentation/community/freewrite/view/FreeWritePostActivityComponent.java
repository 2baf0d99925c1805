package kr.co.dralero.valrazo.presentation.community.freewrite.view;

/**
 * HiltFreeWritePostActivity.inject() casts generatedComponent() to this type and calls it.
 */
public interface FreeWritePostActivityComponent {
  void injectFreeWritePostActivity(FreeWritePostActivity freeWritePostActivity);
}
