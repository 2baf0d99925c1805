/*
 * Names the shadow position enum both ShadowPosition and ShadowType; they are one type.
 */
package shadowtype

typealias ShadowPosition = shadow.ShadowPosition
typealias ShadowType = shadow.ShadowPosition
