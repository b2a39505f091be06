/*
 * Fetches a list of background images from the server, builds one BxqShareItemFragment card per
 * image in a ViewPager, and lets the user save the card currently shown or share it as a bitmap.
 * initViewAndEvent reads bjName and bjBh from the arguments, then loadData posts a request tagged
 * with this fragment. On status 0, initVp fills the shared fragments list and attaches
 * MainPagerAdapter, which reads that same list through a weak reference. The click handlers index
 * fragments by the pager's current item, so they only act after initVp has filled the list.
 * onDestroyView cancels requests carrying this tag and clears the picture cache directory.
 */
package com.talvitro.readbook.ui.smoment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.bean.DataListResponse;
import com.talvitro.readbook.ui.smoment.bean.BxqFmBean;
import com.talvitro.readbook.util.GsonCallback;
import com.talvitro.readbook.util.ImageUtil;
import com.talvitro.readbook.util.PreferenceUtils;
import com.talvitro.readbook.widget.adapter.BannerTransformer;
import com.common.util.SizeUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lxj.xpopup.util.XPermission;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：班级分享
 */
public class BxqShareFragment extends BaseFragment {

    /**
     * tv_title and viewPager are assigned by BxqShareFragment_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Copied from the arguments in initViewAndEvent and forwarded into every card's bundle; null
     * if the caller's bundle lacked the key.
     */
    private String bjName;
    private String bjBh;

