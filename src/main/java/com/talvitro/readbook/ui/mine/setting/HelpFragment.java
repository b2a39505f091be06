/*
 * Shows a help page of three questions. initViewAndEvent fills each heading and answer from string
 * resources and hides all three answers. Each heading's click handler calls toggle on its own
 * answer, so the answers open and close independently, and the back button pops the page.
 */
package com.talvitro.readbook.ui.mine.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;

/**
 * Help: three questions, each a heading that opens or closes its answer below it.
 */
public class HelpFragment extends BaseFragment {
    @BindView(R.id.tv_he_ls)
    TextView tv_he_ls;
    @BindView(R.id.tv_ls)
    TextView tv_ls;
    @BindView(R.id.tv_he_hf)
    TextView tv_he_hf;
    @BindView(R.id.tv_hf)
    TextView tv_hf;
    @BindView(R.id.tv_he_zb)
    TextView tv_he_zb;
    @BindView(R.id.tv_zb)
    TextView tv_zb;

    /**
     * Each heading toggles only its own answer; opening one does not close the others.
     */
    @OnClick(R.id.tv_he_ls)
    void clickLs() {
        toggle(tv_ls);
    }

    @OnClick(R.id.tv_he_hf)
    void clickHf() {
        toggle(tv_hf);
    }

    @OnClick(R.id.tv_he_zb)
    void clickZb() {
        toggle(tv_zb);
    }

    /**
     * pop() leaves this page and returns to the one below it.
     */
    @OnClick(R.id.iv_back)
    void clickBack() {
        pop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_help;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        tv_he_ls.setText(R.string.help_ls_title);
        tv_ls.setText(R.string.help_ls_content);
        tv_he_hf.setText(R.string.help_hf_title);
        tv_hf.setText(R.string.help_hf_content);
        tv_he_zb.setText(R.string.help_zb_title);
        tv_zb.setText(R.string.help_zb_content);
        // Every answer starts closed.
        tv_ls.setVisibility(View.GONE);
        tv_hf.setVisibility(View.GONE);
        tv_zb.setVisibility(View.GONE);
    }

    private void toggle(TextView answer) {
        // VISIBLE becomes GONE and any other state becomes VISIBLE. GONE removes the closed answer
        // from the layout, so the headings below it move up.
        answer.setVisibility(answer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
