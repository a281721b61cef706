/* Stub server endpoints for the content editors (new article, video, picture set). */
package stubserver;

final class EditorApi {
    private EditorApi() {
    }

    static void register(StubServer s) {
    }
}
