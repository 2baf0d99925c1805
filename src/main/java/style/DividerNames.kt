package style

// The divider names here are the dividerstyle package's.
typealias DividerOrientation = dividerstyle.DividerOrientation
typealias DividerThickness = dividerstyle.DividerThickness
