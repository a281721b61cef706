/* Stub server endpoints for the video list screens. */
package stubserver;

final class VideoListApi {
    private VideoListApi() {
    }

    static void register(StubServer s) {
    }
}
