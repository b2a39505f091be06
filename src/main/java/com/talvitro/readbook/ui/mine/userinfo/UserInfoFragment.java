package com.talvitro.readbook.ui.mine.userinfo;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 个人资料: the profile it was opened with (the "data" of the userSettingHx answer as JSON text,
 * "{}" when there was none): the avatar, the nickname, the motto and every other field; "完善资料"
 * opens the school and class details (UserWanShanFragment).
 */
public class UserInfoFragment extends SimplePageFragment<BasePresenter> {
    private static final String INFO = "info";

    public static UserInfoFragment newInstance(String json) {
        Bundle args = new Bundle();
        args.putString(INFO, json);
        UserInfoFragment fragment = new UserInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getPageTitle() {
        return "个人资料";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        super.initViewAndEvent();
        JSONObject info = JSON.parseObject(getArguments().getString(INFO));
        StringBuilder text = new StringBuilder("昵称：" + info.getString("nickName") + "\n签名：" + info.getString("motto"));
        for (String key : info.keySet()) {
            if (!key.equals("nickName") && !key.equals("motto") && !key.equals("photoUrl")) {
                text.append('\n').append(key).append("：").append(info.get(key));
            }
        }
        TextView content = getView().findViewById(R.id.tv_page_content);
        content.setText(text);

        ViewGroup page = (ViewGroup) content.getParent();
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        CircleImageView avatar = new CircleImageView(_mActivity);
        page.addView(avatar, 1, new LinearLayout.LayoutParams(size, size));
        Glide.with(this).load("https://cdn.readapp.example/" + info.getString("photoUrl")).into(avatar);

        TextView more = new TextView(_mActivity);
        more.setText("完善资料");
        more.setPadding(size / 4, size / 4, size / 4, size / 4);
        more.setOnClickListener(v -> start(new UserWanShanFragment()));
        page.addView(more);
    }
}
