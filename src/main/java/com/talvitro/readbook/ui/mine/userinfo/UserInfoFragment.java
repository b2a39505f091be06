/*
 * Edits the user's profile. initViewAndEvent fills the fields from the JSON passed to newInstance,
 * and every change goes through save, which sends only the fields being changed. On success, save
 * reloads the avatar if a new one was set and posts an InFoChanfeEvent whose unchanged fields are
 * null. A new avatar needs two requests in order: the upload, whose data is the stored path, then
 * the profile save with that path.
 */
package com.talvitro.readbook.ui.mine.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.lzy.okgo.OkGo;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.event.InFoChanfeEvent;
import com.talvitro.readbook.util.GlideEngine;
import com.talvitro.readbook.util.UrlUtils;
import com.tamsiree.rxkit.view.RxToast;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * 个人资料: the profile it was opened with (the "data" of the userSettingHx answer as JSON text,
 * "{}" when there was none). The nickname and the motto are saved with userSetting; tapping the
 * avatar picks a picture, uploads it and saves its path. Each saved change posts InFoChanfeEvent.
 * "完善资料" opens the school and class details (UserWanShanFragment).
 */
public class UserInfoFragment extends BaseFragment {
    /**
     * Argument key under which newInstance stores the profile JSON text.
     */
    private static final String INFO = "info";

    private EditText etName;
    private EditText etSign;
    private ImageView ivAvatar;

    public static UserInfoFragment newInstance(String json) {
        Bundle args = new Bundle();
        args.putString(INFO, json);
        UserInfoFragment fragment = new UserInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_info;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        titled("个人资料");
        // The argument must be JSON object text; with "{}" every getString returns null, and
        // setText shows null as an empty field.
        JSONObject info = JSON.parseObject(getArguments().getString(INFO));
        etName = getView().findViewById(R.id.et_name);
        etName.setText(info.getString("nickName"));
        etSign = getView().findViewById(R.id.et_sign);
        etSign.setText(info.getString("motto"));
        ivAvatar = getView().findViewById(R.id.cv_avatar);
        showAvatar(info.getString("photoUrl"));
        // One image from the gallery, with no camera and no preview; the pick comes back through
        // onActivityResult under CHOOSE_REQUEST.
        ivAvatar.setOnClickListener(v -> PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(new GlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false)
                .isPreviewImage(false)
                .isSingleDirectReturn(true)
                .forResult(PictureConfig.CHOOSE_REQUEST));
        getView().findViewById(R.id.tv_action).setOnClickListener(v -> saveText());
        getView().findViewById(R.id.tv_more).setOnClickListener(v -> start(new UserWanShanFragment()));
    }

    private void showAvatar(String photoUrl) {
        // Stored photo paths are relative and the fixed base address is prepended here, so the
        // path passed in must be the one the upload returned.
        Glide.with(ivAvatar).load("https://cdn.readapp.example/" + photoUrl).into(ivAvatar);
    }

    private void saveText() {
        String name = etName.getText().toString().trim();
        String motto = etSign.getText().toString().trim();
        // Only the nickname is required; a motto that trims to nothing is sent as an empty string.
        // A nickname of only spaces also counts as empty.
        if (name.isEmpty()) {
            RxToast.warning("请输入昵称");
            return;
        }
        JSONObject params = new JSONObject();
        params.put("nickName", name);
        params.put("motto", motto);
        // The null image URL keeps save from reloading the avatar and tells receivers the picture
        // is unchanged.
        save(params, new InFoChanfeEvent(null, name, motto));
    }

    /** The picked picture is uploaded, then its path is saved as the avatar. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks return here without uploading anything.
        if (requestCode != PictureConfig.CHOOSE_REQUEST || resultCode != Activity.RESULT_OK) {
            return;
        }
        // In single direct-return mode the result list holds the one picked image; its real path
        // gives a File that can be posted as the form field "file".
        File picture = new File(PictureSelector.obtainMultipleResult(data).get(0).getRealPath());
        // The upload's data field is taken as the stored path, and only photoUrl is then sent in
        // the profile save.
        send(OkGo.<String>post(UrlUtils.URL_AVA_UPLOAD).params("file", picture), upload -> {
            String photoUrl = upload.getString("data");
            JSONObject params = new JSONObject();
            params.put("photoUrl", photoUrl);
            save(params, new InFoChanfeEvent(photoUrl, null, null));
        });
    }

    /** Saves the profile fields with userSetting and, once saved, posts the change. */
    private void save(JSONObject params, InFoChanfeEvent changed) {
        // The result body is not read; reaching this callback counts as a successful save.
        post(UrlUtils.URL_INFO_UPLOAD, params, result -> {
            RxToast.success("保存成功");
            // Only the avatar save carries an image URL, so text saves leave the picture as it is.
            if (changed.getImageUrl() != null) {
                showAvatar(changed.getImageUrl());
            }
            EventBus.getDefault().post(changed);
        });
    }
}
