/*
 * Drives the group-buy screens end to end through the app helper. Each test signs up, opens the
 * group-buy list from the daily tab, and fills in the add form with two generated PNG pictures
 * before saving. It then acts on the detail screen. Server-side state, a merchant status and paid
 * orders, is set with server.publish and read back under the server's base URL. Both depend on the
 * bid that signUp puts in App.requestParams. fillIn and save poll instead of waiting once, because
 * picking pictures and leaving the add screen finish later.
 */
package com.seldavan.activity.daily.pinMgmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.net.Uri;
import com.seldavan.App;
import com.seldavan.start.AppTestBase;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Group-buys (拼班管理), from the daily tab. */
public class GroupBuyJobsTest extends AppTestBase {

    /** A picture file to pick in the system's picker. */
    private static String picture(String name, int colour) throws Exception {
        // The file goes in the application's cache directory so the picker gets a real path. A
        // reused name truncates and replaces the earlier file's contents.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        // A 60 by 40 bitmap filled with one opaque colour, so any single pixel tells the pictures
        // apart. The editing test reads pixel (0, 0) to see its new thumbnail arrive.
        Bitmap b = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(colour);
        try (FileOutputStream o = new FileOutputStream(f)) {
            // PNG is lossless, so the colour read back from an image view matches exactly. Android
            // ignores the quality value of 100 for PNG.
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return f.getPath();
    }

    /** On the add form: the group-buy's fields and its two pictures, picked in the system's picker; saved when online pay is set. */
    private void fillIn(String name, String dealPrice, boolean online) throws Exception {
        // The original price is fixed at 300, so the dealPrice argument decides whether the form's
        // price check passes. The start date lies five days ahead, so a saved group-buy starts in
        // its not-started state.
        app.type("name_tv", name).type("original_price_tv", "300").type("deal_price_tv", dealPrice).type("student_limit_tv", "2")
                .type("starttime_tv", java.time.LocalDate.now().plusDays(5) + " 10:00").type("endtime_tv", java.time.LocalDate.now().plusDays(20) + " 18:00")
                .type("detail_tv", "Ten lessons of drawing").type("rule_detail_tv", "Two children make a group");
        // One tap toggles the switch from its starting state. Only the first test passes true,
        // after publishing the merchant status.
        if (online) app.tap("is_pay_online_switch");
        app.tap("thumbnail_image_view").pick(picture("thumb", 0xff3366cc)).tap("main_image_view").pick(picture("main", 0xffcc6633));
        // Idles and waits 100 ms, up to 100 times, until the save button is enabled. The loop ends
        // silently, so a form that never enables it only shows up in the caller's later asserts.
        for (int i = 0; i < 100 && !app.find("id_top_right_view").isEnabled(); i++) app.idle(0).await(100);
    }

    /**
     * Taps save, then polls up to 100 times until the add screen is no longer in front. The final
     * await lets the screen that replaces it finish loading before the caller reads its text.
     */
    private void save() {
        app.tap("id_top_right_view").await();
        for (int i = 0; i < 100 && app.front() instanceof PinMgmtAddActivity; i++) app.await(100);
        app.await();
    }

    /** A new organisation's group-buy "Spare", saved and opened from the list. */
    private void openSavedSpare() throws Exception {
        // Ends on the detail screen of the saved group-buy, whose intent carries its pinId. A deal
        // price of 100 is below the fixed original of 300, so this save passes.
        signUp();
        app.tap("id_slide_daily_layout").tap("pin_mgmt_layout").await().tap("id_top_right_view").await();
        fillIn("Spare", "100", false);
        save();
        app.row("id_pin_mgmt_list_listview", 0).await();
    }

    /** On the start's screen size (Start), where the detail's order list has room for its rows under the group-buy's fields. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aGroupBuyIsAddedWithPicturesPublishedSharedAndItsOrdersRefunded() throws Exception {
        signUp();
        // The organisation's WeChat merchant account, bound on WeChat's side, lets it take payments online.
        server.publish("wxshservice", "bid=" + App.requestParams.get("bid"), "wxshstatus=3");
        app.tap("id_slide_daily_layout").tap("pin_mgmt_layout").await().tap("id_top_right_view").await();
        // A deal price of 400 against the original 300 breaks the form's rule. The tap and toast
        // below check the refusal, and 200 then passes.
        fillIn("Summer art", "400", true);
        // A plain tap, not save(), because save() would poll for the add screen to leave. Here the
        // screen must stay in front so the price can be corrected.
        app.tap("id_top_right_view").await();
        assertEquals("拼团价格不能高于原价", ShadowToast.getTextOfLatestToast());
        app.type("deal_price_tv", "200");
        save();
        assertFront(PinMgmtListActivity.class);
        // Exactly one group-buy has been saved, so the list adapter holds one row.
        assertEquals(1, ((android.widget.AdapterView<?>) app.find("id_pin_mgmt_list_listview")).getCount());
        app.row("id_pin_mgmt_list_listview", 0).await();
        assertEquals("未开始", app.text("id_pin_mgmt_detail_status"));
        assertEquals("线上支付", app.text("id_pin_mgmt_detail_pay_setting"));
        // Edited before it starts, then published.
        app.tap("id_pin_mgmt_detail_edit").await().type("name_tv", "Summer drawing");
        save();
        assertEquals("Summer drawing", app.text("id_pin_mgmt_detail_name"));
        // Publishing, confirmed in the dialog, moves the status from 未开始 to 拼团中.
        app.tap("id_top_right_view").tap("id_pin_mgmt_detail_publish").tap("id_dialog_confirm_yes").await();
        assertEquals("拼团中", app.text("id_pin_mgmt_detail_status"));
        // The share poster carries the stand-in's link as a QR code.
        app.tap("id_top_right_wx_view").tap("id_pin_mgmt_detail_img_share").await();
        assertFront(PinMgmtInviteImageActivity.class);
        assertEquals("Summer drawing", app.text("name"));
        // app.qr returns the text encoded in the poster's QR image. It is compared with a link
        // rebuilt from the id in the shareUrl extra.
        String link = app.qr("qrcode_image");
        // The regex keeps only the digits after /groupbuy/, so a URL ending ".../groupbuy/42?x"
        // gives "42". On no match, replaceAll returns the whole string and the assert below fails.
        String id = app.front().getIntent().getStringExtra("shareUrl").replaceAll(".*/groupbuy/(\\d+).*", "$1");
        assertEquals(server.getBaseUrl() + "/share/groupbuy/" + id + "?qrtype=0", link);
        app.back().await();
        // Two parents pay on their page; the group-buy is ended by hand, made, and its orders refunded, one, then all.
        for (String n : new String[] {"1", "2"})
            server.publish("orderservice", "orderid=O" + n, "activityid=" + id, "status=1", "price=200", "payid=P" + n,
                    "studentname=Kid " + n, "mobileno=1390000001" + n, "wxnickname=Parent " + n, "paytime=20260101100000", "jointime=20260101100000");
        // Two orders with status 1 and price 200 were published for this id. Ending the group-buy
        // by hand turns it 已成团, and both orders fill the detail list.
        app.tap("id_top_right_view").tap("id_pin_mgmt_detail_terminate").tap("id_dialog_confirm_yes").await();
        assertEquals("已成团", app.text("id_pin_mgmt_detail_status"));
        assertEquals(2, ((android.widget.AdapterView<?>) app.find("id_pin_mgmt_detail_listview")).getCount());
        // The first order refunded alone, from its row's swipe menu (申请退款); then the rest.
        app.swipe("id_pin_mgmt_detail_listview", 0, 1).type("id_input_edit", "Moved away").tap("id_submit_btn").await();
        assertEquals("申请退款成功，请稍后确认查看退款结果", ShadowToast.getTextOfLatestToast());
        android.widget.AdapterView<?> one = (android.widget.AdapterView<?>) app.find("id_pin_mgmt_detail_listview");
        // The two statuses are joined into one string so that a single assert reports both. "4 1"
        // means the first order is refunded and the second is untouched.
        assertEquals("4 1", ((java.util.Map<?, ?>) one.getItemAtPosition(0)).get("status") + " " + ((java.util.Map<?, ?>) one.getItemAtPosition(1)).get("status"));
        // Submit is tapped with the reason still empty, which must be refused with a toast before
        // anything is sent.
        app.tap("id_top_right_view").tap("id_pin_mgmt_detail_all_refund").tap("id_submit_btn");
        assertEquals("请输入退款原因", ShadowToast.getTextOfLatestToast());
        app.type("id_input_edit", "Course moved").tap("id_submit_btn").await();
        // This toast's word order differs from the single refund's toast, so each is matched
        // exactly.
        assertEquals("申请退款成功，请稍后查看确认退款结果", ShadowToast.getTextOfLatestToast());
        android.widget.AdapterView<?> orders = (android.widget.AdapterView<?>) app.find("id_pin_mgmt_detail_listview");
        // Compared with the Integer 4, which an equal Long or the String "4" would not match.
        for (int i = 0; i < 2; i++) assertEquals("refunded", 4, ((java.util.Map<?, ?>) orders.getItemAtPosition(i)).get("status"));
        // Each row as the list draws it: the payer and the refund.
        for (int i = 0; i < 2; i++) {
            // Passing a null convertView makes the adapter build each row fresh, so the check does
            // not depend on which rows the list has laid out. The createtime field is where a
            // refunded row shows 已退款.
            android.view.View row = orders.getAdapter().getView(i, null, orders);
            assertEquals("Kid " + (i + 1), ((android.widget.TextView) row.findViewById(com.seldavan.R.id.id_pin_mgmt_detail_student_list_name)).getText().toString());
            assertEquals("已退款", ((android.widget.TextView) row.findViewById(com.seldavan.R.id.id_pin_mgmt_detail_student_list_createtime)).getText().toString());
        }
    }

