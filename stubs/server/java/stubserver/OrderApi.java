/* Stub server endpoints for wallet, pay code, orders, VIP and business shops, meals. */
package stubserver;

final class OrderApi {
    private OrderApi() {
    }

    static void register(StubServer s) {
    }
}
