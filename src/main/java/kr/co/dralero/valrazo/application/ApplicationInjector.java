/*
 * Declares the call that fills a ValraZo's fields; ComponentApplication.inject reaches it by
 * casting the generated component to this type.
 */
package kr.co.dralero.valrazo.application;

public interface ApplicationInjector {
    void inject(ValraZo app);
}
