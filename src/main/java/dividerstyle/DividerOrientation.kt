/*
 * The two ways a divider can run: HORIZONTAL or VERTICAL.
 */
package dividerstyle

enum class DividerOrientation {
    HORIZONTAL,
    VERTICAL,
}
