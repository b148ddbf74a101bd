/*
 * Part of the server stand-in (see StubServer): the endpoints of the workbench: counters, messages, leave, follow-ups, trials, sign-in sheets and reminders.
 */
package stubserver;

final class WorkbenchRows {
    private WorkbenchRows() {
    }

    static void register(StubServer s) {
    }
}
