/* Stub server endpoints for web pages, sharing and comments. */
package stubserver;

final class WebApi {
    private WebApi() {
    }

    static void register(StubServer s) {
    }
}
