/*
 * Gives dividermodel the dividerstyle orientation and thickness enums under their same names.
 */
package dividermodel

typealias DividerOrientation = dividerstyle.DividerOrientation
typealias DividerThickness = dividerstyle.DividerThickness
