/*
 * A centred popup that lists the card's school stages as radio buttons. Confirm warns and stays
 * open until a stage is picked. Then it closes and passes the stage id and name to OnSubmitClick.
 */
package com.talvitro.readbook.ui.card;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.xunlianying.OnSubmitClick;
import com.lxj.xpopup.core.CenterPopupView;
import com.tamsiree.rxkit.view.RxToast;

import java.util.List;

/**
 * Lets the user pick the school stage the card is for. The popup only closes through "确定"
 * once a stage is picked, and hands the stage's id (first) and name to the callback.
 */
public class CardStagePopup extends CenterPopupView {

    /**
     * There is one radio button per entry. With an empty list the group has no buttons, so confirm
     * can only ever show the warning.
     */
    private List<StageBean> list;
    private OnSubmitClick onSubmitClick;

    public CardStagePopup(@NonNull Context context, List<StageBean> list, OnSubmitClick onSubmitClick) {
        super(context);
        this.list = list;
        this.onSubmitClick = onSubmitClick;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_card_stage;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        final RadioGroup group = findViewById(R.id.rg_card_stage);
        // The density converts 8 dp of vertical padding to pixels. For example, a density of 3.0
        // gives 24 px above and below each label.
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < list.size(); i++) {
            RadioButton button = new RadioButton(getContext());
            // Each button gets a unique generated id so the RadioGroup can track which one is
            // checked.
            button.setId(View.generateViewId());
            // The StageBean is stored as the button's tag so the confirm handler can recover it
            // from the checked button.
            button.setTag(list.get(i));
            button.setText(list.get(i).getStageName());
            // setTextSize with a bare number is in sp, so the labels follow the user's font scale.
            button.setTextSize(15);
            button.setTextColor(ContextCompat.getColor(getContext(), R.color.base_222222));
            button.setPadding(0, (int) (8 * density), 0, (int) (8 * density));
            group.addView(button);
        }
        findViewById(R.id.btn_card_stage).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The RadioGroup returns -1 when nothing is checked, which the check below
                // catches.
                int checked = group.getCheckedRadioButtonId();
                if (checked < 0) {
                    RxToast.warning("请选择学段");
                    return;
                }
                // The lookup goes through the group, using the generated id of the checked button,
                // and takes its tag back as the stage.
                StageBean stage = (StageBean) group.findViewById(checked).getTag();
                dismiss();
                // The id comes first and the name second, both as the strings from StageBean.
                onSubmitClick.onSubSuccess(stage.getStageId(), stage.getStageName());
            }
        });
    }
}
