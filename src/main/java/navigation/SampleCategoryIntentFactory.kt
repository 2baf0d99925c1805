package navigation

/** The sample goods of a sample category (the sample goods request screen, by the category's id). */
interface SampleCategoryIntentFactory : app.navigation.SampleGoodsRequestIntentFactory
