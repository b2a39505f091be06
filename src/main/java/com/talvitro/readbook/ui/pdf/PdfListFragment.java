package com.talvitro.readbook.ui.pdf;

import android.os.Bundle;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * The textbook list under PdfDetailFragment's grade, subject and version filters: type 0 lists
 * 教材, type 1 教案. The page shows its type and the filters it was last given.
 */
public class PdfListFragment extends SimplePageFragment<PdfListPresenter> {

    public static PdfListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        PdfListFragment fragment = new PdfListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getPageTitle() {
        return getArguments() != null && getArguments().getInt("type", 0) == 1 ? "教案" : "教材";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    /**
     * Takes the grade, subject and version ids chosen on PdfDetailFragment ("0" = all) and shows
     * them.
     */
    public void refreshData(String njId, String kmId, String banbenId) {
        Bundle args = getArguments();
        args.putString("njId", njId);
        args.putString("kmId", kmId);
        args.putString("banbenId", banbenId);
        if (getView() != null) {
            initViewAndEvent();
        }
    }
}
