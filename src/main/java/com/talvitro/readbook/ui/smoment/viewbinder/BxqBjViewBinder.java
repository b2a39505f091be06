/*
 * Renders one class card per BxqBjBean in a multitype RecyclerView list and wires each tappable
 * view on the card to an action. onBindViewHolder fills the texts, the creator-only menu and the
 * request badge. It then attaches click listeners that build a Bundle from the bean and open a
 * screen through the MainFragment two parent levels above the owning SMomBjFragment. The menu
 * popup can open an edit screen, open another screen for the class id, or show a confirm dialog
 * that posts a delete request and, on success, asks the owning fragment to reload. The sfType
 * field is shared by every row and switches which count is shown and what the detail screen
 * receives.
 */
package com.talvitro.readbook.ui.smoment.viewbinder;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.smoment.BxqBjDetailFragment;
import com.talvitro.readbook.ui.smoment.BxqBjFmFragment;
import com.talvitro.readbook.ui.smoment.BxqShareFragment;
import com.talvitro.readbook.ui.smoment.BxqTjFragment;
import com.talvitro.readbook.ui.smoment.CreateBjFragment;
import com.talvitro.readbook.ui.smoment.MailFragment;
import com.talvitro.readbook.ui.smoment.SMomBjFragment;
import com.talvitro.readbook.ui.smoment.StudentFragment;
import com.talvitro.readbook.ui.smoment.bean.BxqBjBean;
import com.talvitro.readbook.ui.smoment.pop.BxqBjCaoZuoPopup;
import com.talvitro.readbook.util.IBxqBjClick;
import com.talvitro.readbook.util.JsonCallback;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.view.dialog.RxDialogSureCancel;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One instance serves all rows of its adapter, so its fields apply to every card at once.
 */
public class BxqBjViewBinder extends ItemViewBinder<BxqBjBean, BxqBjViewBinder.BxqBjViewHolder> {
    /**
     * Owning list screen. It supplies the popup and dialog context, reaches navigation through its
     * grandparent fragment, and reloads the list after a delete.
     */
    private SMomBjFragment fragment;
    /**
     * Mode flag read at bind time and on item click. "1" selects the in-progress count, and any
     * other value selects the not-submitted count.
     */
    private String sfType;


    public BxqBjViewBinder(SMomBjFragment fragment) {
        this.fragment = fragment;
        // Rows start in the not-submitted mode until setSfType changes it.
        this.sfType = "0";
    }

    public void setSfType(String sfType) {
        this.sfType = sfType;
        // Rebinds every visible row so its count text follows the new mode. Without this call,
        // only rows bound later would change.
        getAdapter().notifyDataSetChanged();
    }

