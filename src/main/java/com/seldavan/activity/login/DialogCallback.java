package com.seldavan.activity.login;

/**
 * UserDailog's callback under the name the older screens give it: told the chosen user's name and
 * tqid.
 */
public interface DialogCallback extends UserDailog.Dialogcallback {
}
