/* Stub server endpoints for the business meals and meal applications. */
package stubserver;

final class MealApi {
    private MealApi() {
    }

    static void register(StubServer s) {
    }
}
