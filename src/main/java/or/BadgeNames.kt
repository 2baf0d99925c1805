package or

// The badge names here are the badgestyle package's.
typealias BadgeColor = badgestyle.BadgeColor
typealias BadgeShape = badgestyle.BadgeShape
typealias BadgeSize = badgestyle.BadgeSize
