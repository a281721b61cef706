/* Stub server endpoints for channel lists and widgets. */
package stubserver;

final class WidgetApi {
    private WidgetApi() {
    }

    static void register(StubServer s) {
    }
}
