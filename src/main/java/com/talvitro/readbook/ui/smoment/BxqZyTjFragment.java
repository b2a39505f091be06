/*
 * Shows a homework's submissions as two BxqZyTjItemFragment tabs, both built from the same
 * arguments plus state "1" or "0". They are loaded as siblings in fl_zy_tj with the submitted list
 * visible, and the tab labels swap which one is shown and bold. A submitted row calls
 * openSubmission, which starts BxqZyPyFragment for result under request code 1. onFragmentResult
 * then reloads only the submitted list and passes RESULT_OK upward.
 */
package com.talvitro.readbook.ui.smoment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;

/**
 * The submissions of one homework, opened with issueId, classId and sfType: the students who
 * submitted (a row opens the submission to remark on) and those who did not, one tab each. A
 * remark written there reloads both lists and is reported back.
 */
public class BxqZyTjFragment extends BaseFragment {

    /**
     * Kept so that the tab clicks and onFragmentResult reach the same instances that
     * initViewAndEvent loaded.
     */
    private BxqZyTjItemFragment submitted;
    private BxqZyTjItemFragment notSubmitted;

    public static BxqZyTjFragment newInstance(Bundle bundle) {
        BxqZyTjFragment fragment = new BxqZyTjFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bxq_zy_tj;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        getView().findViewById(R.id.iv_back).setOnClickListener(v -> pop());
        TextView tvYes = getView().findViewById(R.id.tv_zy_tj_yes);
        TextView tvNo = getView().findViewById(R.id.tv_zy_tj_no);
        // Both tabs get the same issueId, classId and sfType; only state differs, and the item
        // fragment sends it to the server.
        submitted = BxqZyTjItemFragment.newInstance(getArguments(), "1");
        notSubmitted = BxqZyTjItemFragment.newInstance(getArguments(), "0");
        // Show position 0 makes the submitted list the visible one; notSubmitted is added hidden.
        loadMultipleRootFragment(R.id.fl_zy_tj, 0, submitted, notSubmitted);
        selectTab(tvYes, tvNo);
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showHideFragment takes the fragment to show first and the one to hide second.
                showHideFragment(submitted, notSubmitted);
                selectTab(tvYes, tvNo);
            }
        });
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHideFragment(notSubmitted, submitted);
                selectTab(tvNo, tvYes);
            }
        });
    }

    /**
     * The bold typeface is the only mark of the current tab.
     */
    private void selectTab(TextView selected, TextView other) {
        selected.setTypeface(Typeface.DEFAULT_BOLD);
        other.setTypeface(Typeface.DEFAULT);
    }

    /** Opens one student's submission (type 0: the teacher's remark). */
    void openSubmission(String userId, String userName) {
        Bundle bundle = new Bundle();
        bundle.putString("classId", getArguments().getString("classId"));
        bundle.putString("issueId", getArguments().getString("issueId"));
        bundle.putInt("type", 0);
        bundle.putString("userId", userId);
        bundle.putString("titleName", userName);
        // Request code 1 is the one onFragmentResult matches.
        startForResult(BxqZyPyFragment.newInstance(bundle), 1);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Any other outcome, such as leaving without saving, leaves both lists untouched.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Only the submitted list is reloaded, since a remark changes its 待批阅/已批阅 text.
            submitted.loadData();
            setFragmentResult(RESULT_OK, null);
        }
    }
}
