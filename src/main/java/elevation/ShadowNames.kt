/*
 * Lets elevation code name shadow.ShadowPosition by its own name, ShadowPosition.
 */
package elevation

typealias ShadowPosition = shadow.ShadowPosition
