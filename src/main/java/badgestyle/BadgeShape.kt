/*
 * The outline a badge is drawn with, one per badge.
 */
package badgestyle

enum class BadgeShape {
    RECTANGLE,
    CAPSULE,
    CIRCLE,
}
