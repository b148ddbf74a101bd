package com.seldavan.activity.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 基于ViewBinding的通用Adapter
 * @param <VB> transform ViewBinding class
 * @param <T> input object
 */
public abstract class SeldaVanGenericAdapter<VB extends ViewBinding, T> extends BaseAdapter {

    protected final Context context;
    protected final List<T> data;

    // 通过反射获取的 ViewBinding 类的 inflate(LayoutInflater) 方法
    private final Method inflateMethod;

    public SeldaVanGenericAdapter(Context context) {
        // A default list is needed because setData and addData change the list in place.
        this(context, new ArrayList<T>());
    }

    public SeldaVanGenericAdapter(Context context, List<T> data) {
        this.context = context;
        // The list is kept by reference, not copied, so changes the caller makes are seen after
        // notifyDataSetChanged.
        this.data = data;

        // This is resolved once per adapter; if it comes back null, inflateBinding throws
        // NullPointerException on first use.
        this.inflateMethod = findInflateMethod();
    }


    /**
     * @return the number of displayed data items
     */
    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Get the data item associated with the specified position in the data set.
     *
     * @param position Position of the item whose data we want within the adapter's data set.
     * @return return the data item at the specified position
     */
    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * @param position Position of the item whose data we want within the adapter's data set.
     * @return return the ID of the item at the specified position
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * @param position Position of the item whose data we want within the adapter's data set.
     * @return return the View corresponding to the data at the specified position
     *
     * @see #bindItem(int, ViewBinding, Object)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VB itemViewBinding;
        if (convertView == null) {
            // If inflation fails, convertView stays null and null is returned to the ListView.
            itemViewBinding = inflateBinding();
            if (itemViewBinding != null) {
                convertView = itemViewBinding.getRoot();
                convertView.setTag(itemViewBinding);
            }
        }
        else {
            // The binding is reused through the view tag set at inflation, so bindItem must reset
            // every field it may have changed.
            itemViewBinding = (VB) convertView.getTag();
        }

        if (itemViewBinding != null) {
            bindItem(position, itemViewBinding, getItem(position));
        } else {
            Log.e("SeldaVanGenericAdapter", "getView: itemViewBinding is null");
        }

        return convertView;
    }

    /**
     * 由子类Override
     * 在子类中定义绑定具体逻辑
     */
    public void bindItem(int position, VB itemViewBinding, T t) {

    }


    public final List<T> getData() {
        return data;
    }

    /**
     * If the caller passes getData() itself, clear empties that same list and nothing is added
     * back.
     */
    public final void setData(List<T> data) {
        this.data.clear();

        addData(data);
    }

    public final void addData(List<T> data) {
        if (data != null) {
            this.data.addAll(data);
        }

        notifyDataSetChanged();
    }

    private VB inflateBinding() {
        try {
            return (VB) inflateMethod.invoke(null, LayoutInflater.from(context));
        }
        catch (IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The first lookup covers direct subclasses that declare VB; the second covers one more level,
     * as with subclasses of SeldaVanBaseAdapter. Deeper hierarchies are not searched.
     */
    private Method findInflateMethod() {
        // 先从当前类的泛型父类中查找
        Method inflateMethod = reflectInflateMethod(getClass());

        // 找不到时再从上一级父类中查找
        if (inflateMethod == null) {
            inflateMethod = reflectInflateMethod(getClass().getSuperclass());
        }

        if (inflateMethod == null) {
            Log.e("ViewBinding", "reflectGetInflateMethod: ViewBinding class not found");
        }

        return inflateMethod;
    }

    private Method reflectInflateMethod(Class<?> thisClass) {
        try {
            Objects.requireNonNull(thisClass);

            // get the type of ViewBinding
            System.out.println("_reflectGetInflateMethod from: " + thisClass.getGenericSuperclass());
            Type genericSuperclass = thisClass.getGenericSuperclass();
            if (genericSuperclass instanceof ParameterizedType) {
                ParameterizedType type = (ParameterizedType) genericSuperclass;

                // Only a concrete binding class works; a type variable here gives null.
                if (type.getActualTypeArguments()[0] instanceof Class) {
                    Class<VB> clazz = (Class<VB>) type.getActualTypeArguments()[0];

                    // The one-argument inflate(LayoutInflater) is static on generated bindings,
                    // which is why invoke is given a null receiver.
                    return clazz.getDeclaredMethod("inflate", LayoutInflater.class);

                }
            }
        }
        catch (Exception e) {
            Log.e("ViewBinding", "getView: error occur", e);
        }

        return null;
    }

}
