package event

/** An event's kind: a plain page, an application with the apply form, or one entered on Instagram. */
enum class EventType { NORMAL, APPLICATION, INSTAGRAM }
