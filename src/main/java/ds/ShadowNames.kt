/*
 * Lets ds code name shadow.ShadowPosition by its own name, ShadowPosition.
 */
package ds

typealias ShadowPosition = shadow.ShadowPosition
