/*
 * Contact screen. Two rows open the phone dialer with a fixed number filled in, and two open a web
 * page in ActivityWebView under a shared title. Back pops the fragment. When its view is
 * destroyed, it records RESULT_OK with no data for the fragment that started it.
 */
package com.talvitro.readbook.ui.mine.setting;

import android.content.Intent;
import android.net.Uri;

import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.tamsiree.rxui.activity.ActivityWebView;

public class LianXiFragment extends BaseFragment {
    @OnClick(R.id.tv_hz)
    void clickHz(){
        // ACTION_DIAL only fills the number into the dialer, and the user still places the call.
        // NEW_TASK lets the dialer run in its own task.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:100-0000-0000"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.tv_dh)
    void clickDh(){
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.tv_tk)
    void clickTk(){
        // ActivityWebView takes the page address from the "URL" extra and the heading from the
        // "title" extra. clickZc uses the same keys with a different page.
        Intent intent = new Intent(_mActivity,ActivityWebView.class);
        intent.putExtra("URL", "https://m.app-site.example/#/tian_user");
        intent.putExtra("title", "示例学堂");
        startActivity(intent);
    }

    @OnClick(R.id.tv_zc)
    void clickZc(){
        Intent intent = new Intent(_mActivity,ActivityWebView.class);
        intent.putExtra("URL", "https://m.app-site.example/#/tian_privacy");
        intent.putExtra("title", "示例学堂");
        startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    void clickBack(){
        pop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_lx;
    }

    @Override
    protected void initInject() {
App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {



    }


    @Override
    public void onDestroyView() {
        // Records the result before the base class tears down the view. The returned bundle is
        // null, so a receiver can rely only on the result code.
        setFragmentResult(RESULT_OK,null);
        super.onDestroyView();
    }

}
