/*
 * Renders one share card from the strings in its arguments: a background image and an avatar
 * loaded with Glide, a QR code of a link built from bjBh, and three texts. loadData fills the
 * views once, during initViewAndEvent. The parent BxqShareFragment then calls getViewBitmap to
 * capture the whole card for saving or sharing. onDestroyView cancels requests tagged with this
 * fragment and clears the picture cache.
 */
package com.talvitro.readbook.ui.smoment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.util.ScreenshotUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxfeature.tool.RxQRCode;

import de.hdodenhof.circleimageview.CircleImageView;

public class BxqShareItemFragment extends BaseFragment {

    /**
     * The root of the card; getViewBitmap captures this view and all of its children.
     */
    @BindView(R.id.cl_content)
    ConstraintLayout cl_content;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    @BindView(R.id.cv_avatar)
    CircleImageView cv_avatar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_bh)
    TextView tv_bh;

    /**
     * BxqShareFragment.initVp supplies "userName", "userImg", "bjBh", "bjName" and "imgUrl" in the
     * bundle.
     */
    public static BxqShareItemFragment newInstance(Bundle bundle) {
        BxqShareItemFragment fragment = new BxqShareItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        loadData();
    }

    /**
     * Captures whatever is drawn at call time, so images that Glide has not finished loading are
     * missing from the bitmap.
     */
    Bitmap getViewBitmap() {
        return ScreenshotUtil.getBitmapByView(_mActivity, cl_content);
    }

    private void loadData() {
        // A missing key gives null, which the string concatenations below turn into the text
        // "null".
        String userName = getArguments().getString("userName");
        String userImg = getArguments().getString("userImg");
        String bjBh = getArguments().getString("bjBh");
        String bjName = getArguments().getString("bjName");
        String imgUrl = getArguments().getString("imgUrl");

        // imgUrl is a relative path appended to the asset host; the image is center-cropped, and
        // bg000 is shown if loading fails.
        Glide.with(mContext)
                .load("https://assets.school.example/" + imgUrl)
                .apply(RequestOptions.centerCropTransform().error(R.drawable.bg000))
                .into(iv_bg);
        // Binding Glide to the view ties the avatar request to that view's lifetime.
        Glide.with(cv_avatar)
                .load("https://assets.school.example/" + userImg)
                .into(cv_avatar);
        String qrContent = "https://www.school.example/#/openApp?id=" + bjBh + "&type=10";
        // The QR code is drawn black on white with a 600-pixel side.
        new RxQRCode.Builder(qrContent).backColor(Color.WHITE).codeColor(Color.BLACK).codeSide(600).into(iv_scan);

        tv_title.setText(userName + "邀请你加入");
        tv_name.setText(bjName);
        tv_bh.setText("班级编号" + bjBh);
    }

    @Override
    public void onDestroyView() {
        OkGo.getInstance().cancelTag(this);
        // Clears the picture cache directory, as the parent does, so it runs again for each card
        // torn down.
        PictureFileUtils.deleteAllCacheDirFile(_mActivity.getApplicationContext());
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_bxq_share;
    }
}
