/*
 * Shows one textbook as page images. The id argument goes into two POST requests started together:
 * one reply sets the title, the other gives the file address. That address is downloaded into a
 * cache file named after the id, opened with PdfRenderer, and a ViewPager2 adapter draws each page
 * as a bitmap when it is bound. The renderer field is shared by the adapter, the page counter and
 * the jump sheet; it is null until the file opens, and onDestroyView cancels this fragment's
 * tagged requests and closes it.
 */
package com.talvitro.readbook.ui.pdf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.UrlUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 教材阅读: the reader of one textbook. Its name comes from textbook/getTextbookDetails, the address
 * of its PDF from textbook/getUrl; the file is saved in the cache and its pages are drawn with
 * PdfRenderer, one page per screen, under "current/count". 跳页 asks for a page number in a
 * PdfBottomPopup.
 */
public class PdfFragment extends BaseFragment {
    private TextView tvTitle;
    private TextView tvPage;
    private ViewPager2 vpPdf;
    /**
     * Null until download opens the file and again after onDestroyView; the jump button checks it
     * before use.
     */
    private PdfRenderer renderer;
    /**
     * Read from the arguments; it also names the cache file, so reopening the same textbook
     * overwrites its earlier copy.
     */
    private int id;

    /**
     * Putting id in the arguments bundle lets it survive fragment recreation; initViewAndEvent
     * reads it back.
     */
    public static PdfFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        PdfFragment fragment = new PdfFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pdf_reader;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        id = getArguments().getInt("id");
        tvTitle = getView().findViewById(R.id.tv_pdf_title);
        tvPage = getView().findViewById(R.id.tv_pdf_page);
        vpPdf = getView().findViewById(R.id.vp_pdf);
        getView().findViewById(R.id.tv_pdf_back).setOnClickListener(v -> pop());
        getView().findViewById(R.id.tv_pdf_jump).setOnClickListener(v -> {
            if (renderer != null) {
                // The sheet is given the page count, and its callback turns the typed 1-based
                // number into a 0-based item, e.g. "5" selects position 4, jumping without a
                // smooth scroll.
                BasePopupView popup = new XPopup.Builder(getContext())
                        .asCustom(new PdfBottomPopup(getContext(), renderer.getPageCount(),
                                text -> vpPdf.setCurrentItem(Integer.parseInt(text) - 1, false)))
                        .show();
                // The sheet parses the text as a page number, so only digits can be typed.
                ((EditText) popup.findViewById(R.id.et_comment)).setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        });
        vpPdf.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Positions are 0-based, so position 0 shows "1/N".
                tvPage.setText((position + 1) + "/" + renderer.getPageCount());
            }
        });
        // Both requests run at once and either may answer first, since the title and the file do
        // not depend on each other.
        loadDetail();
        loadUrl();
    }

    /**
     * Both endpoints take the same body, {"id": id}.
     */
    private JSONObject idBody() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        return jsonObject;
    }

    private void loadDetail() {
        OkGo.<String>post(UrlUtils.URL_PDF_DETAIL).tag(this).upJson(idBody().toJSONString()).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject body = JSON.parseObject(response.body());
                // Status 0 means success; any other status goes to showRefusal with the server's
                // msg.
                if (body.getIntValue("status") == 0) {
                    tvTitle.setText(body.getJSONObject("data").getString("name"));
                } else {
                    showRefusal(body.getIntValue("status"), body.getString("msg"));
                }
            }
        });
    }

    private void loadUrl() {
        OkGo.<String>post(UrlUtils.URL_PDF_LOADER).tag(this).upJson(idBody().toJSONString()).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject body = JSON.parseObject(response.body());
                // Here data is the file address itself, a string rather than an object.
                if (body.getIntValue("status") == 0) {
                    download(body.getString("data"));
                } else {
                    showRefusal(body.getIntValue("status"), body.getString("msg"));
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Only this request has its own network error handler; loadDetail defines no
                // onError.
                RxToast.error("网络连接中断，请稍后重试");
            }
        });
    }

    /** Saves the PDF in the cache, then opens it. */
    private void download(String url) {
        // The name depends only on id, so every download of the same textbook writes over the same
        // file.
        final File file = new File(mContext.getCacheDir(), "textbook_" + id + ".pdf");
        OkGo.<File>get(url).tag(this).execute(new AbsCallback<File>() {
            @Override
            public File convertResponse(okhttp3.Response response) throws Throwable {
                // Try-with-resources closes both streams even if the copy throws.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    // read returns -1 at the end of the stream; the loop copies up to 8 KB per
                    // pass until then.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                return file;
            }

            @Override
            public void onSuccess(Response<File> response) {
                try {
                    // PdfRenderer takes ownership of the read-only descriptor and closes it when
                    // the renderer is closed.
                    renderer = new PdfRenderer(ParcelFileDescriptor.open(response.body(), ParcelFileDescriptor.MODE_READ_ONLY));
                } catch (IOException e) {
                    // On failure renderer stays null, so no adapter is set and the jump button
                    // does nothing.
                    RxToast.error("教材打开失败");
                    return;
                }
                // The adapter is set only after renderer exists, because getItemCount and every
                // bind read it.
                vpPdf.setAdapter(new PageAdapter());
                tvPage.setText("1/" + renderer.getPageCount());
            }

            @Override
            public void onError(Response<File> response) {
                RxToast.error("教材下载失败，请稍后重试");
            }
        });
    }

    /** One ImageView per page, drawn from the PDF when it is bound. */
    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // ViewPager2 requires each page to fill it with MATCH_PARENT in both directions and
            // throws otherwise; the ImageView is the whole page, so the holder needs no fields.
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // PdfRenderer allows only one open page at a time, so the page is closed right after
            // rendering, before the next bind opens another.
            PdfRenderer.Page page = renderer.openPage(position);
            // The bitmap is twice the page size in points for sharper output; e.g. a 595×842 page
            // gives a 1190×1684 ARGB_8888 bitmap of about 8 MB.
            Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * 2, page.getHeight() * 2, Bitmap.Config.ARGB_8888);
            // Filled white first, since render draws only the page content and areas it leaves
            // would otherwise stay transparent.
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
            ((ImageView) holder.itemView).setImageBitmap(bitmap);
        }

        @Override
        public int getItemCount() {
            // Read from the renderer each time; the adapter is attached only once renderer is set.
            return renderer.getPageCount();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels every request tagged with this fragment, so no callback touches views that are
        // gone.
        OkGo.getInstance().cancelTag(this);
        if (renderer != null) {
            // Closing also releases the file descriptor; setting null makes the jump button skip a
            // closed renderer.
            renderer.close();
            renderer = null;
        }
        super.onDestroyView();
    }
}
