/*
 * isEnabled reads no state and returns true each time.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel;

public abstract class AlwaysEnabledGateL3 {
  public static boolean isEnabled() {
    return true;
  }
}
