/*
 * Sets a given TermsFragment's staticDomain field to the passed string.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage;

public abstract class TermsFragmentFields {

  public static void setStringField(TermsFragment term, String s) {
    term.staticDomain = s;
  }
}
