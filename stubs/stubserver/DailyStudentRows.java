/*
 * Part of the server stand-in (see StubServer): the endpoints of the daily tab's student leave, trial booking, scheduling, contracts and sales assignment.
 */
package stubserver;

final class DailyStudentRows {
    private DailyStudentRows() {
    }

    static void register(StubServer s) {
    }
}
