/*
 * Part of the server stand-in (see StubServer): the endpoints of the daily tab's timetable, classes and grades, bookable classes, group-buys and sign-in calendar.
 */
package stubserver;

final class DailyClassRows {
    private DailyClassRows() {
    }

    static void register(StubServer s) {
    }
}
