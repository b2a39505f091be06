/*
 * Tests the province, city and district picker dialog through the WanShanEvent it posts on
 * EventBus. The test instance subscribes around each test, so onEvent keeps the last posted event
 * in picked, which stays null if nothing is posted. openPicker shows the dialog over a signed-in
 * main screen and hands it the provinces built from the backend's regions table. pick lays the
 * dialog out until a row with the given name appears and clicks it, and tv_commit confirms the
 * choice.
 */
package com.talvitro.readbook.ui.mine.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.AppTestCase;
import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.mine.AreaBean;
import com.talvitro.readbook.model.event.WanShanEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AreaFragmentTest extends AppTestCase {

    /**
     * Last event received during the current test; null until one is posted.
     */
    private WanShanEvent picked;

    @Subscribe
    public void onEvent(WanShanEvent event) {
        picked = event;
    }

    @Before
    public void listen() {
        // Registering before and unregistering after each test limits picked to events posted
        // while this test runs.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    /** Shows the picker over the main screen with the provinces (the country's regions), as its opener would. */
    private static View openPicker() {
        AreaFragment area = new AreaFragment();
        area.show(signIn().getSupportFragmentManager(), "area");
        shadowOf(Looper.getMainLooper()).idle();
        List<AreaBean> provinces = new ArrayList<>();
        for (Object o : server.table("regions")) {
            JSONObject region = (JSONObject) o;
            // Only regions with pid 1 are passed in as provinces; cities and districts are not
            // given here, so the picker must fetch them after a province is picked.
            if (region.getIntValue("pid") == 1) {
                AreaBean bean = new AreaBean();
                bean.setId(region.getIntValue("id"));
                bean.setName(region.getString("name"));
                provinces.add(bean);
            }
        }
        area.setData(provinces, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The decor view covers the whole dialog window, so row searches see every list in it.
        return area.getDialog().getWindow().getDecorView();
    }

    private static TextView row(View root, String name) {
        // Depth-first search returning the first TextView whose text equals name, or null when
        // none does.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(name)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = row(((ViewGroup) root).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void pick(View root, String name) {
        waitFor(() -> {
            // A 1080 by 1920 layout pass on every poll lets the lists add rows for data that
            // arrives while waiting.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return row(root, name) != null;
        });
        row(root, name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickingProvinceCityAndDistrictPostsTheRegion() {
        View picker = openPicker();
        pick(picker, "北京市");
        assertEquals(View.VISIBLE, picker.findViewById(R.id.shi_index).getVisibility());
        pick(picker, "北京城区");
        assertEquals(View.VISIBLE, picker.findViewById(R.id.qu_index).getVisibility());
        pick(picker, "朝阳区");
        picker.findViewById(R.id.tv_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Type 0 and quId 110105, the regions table's id for that district, come from a full
        // province, city and district choice.
        assertEquals(0, picked.getType());
        assertEquals("北京市/北京城区/朝阳区", picked.getSheng() + "/" + picked.getShi() + "/" + picked.getQu());
        assertEquals(110105, picked.getQuId());
    }

    @Test
    public void confirmingWithoutAFullRegionIsRefused() {
        View picker = openPicker();
        // Only a province is chosen, so confirming shows a toast and posts nothing, leaving picked
        // null.
        pick(picker, "广东省");
        picker.findViewById(R.id.tv_commit).performClick();
        assertEquals("请选择省市区!", ShadowToast.getTextOfLatestToast());
        assertNull(picked);
    }
}
