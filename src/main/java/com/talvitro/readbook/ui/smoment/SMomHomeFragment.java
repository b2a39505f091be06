package com.talvitro.readbook.ui.smoment;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;

/**
 * First tab of the main screen (班级圈). It holds the class list (SMomBjFragment) and the
 * publish list (SMomFbFragment) as its children, one shown at a time, so that their rows reach
 * MainFragment as their grandparent and open their screens from there.
 */
public class SMomHomeFragment extends BaseFragment {

    private SMomBjFragment bjFragment;
    private SMomFbFragment fbFragment;
    private TextView tvTabBj;
    private TextView tvTabFb;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_smom_home;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        tvTabBj = getView().findViewById(R.id.tv_smom_tab_bj);
        tvTabFb = getView().findViewById(R.id.tv_smom_tab_fb);

        bjFragment = new SMomBjFragment();
        fbFragment = new SMomFbFragment();
        loadMultipleRootFragment(R.id.fl_smom_container, 0, bjFragment, fbFragment);
        selectTab(tvTabBj, tvTabFb);

        tvTabBj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHideFragment(bjFragment, fbFragment);
                selectTab(tvTabBj, tvTabFb);
            }
        });
        tvTabFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHideFragment(fbFragment, bjFragment);
                selectTab(tvTabFb, tvTabBj);
            }
        });
    }

    private void selectTab(TextView selected, TextView other) {
        selected.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        selected.setTypeface(Typeface.DEFAULT_BOLD);
        other.setTextColor(ContextCompat.getColor(mContext, R.color.base_999999));
        other.setTypeface(Typeface.DEFAULT);
    }
}
