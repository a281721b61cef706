/* Stub server endpoints for video, review, live, community and help screens. */
package stubserver;

final class MediaApi {
    private MediaApi() {
    }

    static void register(StubServer s) {
    }
}
