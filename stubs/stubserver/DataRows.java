/*
 * Part of the server stand-in (see StubServer): the endpoints of the data tab: the dashboard and its breakdowns.
 */
package stubserver;

final class DataRows {
    private DataRows() {
    }

    static void register(StubServer s) {
    }
}
