/*
 * Base for tab fragments with a title bar. On every resume it reads the mobile and Wi-Fi states
 * and posts the combined connected flag on the default EventBus. On stop it marks the subclass's
 * timeout manager, if one was created.
 */
package com.seldavan.activity.controller.slide;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.viewbinding.ViewBinding;

import com.seldavan.BaseFragment;
import com.seldavan.util.common.connect.EventBean;
import com.seldavan.util.common.connect.TimeOutManager_1;

import org.greenrobot.eventbus.EventBus;

public abstract class TitleFragment<T extends ViewBinding> extends BaseFragment<T> {

    protected TimeOutManager_1 timeOutManager;


    @Override
    public void onResume() {
        super.onResume();
        // A null service or a missing network info leaves that state null, which counts as not
        // connected.
        ConnectivityManager connMan = (ConnectivityManager) getActivity().getSystemService("connectivity");
        NetworkInfo.State mobile = null;
        NetworkInfo.State wifi = null;
        if (connMan != null) {
            // Gets mobile connection state
            NetworkInfo mobileInfo = connMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileInfo != null) mobile = mobileInfo.getState();
            // Gets Wi-Fi connection state
            NetworkInfo wifiInfo = connMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiInfo != null) wifi = wifiInfo.getState();
        }
        EventBean eventBean = new EventBean();
        // Connected is true when either Wi-Fi or mobile is CONNECTED; a connecting state or any
        // other state counts as false.
        eventBean.setConnected(wifi == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTED);
        EventBus.getDefault().post(eventBean);
    }

    @Override
    public void onStop() {
        super.onStop();
        if(timeOutManager!=null)timeOutManager.markSuccess(true);
    }

}
