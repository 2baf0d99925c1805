/*
 * Lets code in the color package use palette's AppColors by this name.
 */
package color

typealias AppColors = palette.AppColors
