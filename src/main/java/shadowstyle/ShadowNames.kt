/*
 * Gives the shadow position enum two names here: ShadowDirection and ShadowPosition.
 */
package shadowstyle

typealias ShadowDirection = shadow.ShadowPosition
typealias ShadowPosition = shadow.ShadowPosition
