/*
 * Runs a single list in which each tap either replaces the rows with the next level or ends the
 * popup. pick reads the tapped row's level from AreaBean.getType, records the name and id in the
 * one WanShanEvent the popup owns, and then either requests the next level or posts that event and
 * dismisses. The first rows come from the caller; later rows come from the area and school query
 * endpoints, turned into AreaBean rows by toAreas with the level stamped on. The event is filled
 * step by step, so it carries every field set so far.
 */
package com.talvitro.readbook.ui.mine.userinfo;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.bean.mine.AreaBean;
import com.talvitro.readbook.model.event.WanShanEvent;
import com.talvitro.readbook.ui.home.bean.NavBean;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.UrlUtils;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom picker. Mode 0 starts from the given provinces and goes on to the city, the district and
 * the school, loading each level when the one above is picked; the school pick posts a
 * WanShanEvent of type 0 with all four. Any other mode lists the given grades; a pick posts a
 * WanShanEvent of type 4 with the grade.
 */
public class AreaSchoolPopup extends BottomPopupView {

    /**
     * The caller's first list; onCreate hands the adapter a copy, so later setList calls leave the
     * caller's list untouched.
     */
    private final List<MultiItemEntity> data;
    /**
     * Only chooses the opening title (0 gives 请选择省份, anything else gives 请选择年级); what a tap does
     * depends on the row's class and level, not on this value.
     */
    private final int type;
    /**
     * Collects the province, city, district and school picks in turn and is never reset, so
     * walking the steps again overwrites fields in place, and a grade pick posts this same object.
     */
    private final WanShanEvent event = new WanShanEvent();

    private TextView tvTitle;
    private BaseQuickAdapter<MultiItemEntity, BaseViewHolder> adapter;

    public AreaSchoolPopup(@NonNull Context context, List<MultiItemEntity> data, int type) {
        super(context);
        this.data = data;
        this.type = type;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_area_school;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 70% of the window height; for example, a 1600 px window allows at most
        // 1120 px, and taller lists scroll.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .7f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTitle = findViewById(R.id.tv_title);
        RecyclerView recyclerView = findViewById(R.id.rv_area);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<MultiItemEntity, BaseViewHolder>(R.layout.item_comment) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, MultiItemEntity item) {
                // Rows are either NavBean or AreaBean; any other MultiItemEntity would fail the
                // cast to AreaBean.
                holder.setText(R.id.commentTv, item instanceof NavBean ? ((NavBean) item).getName() : ((AreaBean) item).getName());
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> a, @NonNull View view, int position) {
                // Reads from the adapter rather than data, because after the first pick the rows
                // on screen are the fetched ones.
                pick(adapter.getData().get(position));
            }
        });
        recyclerView.setAdapter(adapter);
        showList(new ArrayList<>(data), type == 0 ? "请选择省份" : "请选择年级");
    }

    private void showList(List<MultiItemEntity> list, String title) {
        tvTitle.setText(title);
        adapter.setList(list);
    }

    /**
     * A NavBean row always counts as a grade, whatever mode the popup was opened in.
     */
    private void pick(MultiItemEntity item) {
        if (item instanceof NavBean) {
            pickGrade(((NavBean) item).getName(), ((NavBean) item).getId());
            return;
        }
        AreaBean area = (AreaBean) item;
        // The level stamped by toAreas chooses the next step: 0 province, 1 city, 2 district, 3
        // school. Caller-given AreaBean rows with any other level are treated as grades.
        switch (area.getType()) {
            case 0:
                event.setSheng(area.getName());
                event.setShengId(area.getId());
                // The province rows stay on screen until the answer arrives; a second tap
                // meanwhile sends another request, and whichever answer lands last sets the list.
                loadRegion(area.getId(), 1, "请选择城市");
                break;
            case 1:
                event.setShi(area.getName());
                event.setShiId(area.getId());
                loadRegion(area.getId(), 2, "请选择区县");
                break;
            case 2:
                event.setQu(area.getName());
                event.setQuId(area.getId());
                loadSchool(area.getId());
                break;
            case 3:
                event.setXuexiao(area.getName());
                event.setXuexiaoId(area.getId());
                // Type 0 marks a complete area and school choice for the event's receivers.
                event.setType(0);
                EventBus.getDefault().post(event);
                dismiss();
                break;
            default:
                pickGrade(area.getName(), area.getId());
                break;
        }
    }

    /**
     * Posts type 4 on the shared event, so any area fields set earlier in this popup travel along
     * with the grade.
     */
    private void pickGrade(String name, int id) {
        event.setNianji(name);
        event.setNianjiId(id);
        event.setType(4);
        EventBus.getDefault().post(event);
        dismiss();
    }

    /**
     * Cities (level 1) or districts (level 2) under pid: data[]{id, name}.
     */
    private void loadRegion(int pid, final int level, final String title) {
        // The parent id is the last path segment; the request is tagged with this popup so OkGo
        // can cancel it by that tag.
        OkGo.<String>post(UrlUtils.URL_AREA_QUERY + "/" + pid)
                .tag(this)
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        // A body that parses to null is dropped silently and the current rows
                        // stay.
                        if (jsonObject == null) return;
                        // Status 0 means success; any other status goes to
                        // BaseFragment.showRefusal with the server's msg, and the list stays on
                        // the current level.
                        if (jsonObject.getIntValue("status") == 0) {
                            showList(toAreas(jsonObject.getJSONArray("data"), "id", "name", level), title);
                        } else {
                            BaseFragment.showRefusal(getContext(), jsonObject.getIntValue("status"), jsonObject.getString("msg"));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request only shows a toast; the previous level stays on screen
                        // and its pick stays in the event, so tapping again retries.
                        RxToast.error("获取信息失败，请重试");
                    }
                });
    }

    /**
     * Schools of the district: data[]{schoolId, schoolname}.
     */
    private void loadSchool(int quId) {
        OkGo.<String>post(UrlUtils.URL_SCHOOL_QUERY + "/" + quId)
                .tag(this)
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject == null) return;
                        if (jsonObject.getIntValue("status") == 0) {
                            // Schools use the schoolId and schoolname keys and are stamped level
                            // 3, so the next tap finishes the flow.
                            showList(toAreas(jsonObject.getJSONArray("data"), "schoolId", "schoolname", 3), "请选择学校");
                        } else {
                            BaseFragment.showRefusal(getContext(), jsonObject.getIntValue("status"), jsonObject.getString("msg"));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        RxToast.error("获取信息失败，请重试");
                    }
                });
    }

    /**
     * Turns each array element into an unselected AreaBean at the given level. A missing id reads
     * as 0 through getIntValue and a missing name as null.
     */
    private static List<MultiItemEntity> toAreas(JSONArray array, String idKey, String nameKey, int level) {
        List<MultiItemEntity> list = new ArrayList<>();
        // A null array gives an empty list, so the title changes but no row can be tapped.
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.size(); i++) {
            JSONObject object = array.getJSONObject(i);
            AreaBean areaBean = new AreaBean();
            areaBean.setSelect(false);
            areaBean.setId(object.getIntValue(idKey));
            areaBean.setName(object.getString(nameKey));
            areaBean.setType(level);
            list.add(areaBean);
        }
        return list;
    }
}
