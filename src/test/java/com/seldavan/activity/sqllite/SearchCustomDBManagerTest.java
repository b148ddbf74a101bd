/*
 * Exercises the SQLite cache of searched contacts for business id b1. Contacts built by custom()
 * are stored as a list and singly, read back with their students, and capped at five once more are
 * added. The custom helper derives each contact's id, name, mobile and update date from i, so
 * stored rows can be told apart.
 */
package com.seldavan.activity.sqllite;

import static org.junit.Assert.assertEquals;

import com.seldavan.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The contact search cache: what addSearchCustom stores for the current organisation comes back
 * from listCustomBean with its students, at most five contacts kept.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchCustomDBManagerTest {

    private static SearchCustom custom(int i, String... students) {
        SearchCustom custom = new SearchCustom();
        custom.setCustomid("c" + i);
        custom.setCustomname("parent " + i);
        custom.setMobileno("1380000000" + i);
        // The update date grows with i: i=3 gives 20240103120000, so later contacts are newer.
        custom.setUpdatedate("2024010" + i + "120000");
        List<SearchCustom.Student> list = new ArrayList<>();
        for (String name : students) {
            SearchCustom.Student student = new SearchCustom.Student();
            student.setStudentname(name);
            list.add(student);
        }
        custom.setStudentList(list);
        return custom;
    }

    @Test
    public void storedContactsComeBackWithTheirStudentsAndTheOldestGoesPastFive() {
        // The business id is set before the manager is used, since the stored contacts belong to
        // the current organisation.
        App.setBusinessId("b1");
        SearchCustomDBManager manager = new SearchCustomDBManager(RuntimeEnvironment.getApplication());
        manager.addSearchCustom(Arrays.asList(custom(1, "Amy"), custom(2, "Ben", "Cat")));
        // Adding c2 a second time must not duplicate it: two contacts remain.
        manager.addSearchCustom(custom(2, "Ben", "Cat"));

        List<SearchCustom> stored = manager.listCustomBean();
        assertEquals(2, stored.size());
        // The list comes back oldest first, so index 1 is c2.
        SearchCustom second = stored.get(1);
        assertEquals("c2", second.getCustomid());
        assertEquals("parent 2", second.getCustomname());
        assertEquals("13800000002", second.getMobileno());
        assertEquals(2, second.getStudentList().size());
        assertEquals("Cat", second.getStudentList().get(1).getStudentname());

        // Four more contacts make six in all; the count must stay at five, with c1, the oldest,
        // dropped, which leaves c2 first.
        for (int i = 3; i <= 6; i++) {
            manager.addSearchCustom(custom(i));
        }
        assertEquals(5, manager.count());
        assertEquals("c2", manager.listCustomBean().get(0).getCustomid());
    }
}
