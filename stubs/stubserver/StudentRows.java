/*
 * Part of the server stand-in (see StubServer): the endpoints of a parent's students: contacts, invitations, grades, timetable, class hours, contracts and dynamics.
 */
package stubserver;

final class StudentRows {
    private StudentRows() {
    }

    static void register(StubServer s) {
    }
}
