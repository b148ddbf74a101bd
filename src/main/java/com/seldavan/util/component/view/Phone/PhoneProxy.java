/*
 * Maps a window type code to a window: 1 NewClientWindow, 2 HadFollowWindow, 3 HadAccessWindow, 4
 * HadPromiseWindow, 5 HadTestWindow, 6 NonArrangeCourseWindow, 7 ArrangeCourseWindow.
 */
package com.seldavan.util.component.view.Phone;

import android.view.View;
import android.view.WindowManager;

public class PhoneProxy {

    public static IPhoneWindow createWindow(int type, View objectView, WindowManager windowManager) {
        switch (type) {
            case 1:
                return new NewClientWindow(objectView, windowManager);
            case 2:
                return new HadFollowWindow(objectView, windowManager);
            case 3:
                return new HadAccessWindow(objectView, windowManager);
            case 4:
                return new HadPromiseWindow(objectView, windowManager);
            case 5:
                return new HadTestWindow(objectView, windowManager);
            case 6:
                return new NonArrangeCourseWindow(objectView, windowManager);
            case 7:
                return new ArrangeCourseWindow(objectView, windowManager);
        }
        // Any other code returns null, so callers must pass 1 to 7.
        return null;
    }

}
