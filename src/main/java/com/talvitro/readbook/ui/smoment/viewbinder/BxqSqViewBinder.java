/*
 * Binds each pending join request to an item_bxq_sq row that shows the avatar, name and time. The
 * row's two buttons call handle(), which posts the request id with status "1" or "2" as JSON. When
 * the reply's status is zero, handle() sets the change flag, shows a toast, and puts in a copy of
 * the adapter's items without this bean. Any other status goes to BaseFragment.showRefusal with
 * the server's message or a fallback text. Nothing here sets the flag back to false, so isChange()
 * can be read once the list is finished.
 */
package com.talvitro.readbook.ui.smoment.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.smoment.bean.BxqSqBean;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.UrlUtils;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

import de.hdodenhof.circleimageview.CircleImageView;
import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;

/**
 * One pending request to join a class: the applicant's avatar, name and request time, with buttons
 * to accept or refuse it. A handled request leaves the list, and isChange() then reports true so
 * the list screen can tell the screen before it.
 */
public class BxqSqViewBinder extends ItemViewBinder<BxqSqBean, BxqSqViewBinder.BxqSqViewHolder> {

    /** Status sent for an accepted request. */
    private static final String STATUS_AGREE = "1";
    /** Status sent for a refused request. */
    private static final String STATUS_REFUSE = "2";

    /**
     * Starts false and turns true at the first request the server accepts; it stays true for the
     * life of the binder.
     */
    private boolean change;

    public boolean isChange() {
        return change;
    }

    @NonNull
    @Override
    protected BxqSqViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_bxq_sq, parent, false);
        return new BxqSqViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull BxqSqViewHolder holder, @NonNull BxqSqBean bean) {
        holder.tv_sq_name.setText(bean.getUserName());
        holder.tv_sq_time.setText(bean.getCreateTime());
        // A missing image path shows the bundled default avatar instead of sending Glide a request
        // for the bare base address.
        if (RxDataTool.isNullString(bean.getUserImg())) {
            holder.cv_sq_avatar.setImageResource(R.drawable.default_avatar);
        } else {
            Glide.with(holder.cv_sq_avatar).load("https://assets.school.example/" + bean.getUserImg()).into(holder.cv_sq_avatar);
        }
        // Both listeners are set again on each bind, so a recycled row always answers for the bean
        // it now shows.
        holder.tv_sq_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener captures its bean, so a tap acts on that row's request even if the
                // list has changed since.
                handle(bean, STATUS_AGREE);
            }
        });
        holder.tv_sq_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handle(bean, STATUS_REFUSE);
            }
        });
    }

    /** Sends the answer to one request; once the server takes it, the row is removed. */
    private void handle(BxqSqBean bean, String status) {
        JSONObject params = new JSONObject();
        params.put("id", bean.getId());
        params.put("status", status);
        OkGo.<String>post(UrlUtils.URL_BXQ_SQ_APPLY)
                .upJson(params.toJSONString())
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // An empty body ends the callback quietly: no toast appears, no row is
                        // removed and change stays as it was.
                        if (RxDataTool.isNullString(response.body())) {
                            return;
                        }
                        JSONObject result = JSON.parseObject(response.body());
                        // Only zero counts as success. For example, a reply with status 3 and msg
                        // "x" leaves the row in place and passes 3 and "x" to showRefusal.
                        if (result.getIntValue("status") == 0) {
                            change = true;
                            RxToast.success(STATUS_AGREE.equals(status) ? "已通过" : "已拒绝");
                            // The items are copied before removing, and remove(bean) drops the
                            // first element equal to bean. notifyDataSetChanged then redraws every
                            // row, because no position is tracked.
                            Items items = new Items(getAdapter().getItems());
                            items.remove(bean);
                            getAdapter().setItems(items);
                            getAdapter().notifyDataSetChanged();
                        } else {
                            // If the reply has no msg, a fixed retry message is shown instead.
                            BaseFragment.showRefusal(App.getInstance(), result.getIntValue("status"),
                                    result.getString("msg") != null ? result.getString("msg") : "请求失败，请稍后重试");
                        }
                    }
                });
    }

    /**
     * Looks up the five views of item_bxq_sq once per inflated row, so binding does no
     * findViewById calls.
     */
    static class BxqSqViewHolder extends RecyclerView.ViewHolder {
        CircleImageView cv_sq_avatar;
        TextView tv_sq_name;
        TextView tv_sq_time;
        TextView tv_sq_agree;
        TextView tv_sq_refuse;

        BxqSqViewHolder(@NonNull View itemView) {
            super(itemView);
            cv_sq_avatar = itemView.findViewById(R.id.cv_sq_avatar);
            tv_sq_name = itemView.findViewById(R.id.tv_sq_name);
            tv_sq_time = itemView.findViewById(R.id.tv_sq_time);
            tv_sq_agree = itemView.findViewById(R.id.tv_sq_agree);
            tv_sq_refuse = itemView.findViewById(R.id.tv_sq_refuse);
        }
    }
}
