/*
 * Lets code in this package use the shadow package's ShadowPosition enum by name.
 */
package shadows

typealias ShadowPosition = shadow.ShadowPosition
