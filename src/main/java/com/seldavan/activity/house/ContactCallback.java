package com.seldavan.activity.house;

/**
 * The contact dialog's callback, as the new-parent form holds it.
 */
interface ContactCallback extends CustomRecordContactDailog.Dialogcallback {
}
