/*
 * Whether a text field holds one line of text or several.
 */
package textfieldstyle

enum class TextFieldType {
    SingleLine,
    Multiline,
}
