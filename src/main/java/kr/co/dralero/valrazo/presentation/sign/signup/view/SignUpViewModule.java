/*
 * Empty abstract class: it declares no members and cannot be instantiated.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view;

public abstract class SignUpViewModule {
}
