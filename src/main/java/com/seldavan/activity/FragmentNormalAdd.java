/*
 * Fragment that inflates an add-form layout and keeps references to its cancel and title text
 * views. onAttach stores the host activity, and the nested IndexListener interface declares two
 * no-argument callbacks for a host to implement.
 */
package com.seldavan.activity;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldavan.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentNormalAdd extends Fragment {

    private Activity activity;
    TextView cancelTextView,titleTextView;
    private IndexListener cancelListener;
    public FragmentNormalAdd() {
        // Required empty public constructor
    }


    /**
     * Inflates with attachToRoot set to false, because the framework adds the returned view to
     * container itself, then caches the two text views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_normal_add, container, false);
        // Both views are looked up in the freshly inflated view, so they stay null until
        // onCreateView has run.
        cancelTextView = (TextView) v.findViewById(R.id.id_fragment_add_cancelBtn);
        titleTextView = (TextView) v.findViewById(R.id.id_fragment_add_title_textview);
        return v;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        //Fragment--Activity参数传递
        try {
            this.activity=activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()+" must implement IndexListener");
        }
    }

    //回调接口，由activity实现
    public interface IndexListener{
        public void oncanCelListener();
        public void setTitle();
    }
}
