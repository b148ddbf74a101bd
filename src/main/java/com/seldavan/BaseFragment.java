/*
 * Base for fragments whose layout comes from a ViewBinding. onCreateView finds the binding class
 * among the generic type arguments of the subclass chain and calls its static
 * inflate(LayoutInflater, ViewGroup, boolean) by reflection. It then calls setupViews and returns
 * the binding's root. If no binding class is found or inflation fails, binding stays null,
 * setupViews is skipped and the plain Fragment view is returned. setImageTitleBar wires the shared
 * title bar layout to an ImageListener.
 */
package com.seldavan;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base for the main menu's tabs. The layout comes from the ViewBinding named as the type argument
 * T (given here or on a superclass), inflated in onCreateView; setupViews() then sets up the views.
 */
public abstract class BaseFragment<T extends ViewBinding> extends Fragment {

    protected T binding;
    /** The add button of a title bar set up by setImageTitleBar, and its container. */
    protected ImageView id_fragment_list_add_view;
    protected LinearLayout id_fragment_list_add_ll;

    public interface ImageListener {
        void imageClickCallback();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = inflateViewBinding(inflater, container);
        // Because setupViews is skipped on this path, code in setupViews can rely on binding being
        // non-null.
        if (binding == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        setupViews();
        return binding.getRoot();
    }

    /**
     * Sets up the views once the binding is inflated.
     */
    public void setupViews() {
    }

    /**
     * Title bar with an image button (include_normal_list_top): shows the title, and a tap on the
     * button reaches the listener.
     */
    protected void setImageTitleBar(View root, String title, ImageListener listener) {
        ((TextView) root.findViewById(R.id.id_fragment_list_title_textview)).setText(title);
        id_fragment_list_add_ll = root.findViewById(R.id.id_fragment_list_add_ll);
        id_fragment_list_add_view = root.findViewById(R.id.id_fragment_list_add_view);
        id_fragment_list_add_ll.setVisibility(View.VISIBLE);
        id_fragment_list_add_ll.setOnClickListener(v -> listener.imageClickCallback());
    }

    @SuppressWarnings("unchecked")
    private T inflateViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Walks from the runtime class up to BaseFragment. Example: with Tab extends Mid and Mid
        // extends BaseFragment<FooBinding>, Tab's own superclass has no type argument, and the
        // walk finds FooBinding on Mid.
        for (Class<?> c = getClass(); c != null && c != BaseFragment.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                // Only the first type argument is checked, and only when it is a concrete class
                // implementing ViewBinding. A type variable is passed over and the walk continues
                // upward.
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        // Passing false keeps the inflated root detached from container, which the
                        // fragment framework attaches itself.
                        return (T) ((Class<?>) arg).getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                                .invoke(null, inflater, container, false);
                    } catch (Exception e) {
                        Log.e("ViewBinding", "inflate failed for " + arg, e);
                        // A failed inflate ends the search rather than trying classes further up.
                        return null;
                    }
                }
            }
        }
        return null;
    }
}
