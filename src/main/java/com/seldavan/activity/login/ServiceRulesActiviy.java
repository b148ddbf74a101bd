/*
 * Shows the service agreement page in the layout's WebView under a fixed title.
 */
package com.seldavan.activity.login;

import android.os.Bundle;

import com.seldavan.BaseActivity;
import com.seldavan.databinding.ActivityServiceRulesActiviyBinding;

public class ServiceRulesActiviy  extends BaseActivity<ActivityServiceRulesActiviyBinding> {

		    @Override
		    protected void onCreate(Bundle savedInstanceState) {
		        super.onCreate(savedInstanceState);
		        loadRulesPage();
		    }

		    private void loadRulesPage() {
		        setupTitleOnly("服务协议");
		        // The page loads from a fixed remote address each time the screen is created.
		        binding.idServiceRulesWebview.loadUrl("http://www.edu-platform.example/service_agreement_brief.html");
		    }
		}
