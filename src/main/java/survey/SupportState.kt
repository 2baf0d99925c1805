package survey

/** Whether the app can show and answer a survey question. */
enum class SupportState { SUPPORTED, NOT_SUPPORTED }
