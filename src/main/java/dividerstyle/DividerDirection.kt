/*
 * Gives DividerOrientation a second name; both names mean one enum and share its constants.
 */
package dividerstyle

typealias DividerDirection = DividerOrientation
