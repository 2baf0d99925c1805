package app.navigation;

/** The home sample section's way to the sample goods request screen (all categories: 0). */
public interface Navigator extends SampleGoodsRequestIntentFactory {
}
