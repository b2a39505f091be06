/*
 * Runs the saved-account store through one sequence: it adds two accounts, lists and searches
 * them, re-adds one phone to check that the row is updated, deletes one, and finally clears the
 * store.
 */
package com.rennedex.storytelling.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvitro.readbook.ui.login.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DaoLitepalTest {

    @Test
    public void savedAccountsAreAddedFoundUpdatedAndDeleted() {
        DaoLitepal dao = DaoLitepal.INSTANCE;
        // Each add is expected to report success.
        assertTrue(dao.addUserInfo("13800001111", new UserBean(1, "13800001111", "pw1", "a.png")));
        assertTrue(dao.addUserInfo("13900002222", new UserBean(2, "13900002222", "pw2", "b.png")));

        // A null keyword lists every saved account.
        List<UserBean> all = dao.getAllUserInfo(null);
        assertEquals(2, all.size());
        assertEquals("13900002222", all.get(0).getPhone()); // newest first

        // The keyword matches part of a phone number: 13800001111 contains "0001" but 13900002222
        // does not, so exactly one row is found.
        List<UserBean> found = dao.getAllUserInfo("0001");
        assertEquals(1, found.size());
        assertEquals("13800001111", found.get(0).getPhone());

        // Same phone again: the row is updated, not duplicated.
        dao.addUserInfo("13800001111", new UserBean(1, "13800001111", "newpass", "a.png"));
        all = dao.getAllUserInfo(null);
        assertEquals(2, all.size());
        // Searching with the full phone number returns the updated row, which now holds the new
        // password.
        assertEquals("newpass", dao.getAllUserInfo("13800001111").get(0).getPass());

        dao.deleteUserInfo("13900002222");
        assertEquals(1, dao.getAllUserInfo(null).size());

        // After clearing, the unfiltered list must come back empty.
        dao.clearAllUser();
        assertTrue(dao.getAllUserInfo(null).isEmpty());
    }
}