    @NonNull
    @Override
    protected BxqBjViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Inflated with attachToRoot false because the RecyclerView adds the row itself.
        View root = layoutInflater.inflate(R.layout.item_bxq_bj, viewGroup, false);
        return new BxqBjViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull BxqBjViewHolder holder, @NonNull BxqBjBean bean) {
        // When the bean has a user number, the line shows the grade, that number and the class
        // size. Otherwise it shows only the class size in brackets.
        if (!RxDataTool.isNullString(bean.getUserNum())) {
            holder.tv_st_count.setText(bean.getGradeName() + "·" + bean.getUserNum() + "学生（" + bean.getClassUserNum() + "人）");
        } else {
            holder.tv_st_count.setText("（" + bean.getClassUserNum() + "人）");
        }
        holder.tv_name.setText(bean.getName());
        // sfType is compared with the constant on the left, so a null sfType falls to the else
        // branch instead of throwing.
        if ("1".equals(sfType)) {
            holder.tv_fb_count.setText("发布进行中  " + bean.getIssueNum());
        } else {
            holder.tv_fb_count.setText("未提交  " + bean.getNotSubmitNum());
        }
        // Only a creator (isCreator "1") sees the menu icon and the request badge, and every other
        // row hides both. INVISIBLE keeps their space in the layout.
        if ("1".equals(bean.getIsCreator())) {
            holder.iv_more.setVisibility(View.VISIBLE);
            String applyNum = bean.getApplyNum();
            if (!RxDataTool.isNullString(applyNum)) {
                // applyNum must be a decimal integer string here, since parseInt throws on
                // anything else. A null or empty string has already gone to the hidden branch.
                int num = Integer.parseInt(applyNum);
                if (num > 0) {
                    holder.tv_txunl_count.setVisibility(View.VISIBLE);
                    // Counts above 99 are capped in the badge. For example, 150 shows "99+", 5
                    // shows "5", and 0 hides the badge.
                    if (num > 99) {
                        holder.tv_txunl_count.setText("99+");
                    } else {
                        holder.tv_txunl_count.setText(applyNum);
                    }
                } else {
                    holder.tv_txunl_count.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.tv_txunl_count.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.iv_more.setVisibility(View.INVISIBLE);
            holder.tv_txunl_count.setVisibility(View.INVISIBLE);
        }
        // The image path from the bean is appended to a fixed base address and loaded by Glide,
        // which ties the request to this ImageView.
        Glide.with(holder.iv_bg).load("https://static.example/" + bean.getImg()).into(holder.iv_bg);
        // Every listener is reassigned on each bind. When a holder is recycled for another bean,
        // clicks then act on the bean now shown rather than the earlier one.
        holder.iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(fragment.getContext())
                        .asCustom(new BxqBjCaoZuoPopup(fragment.getContext(), new IBxqBjClick() {
                            @Override
                            public void onClickItem(int position) {
                                // Popup positions work as follows: 0 opens CreateBjFragment with
                                // the class fields and type "1", 1 opens BxqBjFmFragment for the
                                // class id, and 2 asks to confirm dissolving the class. Other
                                // positions do nothing.
                                if (position == 0) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("bjName", bean.getName());
                                    bundle.putString("bjId", bean.getId());
                                    bundle.putString("bjCount",bean.getUserNum());
                                    bundle.putString("njId", bean.getGradeId());
                                    bundle.putString("njName", bean.getGradeName());
                                    bundle.putString("type", "1");
                                    // Navigation needs the owning fragment to sit two levels below
                                    // a MainFragment, or the cast or a null parent throws. Request
                                    // code 2 is used for the menu and request screens.
                                    MainFragment mainFragment = (MainFragment) fragment.getParentFragment().getParentFragment();
                                    mainFragment.startForResult(CreateBjFragment.newInstance(bundle), 2);
                                } else if (position == 1) {
                                    MainFragment mainFragment = (MainFragment) fragment.getParentFragment().getParentFragment();
                                    mainFragment.startForResult(BxqBjFmFragment.newInstance(bean.getId()), 2);
                                } else if (position == 2) {
                                    // Declared final so the inner listeners can dismiss this same
                                    // dialog.
                                    final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(fragment.getContext());
                                    rxDialogSureCancel.setContent("班级一旦解散将无法恢复！\n" + "请老师仔细确认");
                                    rxDialogSureCancel.getContentView().setGravity(Gravity.CENTER);
                                    // The labels are set by role. The cancel view carries the
                                    // dissolve label and sends the delete request, while the sure
                                    // view carries the cancel label and only closes the dialog.
                                    rxDialogSureCancel.getCancelView().setText("解散");
                                    rxDialogSureCancel.getSureView().setText("取消");
                                    rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            rxDialogSureCancel.dismiss();
                                        }
                                    });
                                    rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            JSONObject params = new JSONObject();
                                            params.put("classId", bean.getId());
                                            // The class id is sent as the JSON body of the post.
                                            PostRequest<String> postRequest = OkGo.<String>post("https://api.example/classRing/deleteClassRingClass").upJson(params.toJSONString());
                                            postRequest.execute(new JsonCallback() {
                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    JSONObject object = JSON.parseObject(response.body());
                                                    // Status 0 is treated as success: the dialog closes
                                                    // and the owning fragment reloads, so the dissolved
                                                    // class leaves the list. On any other status the
                                                    // dialog stays open and shows the server message, or
                                                    // a fallback text when msg is absent.
                                                    if (object.getIntValue("status") == 0) {
                                                        rxDialogSureCancel.dismiss();
                                                        RxToast.success("解散成功");
                                                        fragment.loadData();
                                                    } else {
                                                        if (object.getString("msg") != null) {
                                                            RxToast.error(object.getString("msg"));
                                                        } else {
                                                            RxToast.error("请求失败，请稍后重试");
                                                        }
                                                    }
                                                }
                                            });
                                        }
                                    });
                                    // The dialog is shown only after both listeners are in place.
                                    rxDialogSureCancel.show();
                                }
                            }
                        })).show();
            }
        });
        // BxqShareFragment gets only the class name and serial number. It is opened with start, so
        // no result comes back.
        holder.tv_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("bjName", bean.getName());
                bundle.putString("bjBh", bean.getSerialNumber());
                MainFragment mainFragment = (MainFragment) fragment.getParentFragment().getParentFragment();
                mainFragment.start(BxqShareFragment.newInstance(bundle));
            }
        });
        // The badge, icon and text for requests all open MailFragment with the same bundle, which
        // passes the raw applyNum as the unread count.
        holder.tv_txunl_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("classId", bean.getId());
                bundle.putString("isCreate", bean.getIsCreator());
                bundle.putString("unreadCount", bean.getApplyNum());
                bundle.putString("bjName", bean.getName());
                bundle.putString("bjBh", bean.getSerialNumber());
                MainFragment mainFragment = (MainFragment) fragment.getParentFragment().getParentFragment();
                mainFragment.startForResult(MailFragment.newInstance(bundle), 2);
            }
        });
        holder.iv_txunl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("classId", bean.getId());
                bundle.putString("isCreate", bean.getIsCreator());
                bundle.putString("unreadCount", bean.getApplyNum());
                bundle.putString("bjName", bean.getName());
                bundle.putString("bjBh", bean.getSerialNumber());
                MainFragment mainFragment = (MainFragment) fragment.getParentFragment().getParentFragment();
                mainFragment.startForResult(MailFragment.newInstance(bundle), 2);
            }
        });
        holder.tv_txunl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("classId", bean.getId());
                bundle.putString("isCreate", bean.getIsCreator());
                bundle.putString("unreadCount", bean.getApplyNum());
                bundle.putString("bjName", bean.getName());
                bundle.putString("bjBh", bean.getSerialNumber());
                MainFragment mainFragment = (MainFragment) fragment.getParentFragment().getParentFragment();
                mainFragment.startForResult(MailFragment.newInstance(bundle), 2);
            }
        });
        // The icon and the text both open BxqTjFragment with the grade name, class name and class
        // id, without waiting for a result.
        holder.iv_tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("gradeName", bean.getGradeName());
                bundle.putString("className", bean.getName());
                bundle.putString("classId", bean.getId());
                MainFragment mainFragment = (MainFragment) fragment.getParentFragment().getParentFragment();
                mainFragment.start(BxqTjFragment.newInstance(bundle));
            }
        });
        holder.tv_tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("gradeName", bean.getGradeName());
                bundle.putString("className", bean.getName());
                bundle.putString("classId", bean.getId());
                MainFragment mainFragment = (MainFragment) fragment.getParentFragment().getParentFragment();
                mainFragment.start(BxqTjFragment.newInstance(bundle));
            }
        });
        // The icon and the text both open StudentFragment with the class id, creator flag, name
        // and serial number.
        holder.iv_txuel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("classId", bean.getId());
                bundle.putString("isCreate", bean.getIsCreator());
                bundle.putString("bjName", bean.getName());
                bundle.putString("bjBh", bean.getSerialNumber());
                MainFragment mainFragment = (MainFragment) fragment.getParentFragment().getParentFragment();
                mainFragment.start(StudentFragment.newInstance(bundle));
            }
        });
        holder.tv_txuel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("classId", bean.getId());
                bundle.putString("isCreate", bean.getIsCreator());
                bundle.putString("bjName", bean.getName());
                bundle.putString("bjBh", bean.getSerialNumber());
                MainFragment mainFragment = (MainFragment) fragment.getParentFragment().getParentFragment();
                mainFragment.start(StudentFragment.newInstance(bundle));
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A status of "0" blocks entry with a warning. Any other value, null included,
                // opens the detail screen.
                if ("0".equals(bean.getStatus())) {
                    RxToast.warning("您已被禁止进入该班级");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("bjId", bean.getId());
                    // The current sfType is passed so the detail screen opens in the same mode.
                    // Request code 1 sets this result apart from the code 2 screens.
                    bundle.putString("sfType", sfType);
                    MainFragment mainFragment = (MainFragment) fragment.getParentFragment().getParentFragment();
                    mainFragment.startForResult(BxqBjDetailFragment.newInstance(bundle), 1);
                }
            }
        });

    }

    /**
     * Holds the thirteen views of one card. ButterKnife.bind fills the annotated fields from
     * itemView when the holder is created, so they are set before any bind call reads them.
     */
    static class BxqBjViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_bg)
        ImageView iv_bg;
        @BindView(R.id.iv_more)
        ImageView iv_more;
        @BindView(R.id.iv_tj)
        ImageView iv_tj;
        @BindView(R.id.iv_txunl)
        ImageView iv_txunl;
        @BindView(R.id.iv_txuel)
        ImageView iv_txuel;
        @BindView(R.id.tv_st_count)
        TextView tv_st_count;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_fb_count)
        TextView tv_fb_count;
        @BindView(R.id.tv_invite)
        TextView tv_invite;
        @BindView(R.id.tv_tj)
        TextView tv_tj;
        @BindView(R.id.tv_txunl)
        TextView tv_txunl;
        @BindView(R.id.tv_txunl_count)
        TextView tv_txunl_count;
        @BindView(R.id.tv_txuel)
        TextView tv_txuel;

        BxqBjViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
