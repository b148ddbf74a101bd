/*
 * Wraps a styled Dialog that lists names fetched from the server and lets the user tick them on
 * and off. The constructor inflates the layout, starts the POST through initListView and wires the
 * two buttons. When the response arrives, set_mListView_adapter builds the adapter from each
 * entry's name and the preselected list, and taps on rows toggle checkboxes and record them in the
 * adapter's selectMap. Confirm hands that map to the Dialogcallback and closes the dialog; cancel
 * only closes it.
 */
package com.seldavan.activity.daily.basedata;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.adapter.BaseDataRoleAdapter;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.IPostRequest;
import com.seldavan.util.volley.PostRequestJsonListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RightDailog {
    List dataList;
    ListView mlistView;
    BaseDataRoleAdapter adapter;

    RequestUrl requestUrl;
    Dialogcallback dialogcallback;
    Dialog dialog;
    Button id_right_confirm_btn;
    Button id_right_cancel_btn;
    Context context;
    List selectRightList;
    /**
     * The request starts inside this constructor, so setDialogCallback has to be called before the
     * user can press confirm. selectRightList is passed to the adapter as given.
     */
    public RightDailog(Context con, List selectRightList, RequestUrl requestUrl) {
        this.context=con;
        this.selectRightList = selectRightList;
        this.requestUrl = requestUrl;
        dialog = new Dialog(context,R.style.rightdailog);
        dialog.setContentView(R.layout.right_dailog);
        mlistView=(ListView) dialog.findViewById(R.id.id_right_listview);
        id_right_cancel_btn = (Button) dialog.findViewById(R.id.id_right_cancel_btn);
        id_right_confirm_btn = (Button) dialog.findViewById(R.id.id_right_confirm_btn);
        initListView();
        id_right_confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // adapter exists only once a successful response has been handled. selectMap
                // receives the entries written by the row-click handler, keyed by the displayed
                // name.
                dialogcallback.dialogdo(adapter.selectMap);
                dismiss();
            }
        });
        id_right_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void initListView() {
        String url = requestUrl.getFullUrl();
        Log.i("url = :",url);
        // The common request parameters are copied into a fresh map, so adding filter does not
        // change App.requestParams.
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.putAll(App.requestParams);
        paramMap.put("filter", "");
        Log.i("paramMap = :",paramMap.toString());
        IPostRequest.postJson(context, url, paramMap, new PostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                set_mListView_adapter(jsonObject);
            }

            @Override
            public void onError(VolleyError volleyError) {
                Log.e("RightDailog", String.valueOf(volleyError));
                // Turning confirm off after a failed request keeps its handler from running when
                // no adapter was ever built.
                id_right_confirm_btn.setEnabled(false);
            }
        });
    }
    private  void set_mListView_adapter(JSONObject jsonObject) {
            /**对键进行初始化*/
            String[] mdataKey={"name"};
            /**初始化list*/
            try {
        // On JSONException, dataList keeps its previous value, which is null on the first call,
        // and the adapter below is still built from it.
        dataList = JsonUtils.extractList(jsonObject, mdataKey);
    } catch (JSONException e) {
        e.printStackTrace();
    }
            /**对adapter进行初始化*/
    adapter= new BaseDataRoleAdapter(context,dataList,selectRightList);
            /**set这个mListView的adapter*/
            mlistView.setAdapter(adapter);
            /**set点击监听器*/
            mlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The row's tag is the adapter's holder. The checkbox is toggled first and
                    // isChecked is read afterwards, so the stored value is the new state. For
                    // example, tapping an unchecked row showing A stores A → true, and tapping it
                    // again stores A → false.
                    BaseDataRoleAdapter.RightAdapterBean vHollder=(BaseDataRoleAdapter.RightAdapterBean)view.getTag();
                    vHollder.selectBox.toggle();
                    //将CheckBox的选中状况记录下来
                    adapter.selectMap.put(vHollder.name.getText().toString(),vHollder.selectBox.isChecked());

                }
            });
    }

    /**
     * Receives the name-to-checked map when confirm is pressed.
     */
    public interface Dialogcallback {
        void dialogdo(Map<String, Boolean> selectMap);
    }

    public void setDialogCallback(Dialogcallback dialogcallback) {
        this.dialogcallback = dialogcallback;
    }

    public void show() {
        dialog.show();
    }

    /**
     * hide keeps the dialog for a later show, while dismiss tears it down.
     */
    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
