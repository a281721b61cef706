/* Stub server endpoints for the business shop. */
package stubserver;

final class BusinessApi {
    private BusinessApi() {
    }

    static void register(StubServer s) {
    }
}
