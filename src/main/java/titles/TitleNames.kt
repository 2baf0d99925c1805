/*
 * Lets this package use the title style package's TitleSize and TitleStyle by name.
 */
package titles

typealias TitleSize = titlestyle.TitleSize
typealias TitleStyle = titlestyle.TitleStyle
