/* Stub server endpoints for home screen and home news tab. */
package stubserver;

final class HomeApi {
    private HomeApi() {
    }

    static void register(StubServer s) {
    }
}
