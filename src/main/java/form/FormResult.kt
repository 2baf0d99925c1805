package form

import mypage.OptionalPolicy

/** The member's optional agreements, as the server keeps them. */
class FormResult(val policies: List<OptionalPolicy>)
