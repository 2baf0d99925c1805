/*
 * Gives the Spacing scale four more names; each alias is the same enum type, so values mix freely.
 */
package kr.co.valrazo.designsystem.foundation.spacing

typealias SpacingSize = Spacing
typealias SpacingToken = Spacing
typealias SpacingKey = Spacing
typealias SpacingValues = Spacing
