package com.seldavan.activity.util;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import com.seldavan.App;
import com.seldavan.MainMenuActivity;
import com.seldavan.SplashScreenActivity;
import com.seldavan.start.AppTestBase;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Handlers the system calls: a tapped push opens its screen with the push's body, as the push service does. */
public class HandlerJobsTest extends AppTestBase {

    /** Opens the screen a tapped push opens, with the push's body naming a user and an organisation. */
    private void tapPush(String tqid, String bid, String bname) throws Exception {
        JSONObject extra = new JSONObject().put("tqid", tqid).put("bid", bid).put("bname", bname);
        app.start(new Intent(RuntimeEnvironment.getApplication(), MiPushWrapperActivity.class)
                .putExtra("body", new JSONObject().put("extra", extra).toString()));
    }

    /** Alice, in Sunrise School, creates Moon School (now chosen); returns Sunrise School's bid. */
    private String twoOrganisations() {
        signUp();
        String sunrise = App.businessId;
        app.tap("id_slide_me_layout").tap("button_settings_this_organization").await().tap("id_select_company_2_create");
        app.type("id_create_company_name", "Moon School").type("id_create_company_addr", "2 Side Road").tap("id_create_company_button").await();
        return sunrise;
    }

    @Test
    public void aTappedPushForAnotherOrganisationRestartsFromTheSplashAndSwitchesToIt() throws Exception {
        String sunrise = twoOrganisations();
        tapPush(App.userId, sunrise, ORG);
        assertFront(SplashScreenActivity.class);
        assertEquals(sunrise, App.pushBusinessId);
        app.await();
        assertFront(MainMenuActivity.class);
        app.tap("id_slide_me_layout");
        assertEquals(ORG, app.text("button_settings_this_organization_name"));
    }

    @Test
    public void aPushForAnotherUserSwitchesNothing() throws Exception {
        String sunrise = twoOrganisations();
        tapPush("1", sunrise, ORG);
        app.await();
        assertFront(MainMenuActivity.class);
        app.tap("id_slide_me_layout");
        assertEquals("Moon School", app.text("button_settings_this_organization_name"));
    }
}
