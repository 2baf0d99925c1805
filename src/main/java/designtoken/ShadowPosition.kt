/*
 * Lets code in the designtoken package use shadow.ShadowPosition by its own name.
 */
package designtoken

typealias ShadowPosition = shadow.ShadowPosition
