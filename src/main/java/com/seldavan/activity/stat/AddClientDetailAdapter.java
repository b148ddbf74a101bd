/*
 * Adds nothing to AddDetailAdapter but a fixed day count of 0, and inherits its row binding
 * unchanged.
 */
package com.seldavan.activity.stat;

import android.content.Context;

/**
 * The new-customer rows of DataClientAddMoreActivity, in the rows of the day lists; the screen
 * hands it no rows.
 */
class AddClientDetailAdapter extends AddDetailAdapter {

    AddClientDetailAdapter(Context context) {
        super(context, 0);
    }
}
