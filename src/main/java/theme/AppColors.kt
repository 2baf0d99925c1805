/*
 * Lets theme code use the palette package's AppColors by name.
 */
package theme

typealias AppColors = palette.AppColors
