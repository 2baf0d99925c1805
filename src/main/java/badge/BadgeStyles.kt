/*
 * The badge package uses the badgestyle tokens under the same names.
 */
package badge

typealias BadgeColor = badgestyle.BadgeColor
typealias BadgeShape = badgestyle.BadgeShape
typealias BadgeSize = badgestyle.BadgeSize
