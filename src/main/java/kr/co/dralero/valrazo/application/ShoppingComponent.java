package kr.co.dralero.valrazo.application;

/**
 * This has no members. It joins the view-with-fragment component to GeneratedComponent.
 */
public abstract class ShoppingComponent implements components.ViewWithFragmentComponent, internal.GeneratedComponent
{

}
