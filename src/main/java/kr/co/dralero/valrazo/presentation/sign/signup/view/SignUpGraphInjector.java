/*
 * Single-method interface whose implementer receives a RegisterType through injectGraph.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view;

import app.register.RegisterType;

public interface SignUpGraphInjector {
  public void injectGraph(RegisterType registerType);
}
