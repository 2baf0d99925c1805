package recommendation;

import java.util.List;
import java.util.Map;

/**
 * An inventory's recommendations as a home section shows them: the request's id, the section's
 * header (title, highlighted keywords), subtitle, whether it has more, the reason (the products that
 * the recommendation is for) and the recommended goods.
 */
public record Recommendations(String requestId, Info info, List<vm.Recommendation> goods) {

    public record Info(Header header, String subTitle, boolean hasMore, String moreButtonLink, Reason reason) {
    }

    public record Header(String title, Map<String, String> keywords) {
    }

    public record Reason(List<ReasonItem> items, String sortStandard, String userAction) {
    }

    /** A product that the recommendation is for: its id, and its ingredients that the recommended products share. */
    public record ReasonItem(String thumbnail, String brand, String name, Integer productId, List<String> ingredients) {
    }
}
