package com.talvitro.readbook.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talvitro.readbook.AppTestCase;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.mine.MineFragment;
import com.talvitro.readbook.ui.pdf.PdfDetailFragment;
import com.talvitro.readbook.ui.questionbank.QuestBankFragment;
import com.talvitro.readbook.ui.smoment.SMomHomeFragment;
import com.talvitro.readbook.widget.bottombar.BottomBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest extends AppTestCase {

    @Test
    public void signedInLauncherShowsFiveTabsAndEachTabItsScreen() {
        MainActivity main = signIn();
        MainFragment mainFragment = main.findFragment(MainFragment.class);
        assertTrue(mainFragment.isVisible());

        BottomBar bar = main.findViewById(R.id.entrance_bar);
        List<String> titles = new ArrayList<>();
        collectTexts(bar, titles);
        assertEquals(java.util.Arrays.asList(main.getResources().getStringArray(R.array.main_sections)), titles);
        assertEquals(5, titles.size());

        Class<?>[] screens = {SMomHomeFragment.class, QuestBankFragment.class, PdfDetailFragment.class,
                PdfDetailFragment.class, MineFragment.class};
        for (int i = 0; i < 5; i++) {
            bar.getChildAt(i).performClick();
            waitFor(() -> true);
            Fragment shown = null;
            for (Fragment f : mainFragment.getChildFragmentManager().getFragments()) {
                if (f.isVisible()) shown = f;
            }
            assertEquals(screens[i], shown.getClass());
        }
    }

    private static void collectTexts(View v, List<String> into) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) into.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), into);
        }
    }
}
