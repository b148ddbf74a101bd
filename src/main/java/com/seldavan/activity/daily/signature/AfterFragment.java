/*
 * Reuses MorningFragment's tap and highlight logic for the afternoon layout. onCreateView inflates
 * that layout and replaces ids with six slot view ids before calling initTextView. The order
 * matters, because initTextView walks ids to bind each slot.
 */
package com.seldavan.activity.daily.signature;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldavan.R;

public class AfterFragment extends MorningFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_signature_after, container, false);
        ids = new int[]{R.id.id_signature_13, R.id.id_signature_14, R.id.id_signature_15, R.id.id_signature_16, R.id.id_signature_17, R.id.id_signature_18};
        initTextView(v);
        return v;
    }
}
