/*
 * Declares no methods, so implementing it adds only a type, no behaviour.
 */
package kr.co.dralero.valrazo.presentation.home.view;

public interface HomeViewMarker {

}
