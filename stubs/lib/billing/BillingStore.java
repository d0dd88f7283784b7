// Stand-in: the app store's billing service (not rebuilt). It answers unpaid: no purchase is known
// until a test's own call records one.
package billing;

public final class BillingStore {
    private static volatile String purchasedProductId;

    private BillingStore() {
    }

    /** The product the user bought, or null when none is. */
    public static String purchasedProductId() {
        return purchasedProductId;
    }

    /** For tests only: records a purchase of productId (null clears it). */
    public static void setPurchase(String productId) {
        purchasedProductId = productId;
    }
}
