/*
 * Lets direction code name shadow.ShadowPosition as ShadowDirection; both are one type.
 */
package direction

typealias ShadowDirection = shadow.ShadowPosition
