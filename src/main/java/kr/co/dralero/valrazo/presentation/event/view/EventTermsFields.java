package kr.co.dralero.valrazo.presentation.event.view;

// Assigns the injected value to EventTermsActivity's field.
public abstract class EventTermsFields {
    /**
     * Stores gatewayDomain as given, without validation or a null check.
     */
    public static void injectGatewayDomain(EventTermsActivity activity, String gatewayDomain) {
        activity.gatewayDomain = gatewayDomain;
    }
}
