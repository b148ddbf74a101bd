/*
 * Part of the server stand-in (see StubServer): the endpoints of the daily tab's base data, goods and stock.
 */
package stubserver;

final class DailyBaseRows {
    private DailyBaseRows() {
    }

    static void register(StubServer s) {
    }
}
