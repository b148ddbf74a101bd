/*
 * Drives the life of a signed student's dynamic for Tom. A 40 by 30 PNG and a small file are
 * written to the cache dir and picked as the picture and the video. The post is then checked
 * against the data the list holds, read in the detail screen with the viewer and the player, and
 * replied to. A parent's reply published on the server marks it unread, and the post is then
 * deleted. The row and rows helpers read list data straight from the adapter, allowing for the
 * pull-to-refresh list's header rows and for the empty screen with its add icon. A second dynamic
 * with a picture alone closes the run.
 */
package com.seldavan.activity.house.student.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.widget.AdapterView;
import com.seldavan.start.AppTestBase;
import com.seldavan.util.component.pulltorefresh.PullToRefreshListView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** A signed student's dynamics: posted with a picture and a video uploaded, listed, read with the picture viewer and the player, replied to, deleted; one with a picture alone read. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DynamicJobsTest extends AppTestBase {

    /**
     * Returns the data map behind data row n. The list may count header views the adapter lacks,
     * so n is shifted by their number: with count 2 and adapter count 1, row 0 reads position 1.
     */
    private Map<?, ?> row(String listId, int n) {
        android.view.View v = app.find(listId);
        // A PullToRefreshListView wraps the real list, so its refreshable view is used; any other
        // view is cast to an adapter view as it is.
        AdapterView<?> list = v instanceof PullToRefreshListView ? ((PullToRefreshListView) v).getRefreshableView() : (AdapterView<?>) v;
        return (Map<?, ?>) list.getItemAtPosition(n + list.getCount() - list.getAdapter().getCount());
    }

    private int rows() {
        // When the empty-state add icon is on screen there are no rows. Otherwise the adapter
        // count is used, which leaves out the list's header views.
        return app.screen().contains("id_no_add_iv") ? 0 : ((PullToRefreshListView) app.find("id_main_listview")).getRefreshableView().getAdapter().getCount();
    }

    @Test
    public void aDynamicIsPostedWithMediaReadRepliedAndDeleted() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir(), photo = new File(dir, "scale.png"), video = new File(dir, "scale.mp4");
        try (FileOutputStream o = new FileOutputStream(photo)) {
            // The bitmap is saved as a lossless PNG at full quality, so its byte length can be
            // compared with the uploaded thumbnail later.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        signedTom();
        app.tap("id_house_student_tendency_layout").await();
        assertFront(StudentDynamicListActivity.class);

        // A theme of symbols is refused; posted with a picture and a video, both files reach the upload stand-ins.
        app.tap("id_no_add_iv").await().type("id_head_et", "☆☆").type("id_content_et", "Tom played a full scale today.").tap("id_top_right_text").await();
        assertEquals("主题只能包含文字和标点", app.text("id_warning_text"));
        app.tap("id_warning_btn").type("id_head_et", "Scales");
        // The first grid cell of the image picker leads to the file choice, where the written
        // photo is picked by its path.
        app.tap("id_search_photo_iv").await().row("choose_image_grid_view", 0).pick(photo.getPath());
        app.tap("id_video_iv").await().row("choose_video_grid_view", 0).pick(video.getPath());
        // The counter shows the one video picked.
        assertEquals("1", app.text("id_video_cnt_tv"));
        app.tap("id_top_right_text").await();
        // Posting uploads both files and leaves the add screen once done. The loop waits at most
        // 50 rounds of 200, about ten seconds, before the assertion below fails.
        for (int i = 0; i < 50 && app.front() instanceof StudentDynamicAddActivity; i++) app.await(200);
        assertFront(StudentDynamicListActivity.class);
        // No upload-failure toast may have appeared during the wait.
        assertFalse(ShadowToast.showedToast("上传失败！"));
        assertEquals(1, rows());
        Map<?, ?> posted = row("id_main_listview", 0);
        assertEquals("Scales", posted.get("theme"));
        // The listed post records mediatype 1 for this picture-and-video post.
        assertEquals(1, posted.get("mediatype"));
        // The thumbnail URL is fetched, and its length must equal the PNG written above, so the
        // picture reached the server whole.
        try (InputStream in = new URL((String) posted.get("thumbnailurl")).openStream()) {
            assertEquals(photo.length(), in.readAllBytes().length);
        }

        // Read: the picture opens in the viewer, the video plays; a reply is sent.
        app.row("id_main_listview", 0).await();
        assertFront(StudentDynamicDetailActivity.class);
        // The grid holds two cells: the picture and the video.
        assertEquals(2, ((AdapterView<?>) app.find("id_pic_gradview")).getCount());
        app.row("id_pic_gradview", 0).await();
        assertFront(HomeActivity.class);
        // The viewer counts one picture of one.
        assertEquals("1/1", app.text("id_num_text"));
        app.back().await().row("id_pic_gradview", 1).await();
        // The player shows 00:00 as the duration of the short video file.
        assertEquals("00:00", app.text("id_player_duration"));
        // Entering an empty reply only raises the toast below; nothing is sent.
        app.enter("id_send_edit_et");
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        app.type("id_send_edit_et", "Please practise at home").enter("id_send_edit_et").await();
        assertEquals(1, ((AdapterView<?>) app.find("id_talk_message_listview")).getCount());

        // The parent answers from their page: the list marks it unread until read.
        server.publish("feedbackreplyservice", "feedbackid=" + posted.get("id"), "operatortype=1", "operator=Carol", "type=0", "content=Thanks",
                "createtime=20991231120000");
        app.back().await();
        assertEquals(1, row("id_main_listview", 0).get("isread"));
        assertTrue(app.screen().contains("家长回复"));
        // Opening the detail page and leaving it marks the reply read, so isread drops to 0.
        app.row("id_main_listview", 0).await().back().await();
        assertEquals(0, row("id_main_listview", 0).get("isread"));

        // Deleted.
        app.hold("id_main_listview", 0).tap("id_class_del_tv").tap("id_dialog_confirm_yes").await();
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        // With no posts left the empty screen returns, so rows() gives 0.
        assertEquals(0, rows());

        // One posted with a picture alone shows it large on its page.
        app.tap("id_no_add_iv").await().type("id_head_et", "Rhythm").type("id_content_et", "Tom kept time well.");
        app.tap("id_search_photo_iv").await().row("choose_image_grid_view", 0).pick(photo.getPath());
        app.tap("id_top_right_text").await();
        // This is the same bounded wait as for the first post, here for the picture-only upload.
        for (int i = 0; i < 50 && app.front() instanceof StudentDynamicAddActivity; i++) app.await(200);
        app.row("id_main_listview", 0).await();
        assertEquals("Tom kept time well.", app.text("id_content_tv"));
    }
}
