/*
 * Part of the server stand-in (see StubServer): the endpoints of the parents tab: parents, fee collectors and follow-ups.
 */
package stubserver;

final class ParentRows {
    private ParentRows() {
    }

    static void register(StubServer s) {
    }
}
