package com.talvitro.readbook.ui;


import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.AppTest;
import com.talvitro.readbook.R;
import com.talvitro.readbook.AppTestCase;
import com.talvitro.readbook.ui.main.MainActivity;
import com.talvitro.readbook.ui.main.MainFragment;


import me.yokeyword.fragmentation.SupportFragment;

/** Helpers for the screens that are started as the main screen's child (issue 16's screens). */
public abstract class MainChildScreens extends AppTestCase {

    /**
     * Starts the screen as MainFragment's child (in its tab container, over the tab shown), the
     * way these screens expect to be hosted, and returns it once its view is up.
     */
    protected static <T extends SupportFragment> T startFromMain(MainActivity main, T screen) {
        MainFragment mainFragment = main.findFragment(MainFragment.class);
        SupportFragment shown = null;
        for (androidx.fragment.app.Fragment f : mainFragment.getChildFragmentManager().getFragments()) {
            if (f.isVisible()) shown = (SupportFragment) f;
        }
        mainFragment.loadRootFragment(R.id.main_container, screen);
        mainFragment.showHideFragment(screen, shown);
        waitFor(() -> screen.getView() != null);
        return screen;
    }

    /** The texts on screen under the view. */
    protected static java.util.List<String> texts(View root) {
        return AppTest.texts(root);
    }

    /** The shown text view with exactly this text, or null. */
    protected static TextView textView(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view showing the text; inside a list, the row that holds it. */
    protected static void tap(View root, String text) {
        waitFor(() -> textView(root, text) != null);
        View v = textView(root, text);
        while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView) && !v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        AppTestCase.waitFor(() -> true);
    }
}
