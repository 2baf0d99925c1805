/*
 * Empty abstract class: no fields or methods, and never instantiated directly.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity;

public abstract class ActivityPlaceholder {
}
