/*
 * Connects UserWanShanFragment to its inflated layout and disconnects it again. The constructor
 * looks up the name, class, area, school and grade views by id, failing if any is missing or of
 * another type, and routes back-icon clicks to clickBack. unbind is allowed only once; it nulls
 * those fields and removes the listener.
 */
package com.talvitro.readbook.ui.mine.userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

public class UserWanShanFragment_ViewBinding extends BaseFragment_ViewBinding {
    private UserWanShanFragment target;
    /**
     * Kept only so unbind can detach the click listener from it.
     */
    private View ivBackView;

    public UserWanShanFragment_ViewBinding(UserWanShanFragment target, View source) {
        super(target, source);
        this.target = target;

        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_bj = Utils.findRequiredViewAsType(source, R.id.et_bj, "field 'et_bj'", EditText.class);
        target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
        target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
        target.tv_nj = Utils.findRequiredViewAsType(source, R.id.tv_nj, "field 'tv_nj'", TextView.class);



        View view11;
        view11 = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
        ivBackView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
    }

    @Override
    public void unbind() {
        UserWanShanFragment target = this.target;
        if (target == null) {
            // A second unbind is rejected rather than silently ignored.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        // After this, the fragment's view fields are null, which is why its network callback
        // checks each one.
        target.et_name = null;
        target.et_bj = null;
        target.tv_area = null;
        target.tv_school = null;
        target.tv_nj = null;



        ivBackView.setOnClickListener(null);
        ivBackView = null;


        super.unbind();
    }
}
