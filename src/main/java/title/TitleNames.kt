/*
 * Brings the title style package's decoration and size types into this package.
 */
package title

typealias TitleDecoration = titlestyle.TitleDecoration
typealias TitleSize = titlestyle.TitleSize
