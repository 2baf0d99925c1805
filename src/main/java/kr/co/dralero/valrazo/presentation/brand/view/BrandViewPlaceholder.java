/*
 * Empty abstract class with no members; it cannot be instantiated directly.
 */
package kr.co.dralero.valrazo.presentation.brand.view;

public abstract class BrandViewPlaceholder {}
