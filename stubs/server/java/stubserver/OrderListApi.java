/* Stub server endpoints for the shop order lists. */
package stubserver;

final class OrderListApi {
    private OrderListApi() {
    }

    static void register(StubServer s) {
    }
}
