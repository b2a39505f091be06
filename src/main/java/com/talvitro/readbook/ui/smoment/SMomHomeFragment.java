package com.talvitro.readbook.ui.smoment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.main.MainFragment;

/**
 * First tab of the main screen (班级圈). It holds the class list (SMomBjFragment) and the
 * publish list (SMomFbFragment) as its children, one shown at a time, so that their rows reach
 * MainFragment as their grandparent and open their screens from there. A teacher also gets the
 * publish list's tab and the actions to create a class and to publish homework (from a template).
 */
public class SMomHomeFragment extends BaseFragment {

    private SMomBjFragment bjFragment;
    private SMomFbFragment fbFragment;
    private TextView tvTabBj;
    private TextView tvTabFb;
    private View tvCreate;
    private View tvPublish;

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
        tvCreate = getView().findViewById(R.id.tv_smom_create);
        tvPublish = getView().findViewById(R.id.tv_smom_publish);
        setTeacher(false);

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
        tvCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "0" creates; the class card's edit passes "1" with the class's values.
                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                ((MainFragment) getParentFragment()).startForResult(CreateBjFragment.newInstance(bundle), 2);
            }
        });
        tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainFragment) getParentFragment()).startForResult(new BxqMbFragment(), 3);
            }
        });
    }

    /** After a change: request code 3 (a publication) touches 我的发布, 1 and 2 (a class) 我的班级. */
    public void reload(int requestCode) {
        if (requestCode == 3) {
            fbFragment.loadData();
        } else {
            bjFragment.loadData();
        }
    }

    /** Shown to teachers only; SMomBjFragment tells once it knows the user's identity. */
    void setTeacher(boolean teacher) {
        int visibility = teacher ? View.VISIBLE : View.GONE;
        tvTabFb.setVisibility(visibility);
        tvCreate.setVisibility(visibility);
        tvPublish.setVisibility(visibility);
    }

    private void selectTab(TextView selected, TextView other) {
        selected.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        selected.setTypeface(Typeface.DEFAULT_BOLD);
        other.setTextColor(ContextCompat.getColor(mContext, R.color.base_999999));
        other.setTypeface(Typeface.DEFAULT);
    }
}
