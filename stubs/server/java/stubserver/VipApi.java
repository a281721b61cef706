/* Stub server endpoints for the VIP shop. */
package stubserver;

final class VipApi {
    private VipApi() {
    }

    static void register(StubServer s) {
    }
}
