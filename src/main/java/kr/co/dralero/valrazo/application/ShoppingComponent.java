/*
 * Abstract Hilt view-with-fragment component type that adds nothing beyond its two interfaces.
 */
package kr.co.dralero.valrazo.application;

public abstract class ShoppingComponent implements dagger.hilt.android.components.ViewWithFragmentComponent, dagger.hilt.internal.GeneratedComponent
{

}
