/*
 * Lets code in this package use the title style package's TitleSize by name.
 */
package textstyle

typealias TitleSize = titlestyle.TitleSize
