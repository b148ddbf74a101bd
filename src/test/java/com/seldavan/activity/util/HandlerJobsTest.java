/*
 * Plays the system's part for two app entry points, on top of an account the base class signs up.
 * For a call, phoneState sets the telephony shadow's call state, builds the phone-state broadcast
 * and hands it to every receiver the manifest registers for that action. It then runs each service
 * those receivers started through one shared ServiceController and waits on the Driver. The call
 * tests read the resulting card from the window manager's shadow. The push tests start
 * MiPushWrapperActivity with a JSON body, then check which screen comes to front and which
 * organisation ends up chosen.
 */
package com.seldavan.activity.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import com.seldavan.App;
import com.seldavan.MainMenuActivity;
import com.seldavan.SplashScreenActivity;
import com.seldavan.R;
import com.seldavan.start.AppTestBase;
import com.seldavan.util.component.view.PhoneInfoView;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Handlers the system calls: phone-state broadcasts with the call state the telephony service reports (the service the
 * receiver starts is run as the system runs it), and a tapped push opening its screen with the push's body.
 */
public class HandlerJobsTest extends AppTestBase {
    /**
     * Built from the first started-service intent and reused for every later one in the same test,
     * so the idle broadcast's start command goes to the same service object as the ringing one;
     * null until a receiver starts a service.
     */
    private ServiceController<WindowServiceTest> service;

