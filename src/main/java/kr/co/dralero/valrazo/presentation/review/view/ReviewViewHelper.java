/*
 * Empty abstract class with no members, so it cannot be instantiated directly.
 */
package kr.co.dralero.valrazo.presentation.review.view;

public abstract class ReviewViewHelper {}
