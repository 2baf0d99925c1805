/*
 * Lets code in the colors package use palette's AppColors by this name.
 */
package colors

typealias AppColors = palette.AppColors
