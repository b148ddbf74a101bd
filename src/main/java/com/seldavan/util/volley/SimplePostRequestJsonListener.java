/*
 * Lets subclasses implement only onSuccess; request errors go to an empty onError and are ignored.
 */
package com.seldavan.util.volley;

import com.android.volley.VolleyError;

public abstract class SimplePostRequestJsonListener implements PostRequestJsonListener {

    @Override
    public void onError(VolleyError ignored) {
    }

}
