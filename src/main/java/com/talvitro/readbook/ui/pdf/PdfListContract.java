package com.talvitro.readbook.ui.pdf;

import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.BaseView;
import com.talvitro.readbook.ui.pdf.bean.PdfBean;

import java.util.List;

/**
 * Contract between the textbook list and its presenter.
 */
public interface PdfListContract {
    interface View extends BaseView {
        /** One page of textbooks; page 1 replaces the list, later pages are appended. */
        void onDataUpdated(List<PdfBean> list, int page, boolean hasNextPage);

        void onLoadFailed();
    }

    interface Presenter extends BasePresenter {
        /** type 0 lists 课本, 1 教案; the ids are "0" for all. */
        void getTextbooks(int type, String njId, String kmId, String banbenId, int page);
    }
}
