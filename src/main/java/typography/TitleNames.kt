/*
 * Makes titlestyle's title sizes available as typography.TitleSize.
 */
package typography

typealias TitleSize = titlestyle.TitleSize
