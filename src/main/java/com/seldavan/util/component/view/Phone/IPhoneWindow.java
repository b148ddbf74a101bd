/*
 * Floating window contract: build content from data, then expand details.
 */
package com.seldavan.util.component.view.Phone;

import android.view.LayoutInflater;
import android.view.View;

public interface IPhoneWindow {

    View createView(LayoutInflater inflater, Object data);

    void expand(String data);

}
