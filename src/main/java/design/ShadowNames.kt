/*
 * Gives shadow.ShadowPosition the name ShadowDirection for code in this package.
 */
package design

typealias ShadowDirection = shadow.ShadowPosition
