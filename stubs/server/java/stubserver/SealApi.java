/* Stub server endpoints for the OA form (SealApplicationActivity). */
package stubserver;

final class SealApi {
    private SealApi() {
    }

    static void register(StubServer s) {
    }
}
