// Stand-in for UpdateAppManager (com.vector.update_app), which no registry here serves: asks the given
// HttpManager for the update URL, lets the app's UpdateCallback read the answer, and shows the new version
// and its update log in a dialog whose button downloads the APK into the target path.
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.widget.Button;

import java.io.File;

public class UpdateAppManager {

    private final Activity mActivity;
    private final HttpManager mHttpManager;
    private final String mUpdateUrl;
    private final boolean mPost;
    private final String mTargetPath;
    private UpdateAppBean mUpdateApp;

    private UpdateAppManager(Builder builder) {
        mActivity = builder.activity;
        mHttpManager = builder.httpManager;
        mUpdateUrl = builder.updateUrl;
        mPost = builder.post;
        mTargetPath = builder.targetPath;
    }

    /**
     * Unlike the library, the callback gets no onBefore or onAfter around the request, and only
     * the URL goes to the HttpManager, with no parameter map.
     */
    public void checkNewApp(final UpdateCallback callback) {
        HttpManager.Callback result = new HttpManager.Callback() {
            @Override
            public void onResponse(String json) {
                UpdateAppBean bean = callback.parseJson(json);
                if (bean != null && bean.isUpdate()) {
                    mUpdateApp = bean;
                    callback.hasNewApp(bean, UpdateAppManager.this);
                } else {
                    callback.noNewApp("没有新版本");
                }
            }

            @Override
            public void onError(String error) {
                callback.noNewApp(error);
            }
        };
        if (mPost) {
            mHttpManager.asyncPost(mUpdateUrl, result);
        } else {
            mHttpManager.asyncGet(mUpdateUrl, result);
        }
    }

    /** Shows the version found by checkNewApp with its update log; a forced update has no "later". */
    public void showDialogFragment() {
        final UpdateAppBean bean = mUpdateApp;
        // A plain AlertDialog here, while the library shows its own dialog fragment and downloads
        // through a service with a notification.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setTitle("是否升级到" + bean.getNewVersion() + "版本？")
                .setMessage(bean.getUpdateLog() == null ? "" : bean.getUpdateLog())
                .setPositiveButton("立即升级", null)
                .setCancelable(!bean.isConstraint());
        if (!bean.isConstraint()) {
            builder.setNegativeButton("以后再说", null);
        }
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        final Button upgrade = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        upgrade.setOnClickListener(v -> {
            upgrade.setEnabled(false);
            dialog.setMessage("正在下载...");
            String fileName = Uri.parse(bean.getApkFileUrl()).getLastPathSegment();
            mHttpManager.download(bean.getApkFileUrl(), mTargetPath, fileName == null ? "update.apk" : fileName,
                    new HttpManager.FileCallback() {
                        @Override
                        public void onProgress(float progress, long total) {
                            dialog.setMessage("正在下载 " + (int) (progress * 100) + "%");
                        }

                        @Override
                        public void onError(String error) {
                            dialog.setMessage("下载失败：" + error);
                            upgrade.setEnabled(true);
                        }

                        @Override
                        public void onResponse(File file) {
                            // The library installs the APK once the download finishes; this stub
                            // only shows the saved path.
                            dialog.setMessage("下载完成：" + file.getAbsolutePath());
                        }
                    });
        });
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private boolean post;
        private String targetPath;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public Builder setTargetPath(String targetPath) {
            this.targetPath = targetPath;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
