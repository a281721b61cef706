/* Stub server endpoints for province workbench and OA forms. */
package stubserver;

final class ProvinceApi {
    private ProvinceApi() {
    }

    static void register(StubServer s) {
    }
}
