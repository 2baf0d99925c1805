package filter

/**
 * A filter handed to a filtered content screen.
 */
class ContentFilter