    /**
     * Cards in server order; the adapter takes both its count and its items from this list, so
     * list index i is pager position i. Only initVp adds to it.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * The bundle is expected to carry "bjName" and "bjBh" strings, read in initViewAndEvent.
     */
    public static BxqShareFragment newInstance(Bundle bundle) {
        BxqShareFragment fragment = new BxqShareFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.iv_download)
    void clickDownload() {
        // The save runs only in onGranted, after the storage permission group is granted; a
        // refusal just shows a warning toast.
        XPermission.create(getContext(), "android.permission-group.STORAGE")
                .callback(new XPermission.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        // With no card loaded (the list failed or was empty) nothing is saved.
                        if (fragments.isEmpty()) return;
                        int currentItem = viewPager.getCurrentItem();
                        // initVp only ever adds BxqShareItemFragment instances, so the cast holds;
                        // getViewBitmap renders that card's content layout.
                        BxqShareItemFragment fragment = (BxqShareItemFragment) fragments.get(currentItem);
                        Bitmap viewBitmap = fragment.getViewBitmap();
                        // The application context is passed so the save does not depend on the
                        // activity.
                        ImageUtil.saveImageToGallery(_mActivity.getApplicationContext(), viewBitmap);
                        RxToast.success("成功保存到相册！");
                    }

                    @Override
                    public void onDenied() {
                        RxToast.warning("没有保存权限，保存功能无法使用！");
                    }
                }).request();
    }

    @OnClick(R.id.iv_wx)
    void clickwx() {
        // viewPager is set to null by unbind; a click arriving after that, or before any card has
        // loaded, shares nothing.
        if (viewPager != null && !fragments.isEmpty()) {
            int currentItem = viewPager.getCurrentItem();
            BxqShareItemFragment fragment = (BxqShareItemFragment) fragments.get(currentItem);
            Bitmap viewBitmap = fragment.getViewBitmap();
            // The WEIXIN platform receives the card bitmap wrapped as a UMImage; clickpyq and
            // clicksc repeat this with another platform.
            new ShareAction(_mActivity)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(new UMImage(_mActivity, viewBitmap))
                    .share();
        }
    }

    /**
     * Same as clickwx, but shares to WEIXIN_CIRCLE.
     */
    @OnClick(R.id.iv_pyq)
    void clickpyq() {
        if (viewPager != null && !fragments.isEmpty()) {
            int currentItem = viewPager.getCurrentItem();
            BxqShareItemFragment fragment = (BxqShareItemFragment) fragments.get(currentItem);
            Bitmap viewBitmap = fragment.getViewBitmap();
            new ShareAction(_mActivity)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(new UMImage(_mActivity, viewBitmap))
                    .share();
        }
    }

    /**
     * Same as clickwx, but shares to WEIXIN_FAVORITE.
     */
    @OnClick(R.id.iv_sc)
    void clicksc() {
        if (viewPager != null && !fragments.isEmpty()) {
            int currentItem = viewPager.getCurrentItem();
            BxqShareItemFragment fragment = (BxqShareItemFragment) fragments.get(currentItem);
            Bitmap viewBitmap = fragment.getViewBitmap();
            new ShareAction(_mActivity)
                    .setPlatform(SHARE_MEDIA.WEIXIN_FAVORITE)
                    .withMedia(new UMImage(_mActivity, viewBitmap))
                    .share();
        }
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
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

        // getArguments() is null unless a bundle was set, so the fragment must be created through
        // newInstance with a bundle or this line throws.
        bjName = getArguments().getString("bjName");
        bjBh = getArguments().getString("bjBh");

        tv_title.setText("班级邀请");

        // Runs once per initViewAndEvent; the pager stays empty until the response arrives.
        loadData();
    }

    private void loadData() {
        JSONObject object = new JSONObject();
        // The request body is {"type":1}.
        object.put("type", 1);

        OkGo.<DataListResponse<BxqFmBean>>post("https://api.school.example/classRing/getClassRingImg")
                .tag(this)
                .upJson(object.toJSONString())
                .execute(new GsonCallback<DataListResponse<BxqFmBean>>() {
                    @Override
                    public void onSuccess(Response<DataListResponse<BxqFmBean>> response) {
                        // A missing response or body is dropped without a toast, which leaves the
                        // pager empty.
                        if (response == null || response.body() == null) {
                            return;
                        }
                        // Status 0 means success; any other status shows the server's message, or
                        // a fixed network-error toast when the message is null.
                        if (response.body().getStatus() == 0) {
                            initVp(response.body().getData());
                        } else {
                            if (response.body().getMsg() != null) {
                                RxToast.error(response.body().getMsg());
                            } else {
                                RxToast.error("网络连接中断，请稍后重试");
                            }
                        }
                    }
                });
    }

    private void initVp(List<BxqFmBean> datas) {
        // The real name is preferred; when it is null or empty the account user name is used
        // instead.
        String userName = "";
        if (RxDataTool.isNullString(PreferenceUtils.getRealName())) {
            userName = PreferenceUtils.getUserName();
        } else {
            userName = PreferenceUtils.getRealName();
        }
        String userImg = PreferenceUtils.getUserAvatar();

        int size = datas.size();
        // Every card gets the same class and user values and its own imgUrl; for example, three
        // items give three cards that differ only in background.
        for (int i = 0; i < size; i++) {
            Bundle bundle = new Bundle();
            bundle.putString("bjName", bjName);
            bundle.putString("bjBh", bjBh);
            bundle.putString("userName", userName);
            bundle.putString("userImg", userImg);
            bundle.putString("imgUrl", datas.get(i).getImg());

            BxqShareItemFragment itemFragment = BxqShareItemFragment.newInstance(bundle);

            fragments.add(itemFragment);
        }

        // The static adapter holds this fragment only weakly; getCount and getItem dereference it
        // on each call.
        WeakReference<BxqShareFragment> reference = new WeakReference<>(this);

        MainPagerAdapter adapter = new MainPagerAdapter(getChildFragmentManager(), reference, userName, userImg, bjName, bjBh);

        // 30 dp is converted to pixels and used as the gap between pages.
        viewPager.setPageMargin(SizeUtil.dp2px(30));
        //设置预加载
        viewPager.setOffscreenPageLimit(3);
        // The adapter is attached only after the list is filled, so its first getCount already
        // sees every card.
        viewPager.setAdapter(adapter);

        BannerTransformer transformer = new BannerTransformer();
        //设置切换动画
        viewPager.setPageTransformer(false, transformer);
    }

    @Override
    public void onDestroyView() {
        // Cancelling before super keeps a late response from reaching views that unbind is about
        // to null.
        OkGo.getInstance().cancelTag(this);
        // Clears the picture library's whole cache directory on each teardown.
        PictureFileUtils.deleteAllCacheDirFile(_mActivity.getApplicationContext());
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bxq_share;
    }

    /**
     * Does not create pages itself: getItem returns the prebuilt cards from the outer fragment's
     * list, and getPageTitle returns null, so pages have no titles.
     */
    private static class MainPagerAdapter extends FragmentStatePagerAdapter {

        WeakReference<BxqShareFragment> reference;

        String userName;
        String userImg;
        String bjName;
        String bjBh;

        MainPagerAdapter(FragmentManager fm,
                         WeakReference<BxqShareFragment> reference,
                         String userName,
                         String userImg,
                         String bjName,
                         String bjBh) {
            super(fm);
            this.reference = reference;
            this.bjBh = bjBh;
            this.userName = userName;
            this.userImg = userImg;
            this.bjName = bjName;
        }

        @Override
        public int getCount() {
            // Read at call time, so the count tracks the current size of the list.
            return reference.get().fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }

        @Override
        public Fragment getItem(int position) {
            return reference.get().fragments.get(position);
        }

    }
}
