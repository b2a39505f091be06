package com.talvitro.readbook.ui.xinlifm.playlist;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * A DialogFragment that keeps the Context it is attached to in mContext.
 */
public class AttachDialogFragment extends DialogFragment {
    protected Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }
}
