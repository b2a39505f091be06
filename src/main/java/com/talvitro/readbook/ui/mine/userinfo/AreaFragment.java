/*
 * Shows a bottom-anchored dialog with a list of AreaBean items and reports the user's pick through
 * EventBus as a WanShanEvent. setData must run after onCreateView, because it uses the views found
 * there. It chooses single-list mode for type 3 or 4, or a three-level chain otherwise. In the
 * chain, a click on a type 0 item fetches its children as type 1 items with getShiList, and a type
 * 1 click fetches type 2 items with getQuList; each fetch replaces the adapter's list. The click
 * handler writes the chosen names and ids into shared fields, which the commit button checks
 * before posting the event and dismissing.
 */
package com.talvitro.readbook.ui.mine.userinfo;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.mine.AreaBean;
import com.talvitro.readbook.model.event.WanShanEvent;
import com.talvitro.readbook.ui.xinlifm.playlist.AttachDialogFragment;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AreaFragment extends AttachDialogFragment {

    private RecyclerView recyclerView;
    private PlaylistAdapter adapter;
    private RelativeLayout rl_area, rl_title;

    private TextView sheng_index, sheng_title, shi_index, shi_title, qu_index, qu_title, tv_title, tv_commit;
    /**
     * Names of the latest pick at each level, set only by the row click handler and copied into
     * the event on commit.
     */
    private String sheng, shi, qu, nianji, xuexiao;
    /**
     * Ids paired with the names above; -1 means nothing picked yet, which the commit check relies
     * on.
     */
    private int shengId, shiId, quId, nianjiId, xuexiaoId;
    /**
     * Mode set by setData: 3 and 4 are single-list modes, and any other value means the
     * sheng/shi/qu chain.
     */
    private int lxType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.CustomDatePickerDialog);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window settings are made before inflation and anchor the dialog to the bottom centre
        // with a transparent background, so the layout draws its own shape.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams windowParams = getDialog().getWindow().getAttributes();
        windowParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setAttributes(windowParams);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = inflater.inflate(R.layout.fragment_area, container);

        rl_area = v.findViewById(R.id.rl_area);
        rl_title = v.findViewById(R.id.rl_title);
        sheng_index = v.findViewById(R.id.sheng_index);
        shi_index = v.findViewById(R.id.shi_index);
        qu_index = v.findViewById(R.id.qu_index);
        sheng_title = v.findViewById(R.id.sheng_title);
        shi_title = v.findViewById(R.id.shi_title);
        qu_title = v.findViewById(R.id.qu_title);

        tv_title = v.findViewById(R.id.tv_title);
        tv_commit = v.findViewById(R.id.tv_commit);

        recyclerView = v.findViewById(R.id.list);

        // Resets every id to -1 each time the view is created, so an earlier dialog's pick cannot
        // pass the commit check.
        shengId = -1;
        shiId = -1;
        quId = -1;
        xuexiaoId = -1;
        nianjiId = -1;

        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WanShanEvent event = new WanShanEvent();
                // lxType decides which fields are checked and sent; the event's type is 3, 4 or 0
                // to match.
                if (lxType == 3) {

                    if (xuexiaoId < 0) {
                        RxToast.error("请选择学校!");
                        return;
                    }
                    event.setXuexiao(xuexiao);
                    event.setXuexiaoId(xuexiaoId);
                    event.setType(3);

                } else if (lxType == 4) {
                    if (nianjiId < 0) {
                        RxToast.error("请选择年级!");
                        return;
                    }
                    event.setNianji(nianji);
                    event.setNianjiId(nianjiId);
                    event.setType(4);
                } else {
                    // All three ids must be set. For example, with sheng and shi picked but no qu
                    // row tapped, quId is still -1, so a toast is shown and no event is posted.
                    if (shengId < 0 || shiId < 0 || quId < 0) {
                        RxToast.error("请选择省市区!");
                        return;
                    }

                    event.setSheng(sheng);
                    event.setShengId(shengId);

                    event.setShi(shi);
                    event.setShiId(shiId);

                    event.setQu(qu);
                    event.setQuId(quId);
                    event.setType(0);
                }

                // The event is posted first; the dismiss waits 200 ms on a Handler bound to the
                // main looper, since the click runs on the main thread.
                EventBus.getDefault().post(event);
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                };
                handler.postDelayed(runnable, 200);
            }
        });
        return v;
    }

    /**
     * Builds a fresh adapter for the given list on each call; preIndex is not touched here.
     */
    public void setData(List<AreaBean> data, int type) {
        this.lxType = type;

        // INVISIBLE rather than GONE keeps the hidden header's space in the layout, so the list
        // does not shift between modes.
        if (type == 3) {
            rl_area.setVisibility(View.INVISIBLE);
            rl_title.setVisibility(View.VISIBLE);
            tv_title.setText("请选择学校");
        } else if (type == 4) {
            rl_area.setVisibility(View.INVISIBLE);
            rl_title.setVisibility(View.VISIBLE);
            tv_title.setText("请选择年级");
        } else {
            rl_area.setVisibility(View.VISIBLE);
            rl_title.setVisibility(View.INVISIBLE);
        }

        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PlaylistAdapter(data);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog fills the width and 90% of the screen height; on a 2000 px tall screen that
        // is (int)(2000 × 0.9) = 1800 px.
        int height = (int)(mContext.getResources().getDisplayMetrics().heightPixels * 0.9);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        // Tapping outside the window closes it without posting any event.
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * Row adapter whose list is swapped in place when a deeper level loads, so one RecyclerView
     * serves every level.
     */
    class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<AreaBean> areaList = new ArrayList<>();

        public PlaylistAdapter(List<AreaBean> _areaList) {
            this.areaList = _areaList;
        }

        /**
         * Only swaps the reference; the caller must call notifyDataSetChanged, as both network
         * callbacks do.
         */
        public void updateDataSet(List<AreaBean> _areaList) {
            this.areaList = _areaList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_comment, parent, false);
            return new ItemViewHolder(v);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // bean is the same item that the click reads again as picked, at position.
            final AreaBean bean = areaList.get(position);
            // Red marks the selected row and gray the rest, driven only by the bean's select flag.
            if (bean.isSelect()) {
                ((ItemViewHolder)holder).commentTv.setTextColor(Color.RED);
            } else {
                ((ItemViewHolder)holder).commentTv.setTextColor(Color.GRAY);
            }

            ((ItemViewHolder)holder).commentTv.setText(bean.getName());
            ((ItemViewHolder)holder).commentTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The range check stops a stored index from reading past the end of the list
                    // now in use, which may be shorter than the list the index came from.
                    if (preIndex >= 0 && preIndex < areaList.size()) {
                        AreaBean previous = areaList.get(preIndex);
                        previous.setSelect(false);
                    }

                    AreaBean picked = areaList.get(position);
                    int id = picked.getId();
                    int type = picked.getType();
                    String name = picked.getName();
                    bean.setSelect(true);
                    // Stores the position so the next click can clear this row's flag without
                    // scanning the list.
                    preIndex = position;

                    // The item's type chooses the action. Types 0 and 1 start a request for the
                    // next level and record the pick; the request is asynchronous, so the fields
                    // are set before its response replaces the list. Type 2 ends the chain, 3
                    // records xuexiao, and any other value records nianji.
                    if (type == 0) {
                        getShiList(id);
                        sheng = name;
                        shengId = id;
                    } else if (type == 1) {
                        getQuList(id);
                        shi = name;
                        shiId = id;
                    } else if (type == 2) {
                        qu = name;
                        quId = id;
                    } else if (type  == 3) {
                        xuexiao = name;
                        xuexiaoId = id;
                    } else {
                        nianji = name;
                        nianjiId = id;
                    }

                    // A full refresh repaints both the old and new selected rows in their new
                    // colors.
                    adapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty instead of throwing.
            return (areaList == null) ? 0 : areaList.size();
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            TextView commentTv;

            public ItemViewHolder(View itemView) {
                super(itemView);
                commentTv = itemView.findViewById(R.id.commentTv);

            }
        }
    }

    /**
     * Position of the currently flagged row in the adapter's list, or -1 when none has been
     * clicked.
     */
    private int preIndex = -1;

    /**
     * Resets all three level headers to the gray color and hides their indicators, so the caller
     * can then highlight just one.
     */
    private void clearView() {
        sheng_title.setTextColor(getResources().getColor(R.color.upper_gray_dark));
        shi_title.setTextColor(getResources().getColor(R.color.upper_gray_dark));
        qu_title.setTextColor(getResources().getColor(R.color.upper_gray_dark));

        sheng_index.setVisibility(View.INVISIBLE);
        shi_index.setVisibility(View.INVISIBLE);
        qu_index.setVisibility(View.INVISIBLE);
    }

    /**
     * Highlights the shi header, then posts the parent id in the request path; the request is
     * tagged with this fragment.
     */
    private void getShiList(int sid) {
        clearView();
        shi_title.setTextColor(getResources().getColor(R.color.base_222222));
        shi_index.setVisibility(View.VISIBLE);
        OkGo.<String>post("https://userserver.example/User-Server/queryRegionByPid/" + sid)
                .tag(this)
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObj = JSON.parseObject(response.body());
                        int status = jsonObj.getIntValue("status");
                        // A status of 0 means success, and data is read as an array of objects
                        // with id and name.
                        if (status == 0) {
                            JSONArray ja = jsonObj.getJSONArray("data");

                            List<AreaBean> areaList = new ArrayList<>();
                            int size = ja.size();
                            for (int i=0; i < size; i++) {
                                AreaBean area = new AreaBean();
                                JSONObject jobj = ja.getJSONObject(i);
                                int aid = jobj.getIntValue("id");
                                String name = jobj.getString("name");
                                area.setSelect(false);
                                area.setId(aid);
                                area.setName(name);
                                // Type 1 makes a click on these rows call getQuList, which moves
                                // the chain one level deeper.
                                area.setType(1);
                                areaList.add(area);
                            }

                            adapter.updateDataSet(areaList);
                            adapter.notifyDataSetChanged();

                        } else {
                            String msg = jsonObj.getString("msg");
                            // A non-zero status shows the server's msg text and leaves the current
                            // list unchanged.
                            RxToast.error(msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The toast is shown only when the response carries a message, so some
                        // errors pass silently.
                        if (response.message() != null) {
                            RxToast.error("上传信息失败，请重试，原因：" + response.message());
                        }
                    }
                });
    }

    /**
     * Same request and parsing as getShiList, but it highlights the qu header and tags the items
     * with type 2.
     */
    private void getQuList(int sid) {
        clearView();
        qu_title.setTextColor(getResources().getColor(R.color.base_222222));
        qu_index.setVisibility(View.VISIBLE);
        OkGo.<String>post("https://userserver.example/User-Server/queryRegionByPid/" + sid)
                .tag(this)
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObj = JSON.parseObject(response.body());
                        int status = jsonObj.getIntValue("status");
                        if (status == 0) {
                            JSONArray ja = jsonObj.getJSONArray("data");

                            List<AreaBean> areaList = new ArrayList<>();
                            int size = ja.size();
                            for (int i=0; i < size; i++) {
                                AreaBean area = new AreaBean();
                                JSONObject jobj = ja.getJSONObject(i);
                                int aid = jobj.getIntValue("id");
                                String name = jobj.getString("name");
                                area.setSelect(false);
                                area.setId(aid);
                                area.setName(name);
                                // Type 2 rows only record qu and quId when clicked, so no further
                                // request follows and the chain ends here.
                                area.setType(2);
                                areaList.add(area);
                            }

                            adapter.updateDataSet(areaList);
                            adapter.notifyDataSetChanged();

                        } else {
                            String msg = jsonObj.getString("msg");
                            RxToast.error(msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (response.message() != null) {
                            RxToast.error("上传信息失败，请重试，原因：" + response.message());
                        }
                    }
                });
    }
}
