/*
 * Lets code in package radio name radiobuttons.RadioButtonState without its package prefix.
 */
package radio

typealias RadioButtonState = radiobuttons.RadioButtonState
