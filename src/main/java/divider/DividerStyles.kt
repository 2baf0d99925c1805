/*
 * Brings dividerstyle's orientation and thickness enums into the divider package under the same
 * names.
 */
package divider

typealias DividerOrientation = dividerstyle.DividerOrientation
typealias DividerThickness = dividerstyle.DividerThickness
