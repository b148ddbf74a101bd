/*
 * Builds a screen with three statistics tabs (market, sales, teach) whose child chart fragment is
 * swapped into one frame container. onCreateView inflates the layout and calls initMenuButton,
 * which binds the tab views, hides tabs the user has no right to, and shows the first tab still
 * visible. Each tab click goes through MenuButtonClick, which recolours the three labels and calls
 * swarpFragment. swarpFragment records the shown fragment in curShowFragment and replaces the
 * container's content.
 */
package com.seldavan.activity.controller.slide;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.activity.stat.MarketDataFragment;
import com.seldavan.activity.stat.SalesDataFragment;
import com.seldavan.activity.stat.TeachDataFragment;
import com.seldavan.util.common.UserRightUtil;

public class OperationDataFragment extends Fragment{


    public RelativeLayout id_opt_data_relativelayout;;
    public LinearLayout id_opt_data_graph_layout;

    /**
     * The three layouts act as tab buttons, and the matching text views carry the highlight
     * colour.
     */
    LinearLayout id_stat_market_data_layout;
    LinearLayout id_stat_sales_data_layout;
    LinearLayout id_stat_teach_data_layout;
    TextView id_stat_market_data_textview;
    TextView id_stat_sales_data_textview;
    TextView id_stat_teach_data_textview;




    /**
     * Must run on the freshly inflated view before any click, because the listener and
     * onCreateView read the text view fields it assigns. Each tab gets its own listener instance,
     * all holding this fragment.
     */
    public void initMenuButton(View view){
        id_stat_market_data_layout= (LinearLayout) view.findViewById(R.id.id_stat_market_data_layout);
        id_stat_sales_data_layout= (LinearLayout) view.findViewById(R.id.id_stat_sales_data_layout);
        id_stat_teach_data_layout= (LinearLayout) view.findViewById(R.id.id_stat_teach_data_layout);
        id_stat_market_data_textview= (TextView) view.findViewById(R.id.id_stat_market_data_textview);
        id_stat_sales_data_textview= (TextView) view.findViewById(R.id.id_stat_sales_data_textview);
        id_stat_teach_data_textview= (TextView) view.findViewById(R.id.id_stat_teach_data_textview);
        id_stat_market_data_layout.setOnClickListener(new MenuButtonClick(this));
        id_stat_sales_data_layout.setOnClickListener(new MenuButtonClick(this));
        id_stat_teach_data_layout.setOnClickListener(new MenuButtonClick(this));

        // Visibility must be set before the chain below reads it. If all three tabs end up hidden,
        // no chart fragment is shown at all.
        UserRightUtil.setVisibilityByRight(id_stat_market_data_layout,"sys_b_right_operate_market");
        UserRightUtil.setVisibilityByRight(id_stat_sales_data_layout,"sys_b_right_operate_sale");
        UserRightUtil.setVisibilityByRight(id_stat_teach_data_layout,"sys_b_right_operate_teach");

        // show the first tab that is still visible after the permission check
        if(id_stat_market_data_layout.getVisibility()==view.VISIBLE)
            swarpFragment(new MarketDataFragment());
        else  if(id_stat_sales_data_layout.getVisibility()==view.VISIBLE)
            swarpFragment(new SalesDataFragment());
        else  if(id_stat_teach_data_layout.getVisibility()==view.VISIBLE)
            swarpFragment(new TeachDataFragment());

    }


    /**
     * Resets all three labels to white and then highlights only the clicked one, so after a click
     * exactly one label is highlighted. It calls getActivity, so it relies on the fragment still
     * being attached when the click arrives.
     */
    class MenuButtonClick implements View.OnClickListener {
        final  OperationDataFragment fragment;
        MenuButtonClick(OperationDataFragment fragment){
            this.fragment=fragment;
        }
        public void onClick(View v) {
            fragment.id_stat_market_data_textview.setTextColor(fragment.getActivity().getResources().getColor(R.color.white));
            fragment.id_stat_sales_data_textview.setTextColor(fragment.getActivity().getResources().getColor(R.color.white));
            fragment.id_stat_teach_data_textview.setTextColor(fragment.getActivity().getResources().getColor(R.color.white));
            // A view id matching no case leaves every label white and keeps the current chart.
            switch (v.getId()){
                case R.id.id_stat_market_data_layout:
                    fragment.id_stat_market_data_textview.setTextColor(
                            fragment.getActivity().getResources().getColor(R.color.main_menu_click));
                        fragment.swarpFragment(new MarketDataFragment());
                    System.out.println("id_stat_market_data_layout");
                    break;
                case R.id.id_stat_sales_data_layout:
                    fragment.id_stat_sales_data_textview.setTextColor(
                            fragment.getActivity().getResources().getColor(R.color.main_menu_click));
                    fragment.swarpFragment(new SalesDataFragment());
                    System.out.println("id_stat_sales_data_layout");
                    break;
                case R.id.id_stat_teach_data_layout:
                    fragment.id_stat_teach_data_textview.setTextColor(
                            fragment.getActivity().getResources().getColor(R.color.main_menu_click));
                    fragment.swarpFragment(new TeachDataFragment());
                    System.out.println("id_stat_teach_data_layout");
                    break;
            }
        }
    }




    /**
     * Holds the last fragment passed to swarpFragment. It is set before the transaction commits,
     * so it may name a fragment that is not yet attached.
     */
    public Fragment curShowFragment;
    /**
     * The replace removes whatever fragment currently sits in the chart container. commit only
     * schedules the transaction, so the new fragment is attached later, not by the time this
     * method returns.
     */
    public void swarpFragment(Fragment fragment){
        curShowFragment=fragment;
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.id_opt_chart_framelayout, fragment);
        transaction.commit();
    }



    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View view = layoutInflater.inflate(R.layout.slidefragment_operation_data, viewGroup,false);

        initMenuButton(view);

        // This runs after initMenuButton, so the text view is already bound. The market label
        // starts highlighted no matter which tab initMenuButton displayed.
        id_stat_market_data_textview.setTextColor(this.getActivity().getResources().getColor(R.color.main_menu_click));


        return view;
    }
}
