/* Stub server endpoints for video, review, live, community and help screens. */
package stubserver;

final class MediaApi {
    private MediaApi() {
    }

    static void register(StubServer s) {
        registerVideo(s);
        registerLive(s);
    }

    /** Video lists, short videos, review screens. */
    private static void registerVideo(StubServer s) {
    }

    /** Live, community and help screens. */
    private static void registerLive(StubServer s) {
    }
}
