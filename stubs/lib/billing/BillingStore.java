// Stand-in: the app store's billing service (not rebuilt). It answers unpaid: no purchase is known
// until a test's own call records one. Its products are the store's listing of the app's plans.
package billing;

import java.util.Arrays;
import java.util.List;

public final class BillingStore {
    private static final List<Product> PRODUCTS = Arrays.asList(new Product("weekly", "Weekly", false),
            new Product("yearly", "Yearly", false), new Product("lifetime", "Lifetime", true));
    private static volatile String purchasedProductId;

    private BillingStore() {
    }

    /** The products the store offers. */
    public static List<Product> products() {
        return PRODUCTS;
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
