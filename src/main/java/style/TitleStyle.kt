package style

// A title style here names the title's size.
typealias TitleStyle = titlestyle.TitleSize
