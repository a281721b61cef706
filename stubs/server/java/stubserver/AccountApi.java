/* Stub server endpoints for account: login, Mine tab, settings. */
package stubserver;

final class AccountApi {
    private AccountApi() {
    }

    static void register(StubServer s) {
    }
}
