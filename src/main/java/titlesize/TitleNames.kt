/*
 * Lets this package use the title style package's TitleSize by name.
 */
package titlesize

typealias TitleSize = titlestyle.TitleSize
