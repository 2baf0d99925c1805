/*
 * Lets code in the designtoken package name titlestyle.TitleSize without importing titlestyle.
 */
package designtoken

typealias TitleSize = titlestyle.TitleSize
