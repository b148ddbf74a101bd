/*
 * Part of the server stand-in (see StubServer): the endpoints of the handlers the system calls: the incoming-call card.
 */
package stubserver;

final class HandlerRows {
    private HandlerRows() {
    }

    static void register(StubServer s) {
    }
}
