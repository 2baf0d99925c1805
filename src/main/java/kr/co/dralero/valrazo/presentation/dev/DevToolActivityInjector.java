package kr.co.dralero.valrazo.presentation.dev;

/** Hilt_DevToolActivity casts its component to this to inject DevToolActivity. */
public interface DevToolActivityInjector {
    void inject(DevToolActivity devToolActivity);
}
