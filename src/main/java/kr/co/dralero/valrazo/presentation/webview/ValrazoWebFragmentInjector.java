package kr.co.dralero.valrazo.presentation.webview;

/**
 * Hilt_ValrazoWebFragment casts its fragment component to this type before injecting.
 */
public interface ValrazoWebFragmentInjector {
    void inject(ValrazoWebFragment fragment);
}
