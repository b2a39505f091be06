/*
 * Checks, through the real screens, that after signing in the first tab shows only the classes
 * that the backend's records give the user. It also checks that the start-of-day statistic the app
 * sends is stored under that user. texts is shared with other tests for reading what is on screen.
 */
package com.talvitro.readbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest extends AppTestCase {

    @Test
    public void requestsGoToTheStandInWithTheUsersTokenAndAreAnsweredFromItsRecords() {
        MainActivity main = signIn();
        // The first tab lists the classes the signed-in user belongs to, from the seed data.
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("初二(3)班"));
        // A class that exists in the data but does not belong to this user must not be shown.
        assertFalse(texts(main.getWindow().getDecorView()).contains("初二(5)班"));
        // The start-of-day statistic reached the server under the signed-in user.
        waitFor(() -> !server.table("statistics").isEmpty());
        // Reads the first recorded statistic row.
        JSONObject stat = server.table("statistics").getJSONObject(0);
        // The type is compared as a string, and the user id as a long.
        assertEquals("1", stat.getString("statisticsType"));
        assertEquals(1001L, stat.getLongValue("userId"));
    }

    /**
     * Returns the texts of every visible TextView under v, in depth-first order (a parent's text
     * comes before its children's).
     */
    public static List<String> texts(View v) {
        List<String> into = new ArrayList<>();
        collect(v, into);
        return into;
    }

    private static void collect(View v, List<String> into) {
        // A view that is not VISIBLE hides its whole subtree, even children that are themselves
        // visible.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) into.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), into);
        }
    }
}