    /** The telephony service's call state, then its phone-state broadcast; runs the services the receiver starts. */
    private void phoneState(int state, String extraState, String number) {
        Application context = RuntimeEnvironment.getApplication();
        // The call state is set before the broadcast is built, so code that asks TelephonyManager
        // while handling it sees the state that EXTRA_STATE reports.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(state, number);
        Intent broadcast = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, extraState);
        // hangUp passes null, so its broadcast carries no EXTRA_INCOMING_NUMBER at all.
        if (number != null) broadcast.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        // As the system delivers it to a receiver the manifest declares: a new instance of the class, then onReceive.
        for (ResolveInfo ri : context.getPackageManager().queryBroadcastReceivers(broadcast, 0)) {
            try {
                ((BroadcastReceiver) Class.forName(ri.activityInfo.name).getDeclaredConstructor().newInstance()).onReceive(context, broadcast);
            } catch (ReflectiveOperationException e) {
                // A receiver class that cannot be loaded or has no accessible no-argument
                // constructor fails the test, with the reflective error as its cause, instead of
                // being skipped.
                throw new IllegalStateException(e);
            }
        }
        // Drains the application's started-service queue, which is read again on each pass, so a
        // service started while an earlier command runs is picked up too; the loop ends when the
        // shadow returns null.
        for (Intent started; (started = shadowOf(context).getNextStartedService()) != null; ) {
            // Created only once; each intent is then delivered as onStartCommand with flags 0 and
            // start id 1.
            if (service == null) service = Robolectric.buildService(WindowServiceTest.class, started).create();
            service.withIntent(started).startCommand(0, 1);
        }
        // Lets the main looper and any requests the service sent finish before the caller inspects
        // the card.
        app.await();
    }

    private void ring(String number) {
        phoneState(TelephonyManager.CALL_STATE_RINGING, TelephonyManager.EXTRA_STATE_RINGING, number);
    }

    private void hangUp() {
        phoneState(TelephonyManager.CALL_STATE_IDLE, TelephonyManager.EXTRA_STATE_IDLE, null);
    }

    /** The incoming-call card showing over the screens, or null. */
    private PhoneInfoView card() {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        // Looks at every view the window manager holds, not only the front activity's; only an
        // attached PhoneInfoView counts, and the first one found is returned.
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) if (v instanceof PhoneInfoView && v.isAttachedToWindow()) return (PhoneInfoView) v;
        return null;
    }

    private static String text(View card, int id) {
        // Throws ClassCastException if that id is no TextView, and NullPointerException if the
        // card has no view with that id.
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void aParentsCallShowsTheCardWithTheParentAndItsEndOpensTheCardsActions() {
        signUp();
        // The parent has one student, whose name the card must show beside the parent's.
        addParent("Carol", "13900000003", "Tom");
        ring("13900000003");
        PhoneInfoView card = card();
        assertNotNull("no card", card);
        assertEquals("Carol", text(card, R.id.id_phone_view_client_name));
        assertEquals("Tom", text(card, R.id.id_phone_view_client_student_name));
        // The card starts folded: the hidden layout is GONE until the fold icon is tapped.
        assertEquals(View.GONE, card.findViewById(R.id.id_hide_layout).getVisibility());
        // The fold icon unfolds what the card folds, and folds it again.
        card.findViewById(R.id.id_phone_view_cloes).performClick();
        // The first tap sets the hidden layout to VISIBLE, and the second sets it back to GONE.
        assertEquals(View.VISIBLE, card.findViewById(R.id.id_hide_layout).getVisibility());
        card.findViewById(R.id.id_phone_view_cloes).performClick();
        assertEquals(View.GONE, card.findViewById(R.id.id_hide_layout).getVisibility());
        hangUp();
        // The hang-up is checked on the card object taken while ringing: with no tap, its hidden
        // layout is now shown and the follow layout is enabled.
        assertEquals(View.VISIBLE, card.findViewById(R.id.id_hide_layout).getVisibility());
        assertTrue(card.findViewById(R.id.id_phone_view_fllow_layout).isEnabled());
    }

    @Test
    public void aNumberNoParentHasShowsNoCard() {
        signUp();
        addParent("Carol", "13900000003");
        // The ringing number differs from the parent's in its last digit, so no parent matches.
        ring("13900000009");
        assertNull(card());
    }

    @Test
    public void withNoUserLoggedInACallAsksNothing() {
        signUp();
        addParent("Carol", "13900000003");
        // back leaves the parent's page that addParent ends on, so logout starts from the main
        // menu as it requires.
        app.back().await();
        logout();
        ring("13900000003");
        assertNull(card());
    }

    /** Opens the screen a tapped push opens, with the push's body naming a user and an organisation. */
    private void tapPush(String tqid, String bid, String bname) throws Exception {
        // The three fields are nested under an extra object, and the whole body travels as a JSON
        // string in the intent's body extra; nothing is awaited here, so callers can see the first
        // screen.
        JSONObject extra = new JSONObject().put("tqid", tqid).put("bid", bid).put("bname", bname);
        app.start(new Intent(RuntimeEnvironment.getApplication(), MiPushWrapperActivity.class)
                .putExtra("body", new JSONObject().put("extra", extra).toString()));
    }

    /** Alice, in Sunrise School, creates Moon School (now chosen); returns Sunrise School's bid. */
    private String twoOrganisations() {
        signUp();
        // Read before the second organisation is created and chosen, so it holds the first
        // organisation's id.
        String sunrise = App.businessId;
        app.tap("id_slide_me_layout").tap("button_settings_this_organization").await().tap("id_select_company_2_create");
        app.type("id_create_company_name", "Moon School").type("id_create_company_addr", "2 Side Road").tap("id_create_company_button").await();
        return sunrise;
    }

    @Test
    public void aTappedPushForAnotherOrganisationRestartsFromTheSplashAndSwitchesToIt() throws Exception {
        String sunrise = twoOrganisations();
        tapPush(App.userId, sunrise, ORG);
        // Checked before any await: the splash is still in front, and the push's bid is already in
        // App.pushBusinessId.
        assertFront(SplashScreenActivity.class);
        assertEquals(sunrise, App.pushBusinessId);
        // The await lets the splash run through to the main menu, which must now show the pushed
        // organisation's name.
        app.await();
        assertFront(MainMenuActivity.class);
        app.tap("id_slide_me_layout");
        assertEquals(ORG, app.text("button_settings_this_organization_name"));
    }

    @Test
    public void aPushForAnotherUserSwitchesNothing() throws Exception {
        String sunrise = twoOrganisations();
        // A user id of "1" is taken as another user's, so the push's organisation is ignored and
        // the one created last stays chosen.
        tapPush("1", sunrise, ORG);
        app.await();
        assertFront(MainMenuActivity.class);
        app.tap("id_slide_me_layout");
        assertEquals("Moon School", app.text("button_settings_this_organization_name"));
    }
}
