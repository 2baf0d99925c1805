package kr.co.dralero.valrazo.presentation.mypage.picktem;

/**
 * HiltMyItemPickActivity casts the object that generatedComponent() returns to this before injecting.
 */
public interface MyItemPickActivityInjector {
  void inject(MyItemPickActivity activity);
}
