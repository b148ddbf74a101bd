/*
 * Part of the server stand-in (see StubServer): the endpoints of the Me tab and the account.
 */
package stubserver;

final class MeRows {
    private MeRows() {
    }

    static void register(StubServer s) {
    }
}