    /** The picture the stand-in keeps for that group-buy under that name. */
    private byte[] stored(String id, String name) throws Exception {
        // Fetches the stored picture straight from the server's upload path, keyed by the bid from
        // signUp and the group-buy id. The bytes are compared, never decoded.
        return new java.net.URL(server.getBaseUrl() + "/upload/groupbuy/" + App.requestParams.get("bid") + "/" + id + "/" + name).openStream().readAllBytes();
    }

    @Test
    public void aPicturePickedWhileEditingIsUploaded() throws Exception {
        openSavedSpare();
        // The detail screen's intent carries the group-buy's id under pinId.
        String id = app.front().getIntent().getStringExtra("pinId");
        // Captured before editing, so the later comparison shows the save replaced the stored
        // thumbnail.
        byte[] before = stored(id, "thumbnail.jpg");
        app.tap("id_pin_mgmt_detail_edit").await().tap("thumbnail_image_view").pick(picture("thumb2", 0xff33cc66));
        android.widget.ImageView thumb = (android.widget.ImageView) app.find("thumbnail_image_view");
        // Waits until the thumbnail view holds a bitmap whose pixel (0, 0) is the new colour.
        // Saving before then could send the old picture.
        for (int i = 0; i < 100 && !(thumb.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) thumb.getDrawable()).getBitmap().getPixel(0, 0) == 0xff33cc66); i++) app.idle(0).await(100);
        save();
        assertEquals("Spare", app.text("id_pin_mgmt_detail_name"));
        // Only inequality is checked: the stored file is a JPEG, so its bytes never equal the PNG
        // that was picked.
        assertFalse(java.util.Arrays.equals(before, stored(id, "thumbnail.jpg")));
    }

    @Test
    public void aGroupBuyNotStartedIsDeleted() throws Exception {
        openSavedSpare();
        // Deleting from the detail screen returns to the list. The list is then empty, because
        // "Spare" was the only group-buy.
        app.tap("id_top_right_view").tap("id_pin_mgmt_detail_del").tap("id_dialog_confirm_yes").await();
        assertFront(PinMgmtListActivity.class);
        assertEquals(0, ((android.widget.AdapterView<?>) app.find("id_pin_mgmt_list_listview")).getCount());
    }

    @Test
    public void aPullDownAnsweredWithAnErrorCodeEndsItsRefresh() throws Exception {
        signUp();
        app.tap("id_slide_daily_layout").tap("pin_mgmt_layout").await();
        // The pull is answered with an error code whose message is "busy". The toast must show
        // that message, and the refresh indicator must stop.
        PullToRefreshBase<?> pull = pullDownAnsweredBusy("id_pin_mgmt_list_pullToRefreshScrollView");
        assertEquals("busy", ShadowToast.getTextOfLatestToast());
        assertFalse(pull.isRefreshing());
    }
}
