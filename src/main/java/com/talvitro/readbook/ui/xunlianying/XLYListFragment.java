package com.talvitro.readbook.ui.xunlianying;



import com.lzy.okgo.OkGo;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.bean.home.ItemMore;
import com.talvitro.readbook.model.bean.xly.XLYBean;
import com.talvitro.readbook.ui.xunlianying.viewbinder.XLYDeTitleViewBinder;
import com.talvitro.readbook.ui.xunlianying.viewbinder.XLYViewBinder;
import com.talvitro.readbook.util.UrlUtils;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.common.util.DateUtil;

import me.drakeet.multitype.Items;

/**
 * The training camps, one card each (XLYViewBinder), under a title for the running ones and one
 * for the ended ones (XLYDeTitleViewBinder); a card opens the camp's detail page.
 */
public class XLYListFragment extends BaseFragment {

    private CommonAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lizhi;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        titled("训练营");
        mAdapter = new CommonAdapter();
        mAdapter.register(XLYBean.class, new XLYViewBinder(this));
        mAdapter.register(ItemMore.class, new XLYDeTitleViewBinder(this));
        pullToReload(getView().findViewById(R.id.rv), mAdapter, () -> loadList(UrlUtils.URL_XLY_LIST, XLYBean.class, mAdapter, this::sections));
    }

    /** The running camps under a green title (id 1), then the ended ones under a blue title. */
    private Items sections(java.util.List<XLYBean> camps) {
        Items running = new Items();
        Items ended = new Items();
        for (XLYBean camp : camps) {
            if (DateUtil.formatTimeString(camp.getEndTime(), "yyyy-MM-dd HH:mm") > System.currentTimeMillis()) {
                running.add(camp);
            } else {
                ended.add(camp);
            }
        }
        return twoSections("进行中的训练营", running, "已结束的训练营", ended);
    }

    /** Each list that has rows under its title: the first under a green one (id 1), the second a blue one. */
    static Items twoSections(String firstTitle, Items first, String secondTitle, Items second) {
        Items items = new Items();
        if (!first.isEmpty()) {
            items.add(title(1, firstTitle));
            items.addAll(first);
        }
        if (!second.isEmpty()) {
            items.add(title(2, secondTitle));
            items.addAll(second);
        }
        return items;
    }

    private static ItemMore title(int id, String name) {
        ItemMore title = new ItemMore();
        title.setId(id);
        title.setName(name);
        return title;
    }

    @Override
    public void onDestroyView() {
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }
}
