/*
 * Lets code in this package call the shadow position enum ShadowDirection.
 */
package shadowdirection

typealias ShadowDirection = shadow.ShadowPosition
