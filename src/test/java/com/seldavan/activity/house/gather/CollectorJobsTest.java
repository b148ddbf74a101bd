/*
 * Tests the fee collectors on a parent's edit screen: the adding user is preset, new names are
 * added on the edit list, a duplicate name is refused in its dialog, and a name is renamed. A
 * picked collector joins the preset one, and the choice is kept after saving. addCollector()
 * drives one add dialog and leaves it open when the name is refused.
 */
package com.seldavan.activity.house.gather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import com.seldavan.activity.house.CustomRecordEditActivity;
import com.seldavan.start.AppTestBase;
import org.junit.Test;

/** Fee collectors: kept on the collector screens and picked for a parent on its edit screen. */
public class CollectorJobsTest extends AppTestBase {

    private void addCollector(String name) {
        // The dialog closes only when the name is accepted; otherwise the caller must dismiss it.
        app.tap("id_gather_edit_add_temp").type("id_dialog_gather_edit_add_temp", name).tap("id_dialog_gather_edit_add_ensure").await();
    }

    @Test
    public void collectorsAreAddedRenamedAndPickedForAParent() {
        signUp();
        addParent("Carol", "13900000011", "Tom");
        app.tap("id_custom_message_layout").await();
        assertEquals("Alice", app.text("id_custom_gather_edittext")); // the adding user collected her
        app.tap("id_custom_gather_edittext").await();
        assertFront(GatherListActivity.class);
        app.tap("id_top_right_text").await();
        assertFront(GatherEditActivity.class);
        addCollector("Zhang");
        addCollector("Li");
        addCollector("Li"); // a name already used: the dialog stays with its hint
        // The dialog stays open with its hint shown, so it has to be cancelled before the list is
        // used.
        assertTrue(app.dialog() != null && app.find("id_dialog_gather_edit_add_hint").isShown());
        app.tap("id_dialog_gather_edit_add_cancel");
        ListView temps = (ListView) app.find("id_gather_edit_temp_listview");
        // The duplicate was not added, leaving Zhang and Li.
        assertEquals(2, temps.getCount());
        // Row 1 is Li, renamed to Wang through its own edit dialog.
        app.row("id_gather_edit_temp_listview", 1).type("id_dialog_gather_edit_alter_temp", "Wang").tap("id_dialog_gather_edit_alter_ensure").await();
        assertEquals("Wang", ((java.util.Map<?, ?>) temps.getAdapter().getItem(1)).get("collectorname"));

        app.back().await();
        assertFront(GatherListActivity.class);
        // Picking row 1 adds Wang next to the preset Alice, joined by a comma.
        app.row("id_gather_list_temp_listview", 1).tap("id_gather_list_ensure_btn");
        assertFront(CustomRecordEditActivity.class);
        assertEquals("Alice,Wang", app.text("id_custom_gather_edittext"));
        app.tap("id_top_right_text").await().tap("id_custom_message_layout").await();
        // Saving and reopening the edit screen shows both collectors were stored.
        assertEquals("Alice,Wang", app.text("id_custom_gather_edittext"));
    }
}
