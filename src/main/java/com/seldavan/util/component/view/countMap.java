/*
 * Registered as an ActivityHelper keyboard listener; each change writes the shown state straight
 * into the layout's shouldHideKeyboard field, so the layout always holds the latest value.
 */
package com.seldavan.util.component.view;

import com.seldavan.util.component.keyboard.ActivityHelper;

/**
 * Tells an InnerReLativeLayout whether the soft keyboard is open, so that a tap on it closes the
 * keyboard only then.
 */
class countMap implements ActivityHelper.OnSoftKeyboardListener {

    private final InnerReLativeLayout layout;

    countMap(InnerReLativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onSoftKeyboardChanged(boolean shown) {
        layout.shouldHideKeyboard = shown;
    }
}
