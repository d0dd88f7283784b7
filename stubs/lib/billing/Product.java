// Stand-in: a product of the app store's billing service (not rebuilt).
package billing;

public final class Product {
    public final String id;

    public Product(String id) {
        this.id = id;
    }
}
