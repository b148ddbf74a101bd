/*
 * Receives phone-state broadcasts, records incoming calls in the "mobileno" SharedPreferences file
 * and starts WindowServiceTest. When the phone rings with a non-blank number, it stores the number
 * and action code 2433, then starts the service. When the state goes back to idle after a ring
 * seen in this process, it stores 2434 and starts the service again. The static take methods read
 * a value and reset it, so each stored value is read only once.
 */
package com.seldavan.activity.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.seldavan.util.common.StringUtil;

public class PhoneReceiver extends BroadcastReceiver {

    /**
     * Static so the ring marker survives across receiver instances while the process lives.
     */
    private static int ringingFlag = 0;
    private Context context;

    private TelephonyManager telephonyManager;

    /**
     * Returns "" when nothing is stored and clears the value after reading it; apply writes to
     * disk in the background, but the cleared value is visible in memory at once.
     */
    public static String takeMobileNo(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("mobileno", Context.MODE_PRIVATE);
        String mobileNo = sharedPreferences.getString("mobileno", "");
        sharedPreferences = context.getSharedPreferences("mobileno", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("mobileno", "").apply();
        return mobileNo;
    }

    /**
     * Returns -1 when no action is stored, and sets it back to -1 after reading.
     */
    public static int takeDoWhat(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("mobileno", Context.MODE_PRIVATE);
        int doWhat = sharedPreferences.getInt("doWhat", -1);
        sharedPreferences = context.getSharedPreferences("mobileno", Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt("doWhat", -1).apply();
        return doWhat;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        this.context = context;
        String phoneNumberTemp = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
        System.err.println(">>>>>>>>>>>>>>>>intent.getAction() == " + intent.getAction() + "  " + this.toString() + " 。 number = " + phoneNumberTemp);
        // Outgoing-call broadcasts do nothing. For any other action the state comes from
        // TelephonyManager, not from the intent.
        if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
        } else {
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int state = telephonyManager.getCallState();
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    System.err.println("CALL_STATE_RINGING+++++++++++++++++++" + intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER));
                    // Marks that a ring was seen, so the idle case acts only after a ring.
                    ringingFlag = 622883;
                    // With a blank number the marker is still set but nothing is saved or started,
                    // so the next idle state still calls onCallEnded.
                    if (!StringUtil.isBlank(intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER))) {
                        onCallIncoming(intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER));
                    }
                    break;
                //当电话响了，然后挂断，那就是这种状态
                case TelephonyManager.CALL_STATE_IDLE:
                    String phone = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                    // Off-hook is not handled and leaves the marker set, so ring, answer, hang up
                    // still reaches onCallEnded when the phone goes idle.
                    if (622883 == ringingFlag) {
                        ringingFlag = 0;
                        onCallEnded(phone);
                    }
                    break;
            }
        }
    }

    private void onCallIncoming(String mobileno) {
        saveMobileNo(mobileno);
        saveDoWhat(2433);

        Intent floatService = new Intent(context, WindowServiceTest.class);
        // From API 26, startForegroundService is needed to start a service from the background,
        // and the service then has to call startForeground soon after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(floatService);
        } else {
            context.startService(floatService);
        }
    }

    /**
     * Stores only the action code; the number saved while ringing stays in preferences until
     * takeMobileNo reads it.
     */
    private void onCallEnded(String id) {
        saveDoWhat(2434);
        Intent floatService = new Intent(context, WindowServiceTest.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(floatService);
        } else {
            context.startService(floatService);
        }
    }

    /**
     * Both save methods write the same "mobileno" file that the static take methods read from.
     */
    private void saveDoWhat(int type) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("mobileno", Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt("doWhat", type).apply();
    }

    private void saveMobileNo(String mobileno) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("mobileno", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("mobileno", mobileno).apply();
    }

}
