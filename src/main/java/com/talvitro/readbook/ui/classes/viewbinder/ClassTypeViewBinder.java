/*
 * Binds each ClassTypeBean to a single-image tile. The icon is loaded with Glide, and a tap opens
 * a PyTypeClassFragment for that bean through the parent of the ClassesFragment given at
 * construction.
 */
package com.talvitro.readbook.ui.classes.viewbinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.classes.ClassesFragment;
import com.talvitro.readbook.ui.classes.bean.ClassTypeBean;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.pyclass.PyTypeClassFragment;

import me.drakeet.multitype.ItemViewBinder;

public class ClassTypeViewBinder extends ItemViewBinder<ClassTypeBean, ClassTypeViewBinder.ClassTypeViewHolder> {
    private ClassesFragment mFragment;
    public ClassTypeViewBinder(ClassesFragment mFragment) {
        this.mFragment = mFragment;
    }
    /**
     * Leaves mFragment null while the click handler dereferences it, so taps work only on an
     * instance made by the other constructor.
     */
    public ClassTypeViewBinder() {

    }
    @NonNull
    @Override
    protected ClassTypeViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.list_class_type, parent, false);
        return new ClassTypeViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ClassTypeViewHolder holder, @NonNull ClassTypeBean pyTypeBean) {
        // Only the icon URL is used for display here. The bean's imgUrl is not shown but is passed
        // on when the tile is tapped.
        Glide.with(holder.iv_img).load("https://assets.example/"+pyTypeBean.getImgUrlIcon()).into(holder.iv_img);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page opens through the parent fragment, which must be a MainFragment or the
                // cast throws ClassCastException. The bean's name, imgUrl and id travel under the
                // keys title, imgUrl and typeId.
                Bundle bundle = new Bundle();
                bundle.putString("title",pyTypeBean.getName());
                bundle.putString("imgUrl",pyTypeBean.getImgUrl());
                bundle.putString("typeId",pyTypeBean.getId());

                ((MainFragment)mFragment.getParentFragment()).start(PyTypeClassFragment.newInstance(bundle));
            }
        });
    }

    static class ClassTypeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        ImageView iv_img;

        ClassTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
