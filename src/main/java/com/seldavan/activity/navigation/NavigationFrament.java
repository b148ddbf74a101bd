/*
 * Shows one page of the intro pager, with its image and button chosen by the page number in its
 * arguments. Page 1's button logs an analytics event and opens the video guide in a browser. Page
 * 2's button requires the terms checkbox, then routes by the host activity's "action" extra and
 * finishes the host. Tapping the terms text opens the service rules screen.
 */
package com.seldavan.activity.navigation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.seldavan.MainMenuActivity;
import com.seldavan.R;
import com.seldavan.activity.login.LoginActivity;
import com.seldavan.activity.login.SelectCompany2Activity;
import com.seldavan.activity.login.ServiceRulesActiviy;
import com.umeng.analytics.MobclickAgent;

public class NavigationFrament extends Fragment implements View.OnClickListener{

    private View rootView;
    private ImageView contentImage;
    private Button actionButton;
    private View leftCircle;
    private View rightCircle;
    private TextView aboutServiceText;

    private CheckBox agreeCheckBox;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.navigation_fragment,null, false);
        contentImage = (ImageView)rootView.findViewById(R.id.id_content_iv);
        actionButton = (Button)rootView.findViewById(R.id.id_btn);
        leftCircle = rootView.findViewById(R.id.id_cricle_left);
        rightCircle = rootView.findViewById(R.id.id_cricle_right);
        rootView.findViewById(R.id.agree_layout);
        agreeCheckBox = rootView.findViewById(R.id.agree_service);
        aboutServiceText = rootView.findViewById(R.id.about_service);

        // Page and image come from the arguments setPage stores, which are kept when the
        // fragment is re-created after a rotation or a process restore.
        page = requireArguments().getInt("page");
        contentImage.setBackgroundResource(requireArguments().getInt("imageRes"));
        updateButtonState();
        aboutServiceText.setOnClickListener(view -> {
            openServiceRules(view);
        });
        return rootView;
    }

    private void openServiceRules(View view) {
        Intent intent = new Intent(getActivity(), ServiceRulesActiviy.class);
        startActivity(intent);
    }

    /**
     * Must be called before the fragment is added, because onCreateView reads these values through
     * requireArguments, which throws if no arguments were set; returns this for chaining.
     */
    public NavigationFrament setPage(int page, int imageRes) {
        Bundle args = new Bundle();
        args.putInt("page", page);
        args.putInt("imageRes", imageRes);
        setArguments(args);
        return this;
    }

    /**
     * Only 1 and 2 are recognised; any other value keeps the button's text from the layout and
     * makes a tap do nothing.
     */
    private int page;

    private void updateButtonState() {
        // The fragment itself handles the tap and branches on page in onClick.
        actionButton.setOnClickListener(this);
        switch (page) {
            case 1:
                actionButton.setText("观看视频");
                break;
            case 2:
                actionButton.setText("立即体验");
                // Page 2 sets the backgrounds of both indicator circles; page 1 keeps those from
                // the layout.
                leftCircle.setBackgroundResource(R.drawable.bg_cricle_c9c9c9);
                rightCircle.setBackgroundResource(R.drawable.bg_circle_f09125);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if(page == 1) {
            MobclickAgent.onEvent(getActivity(), "video_guide_startup_click");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://www.tutorapp.example/video/"));
            startActivity(intent);
        }else if(page == 2) {

            if(agreeCheckBox.isChecked()) {

                // The action comes from the host activity's intent, so every page of the pager
                // sees the same value.
                String action = getActivity().getIntent().getStringExtra("action");
                if(action == null) {
                    // A null extra is mapped to an empty string because switching on a null String
                    // throws NullPointerException; the empty string then falls to the login
                    // branch.
                    action = "";
                }
                switch (action) {
                    case "SelectCompany2Activity":
                        Intent intent = new Intent(getActivity(), SelectCompany2Activity.class);
                        startActivity(intent);
                        break;
                    case "MainMenuActivity":
                        intent = new Intent(getActivity(), MainMenuActivity.class);
                        // CLEAR_TOP removes any activities above an existing MainMenuActivity in
                        // the task and brings it forward rather than stacking another copy on top.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        break;
                    default:
                        intent = new Intent(getActivity(), LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                }
                // The host is finished after every branch, so back does not return to the intro.
                getActivity().finish();
            }else{
                // Without the box ticked, nothing starts and the intro stays open.
                Toast.makeText(getActivity(),"请先勾选同意条款",Toast.LENGTH_SHORT).show();
            }
        }
    }

}
