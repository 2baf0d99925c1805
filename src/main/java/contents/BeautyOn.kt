package contents

import scrap.ScrapItem

/**
 * Model of the app's REST API (see app.api.ApiService): a beauty content that the member scrapped,
 * which my page's scrap list shows as a [ScrapItem].
 */
class BeautyOn : ScrapItem()
