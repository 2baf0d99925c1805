package kr.co.dralero.valrazo.presentation.search;

/**
 * Marker interface without members.
 */
public interface SearchInjectionMarker {
}
