/* Stub server endpoints for shop lists, shop pages, products, cart, checkout. */
package stubserver;

final class ShopApi {
    private ShopApi() {
    }

    static void register(StubServer s) {
    }
}
