/*
 * Runnable for when EndingClassInfo's window gets the focus.
 */
package com.seldavan.activity.workbench.endingclass;

/**
 * Run when EndingClassInfo's window gets the focus: the first time, the list starts below the
 * search head.
 */
class WindowFocusRunnable implements Runnable {

    private final EndingClassInfo activity;

    WindowFocusRunnable(EndingClassInfo activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // isLoaded makes this a one-time step, so later focus changes don't scroll the view down
        // to searchHeight again.
        if (!activity.isLoaded) {
            activity.isLoaded = true;
            activity.scrollView.scrollTo(0, activity.scrollView.searchHeight);
        }
    }
}
