/*
 * Follows the same pattern with the evening layout and five slot ids. ids must be assigned before
 * initTextView runs, because that method looks up and binds each TextView through the array.
 */
package com.seldavan.activity.daily.signature;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldavan.R;

public class EveningFragment extends MorningFragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_signature_evening, container, false);
        ids = new int[]{R.id.id_signature_19, R.id.id_signature_20, R.id.id_signature_21, R.id.id_signature_22, R.id.id_signature_23};
        initTextView(v);
        return v;
    }
}
