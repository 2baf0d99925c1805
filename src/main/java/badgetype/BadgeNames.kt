package badgetype

// The badge names here are the badgestyle package's; a badge mood is its colour.
typealias BadgeMood = badgestyle.BadgeColor
typealias BadgeShape = badgestyle.BadgeShape
typealias BadgeSize = badgestyle.BadgeSize
