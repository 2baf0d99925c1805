/*
 * Badge kinds; a DOT is drawn at BadgeSize.dot across, without a label.
 */
package badgestyle

enum class BadgeType {
    DOT,
}
