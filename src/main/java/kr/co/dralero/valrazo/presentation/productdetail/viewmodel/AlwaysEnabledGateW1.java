/*
 * isEnabled returns true every time, independent of any state.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel;

public abstract class AlwaysEnabledGateW1 {
  public static boolean isEnabled() {
    return true;
  }
}
