// Stand-in: a product of the app store's billing service (not rebuilt): its id, the name the store
// shows for it, and whether it is bought once for life rather than subscribed to.
package billing;

public final class Product {
    public final String id;
    public final String name;
    public final boolean lifetime;

    public Product(String id, String name, boolean lifetime) {
        this.id = id;
        this.name = name;
        this.lifetime = lifetime;
    }
}
