/*
 * Re-exports titlestyle's title typography alias, itself TitleSize, into titletype.
 */
package titletype

typealias TitleTypography = titlestyle.TitleTypography
