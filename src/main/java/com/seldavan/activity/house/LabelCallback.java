package com.seldavan.activity.house;

/**
 * The label dialog's callback, as the new-parent form holds it.
 */
interface LabelCallback extends CustomRecordLabelDailog.Dialogcallback {
}
