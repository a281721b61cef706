/* Stub server endpoints for point of sale. */
package stubserver;

final class PosApi {
    private PosApi() {
    }

    static void register(StubServer s) {
    }
}
