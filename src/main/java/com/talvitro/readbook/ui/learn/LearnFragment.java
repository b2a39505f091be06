/*
 * Shows the user's classes for a chosen day above a day strip, and one of three course lists in a
 * RecyclerView below it. initViewAndEvent builds the adapter and refresh handling and fills the
 * strip from a week list computed around today. It then requests the day's classes and the default
 * list. Tapping a day sets nowDate and reloads up to four class slots; tapping a tab sets currType
 * and reloads the list with that tab's bean type. Pull to refresh reloads both. Every response
 * treats status 0 as success, and on status 2 clears the app flag, opens the login screen and
 * posts LogoutEvent.
 */
package com.talvitro.readbook.ui.learn;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.bean.DataListResponse;
import com.talvitro.readbook.model.bean.classes.ClassDataBean;
import com.talvitro.readbook.model.bean.classes.ClassesDataBean;
import com.talvitro.readbook.model.event.LogoutEvent;
import com.talvitro.readbook.ui.classes.ClassDetailActivity;
import com.talvitro.readbook.ui.login.LoginActivity;
import com.talvitro.readbook.ui.mine.kecheng.bean.CardItemBean;
import com.talvitro.readbook.ui.mine.kecheng.viewbinder.CardItemViewBinder;
import com.talvitro.readbook.ui.mine.kecheng.viewbinder.MyClassViewBinder;
import com.talvitro.readbook.ui.mine.kecheng.viewbinder.PyItemViewBinder;
import com.talvitro.readbook.ui.pyclass.bean.PyItemBean;
import com.talvitro.readbook.util.GsonCallback;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.PreferenceUtils;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.DeZeroDecoration;
import com.talvitro.readbook.widget.adapter.WrapContentGridLayoutManager;
import com.common.util.ConstraintUtil;
import com.common.util.GetWeek;
import com.common.util.SizeUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.gyf.immersionbar.ImmersionBar;
import com.ldf.calendar.model.CalendarDate;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tamsiree.rxkit.view.RxToast;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment that owns the day strip, the four class slots and the tabbed list; its fields are
 * shared between the click handlers and the network callbacks.
 */
public class LearnFragment extends BaseFragment {

    /**
     * Multi-type adapter created in initView and written by every initData callback, which
     * replaces its whole item list on each success.
     */
    private CommonAdapter mAdapter;
    /**
     * currType picks both the list endpoint and the bean type Gson parses into; the tabs set it to
     * 4, 2 or 3. currentIndex is a page counter that load more increments and refresh sets back to
     * 1.
     */
    private int currType, currentIndex;

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    /**
     * Four class slots, filled by initMyView from the first four entries of the day's response in
     * order; cl_none is the empty panel shown whenever goneView runs.
     */
    @BindView(R.id.cl1)
    ConstraintLayout cl1;
    @BindView(R.id.cl2)
    ConstraintLayout cl2;
    @BindView(R.id.cl3)
    ConstraintLayout cl3;
    @BindView(R.id.cl4)
    ConstraintLayout cl4;
    @BindView(R.id.cl_none)
    ConstraintLayout cl_none;

    /**
     * Parent constraint layout of the day strip; initRl and seleIvIndex rewrite iv_index's
     * constraints inside it, so the cells and the indicator must be its direct children.
     */
    @BindView(R.id.cl_title)
    ConstraintLayout cl_title;

    //我的数据班级banner UI
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv1_banben)
    TextView tv1_banben;
    @BindView(R.id.tv1_name)
    TextView tv1_name;
    @BindView(R.id.tv1_type)
    TextView tv1_type;
    @BindView(R.id.tv1_start)
    TextView tv1_start;
    @BindView(R.id.cv1_teacher)
    CircleImageView cvAvatar1;
    @BindView(R.id.tv1_teacher)
    TextView tv1_teacher;

    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv2_banben)
    TextView tv2_banben;
    @BindView(R.id.tv2_name)
    TextView tv2_name;
    @BindView(R.id.tv2_type)
    TextView tv2_type;
    @BindView(R.id.tv2_start)
    TextView tv2_start;
    @BindView(R.id.cv2_teacher)
    CircleImageView cvAvatar2;
    @BindView(R.id.tv2_teacher)
    TextView tv2_teacher;

    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.tv3_banben)
    TextView tv3_banben;
    @BindView(R.id.tv3_name)
    TextView tv3_name;
    @BindView(R.id.tv3_type)
    TextView tv3_type;
    @BindView(R.id.tv3_start)
    TextView tv3_start;
    @BindView(R.id.cv3_teacher)
    CircleImageView cvAvatar3;
    @BindView(R.id.tv3_teacher)
    TextView tv3_teacher;

    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.tv4_banben)
    TextView tv4_banben;
    @BindView(R.id.tv4_name)
    TextView tv4_name;
    @BindView(R.id.tv4_type)
    TextView tv4_type;
    @BindView(R.id.tv4_start)
    TextView tv4_start;
    @BindView(R.id.cv4_teacher)
    CircleImageView cvAvatar4;
    @BindView(R.id.tv4_teacher)
    TextView tv4_teacher;

    /**
     * Three tabs choosing the list type; click gives the tapped one the half_select look after
     * resetView has set all three back to half_unselect.
     */
    @BindView(R.id.tv_zb)
    TextView tv_zb;
    @BindView(R.id.tv_lb)
    TextView tv_lb;
    @BindView(R.id.tv_card)
    TextView tv_card;

    /**
     * Seven day cells, matched by position to mWeekList entries 0 to 6 in both initRl and click.
     */
    @BindView(R.id.tv_data1)
    TextView tv_data1;
    @BindView(R.id.tv_data2)
    TextView tv_data2;
    @BindView(R.id.tv_data3)
    TextView tv_data3;
    @BindView(R.id.tv_data4)
    TextView tv_data4;
    @BindView(R.id.tv_data5)
    TextView tv_data5;
    @BindView(R.id.tv_data6)
    TextView tv_data6;
    @BindView(R.id.tv_data7)
    TextView tv_data7;

    /**
     * Small bar that is moved under the selected or current day cell.
     */
    @BindView(R.id.iv_index)
    ImageView iv_index;

    /**
     * Ids of the classes shown in the four slots, parsed to int from each entry's id in
     * initMyView.
     */
    private int classId1, classId2, classId3, classId4;

    /**
     * Day values from GetWeek.getWeekDayList, set once in initRl; click reads entries 0 to 6, so
     * the list must hold at least seven entries.
     */
    private List<Long> mWeekList;
    /**
     * Date text appended as the last segment of the day-class request; initRl sets an unpadded
     * form and each day click a zero-padded one.
     */
    private String nowDate;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_learn;
    }

    @OnClick({R.id.tv_data1, R.id.tv_data2, R.id.tv_data3, R.id.tv_data4, R.id.tv_data5, R.id.tv_data6, R.id.tv_data7,
            R.id.tv_zb, R.id.tv_lb, R.id.tv_card, R.id.tv_more})
    void click(View v) {
        // For a day button the steps are: clear all day backgrounds, highlight the tapped one,
        // move the indicator, set nowDate, then reload the cards. Setting nowDate must come before
        // initMyClass, because the request path is built from it.
        switch (v.getId()) {
            case R.id.tv_data1:
                clearView();
                tv_data1.setBackgroundResource(R.drawable.text_round_white);
                seleIvIndex(tv_data1);
                nowDate = GetWeek.formatDate(mWeekList.get(0), "yyyy-MM-dd");
                initMyClass();
                break;
            case R.id.tv_data2:
                clearView();
                tv_data2.setBackgroundResource(R.drawable.text_round_white);
                seleIvIndex(tv_data2);
                nowDate = GetWeek.formatDate(mWeekList.get(1), "yyyy-MM-dd");
                initMyClass();
                break;
            case R.id.tv_data3:
                clearView();
                tv_data3.setBackgroundResource(R.drawable.text_round_white);
                seleIvIndex(tv_data3);
                nowDate = GetWeek.formatDate(mWeekList.get(2), "yyyy-MM-dd");
                initMyClass();
                break;
            case R.id.tv_data4:
                clearView();
                tv_data4.setBackgroundResource(R.drawable.text_round_white);
                seleIvIndex(tv_data4);
                nowDate = GetWeek.formatDate(mWeekList.get(3), "yyyy-MM-dd");
                initMyClass();
                break;
            case R.id.tv_data5:
                clearView();
                tv_data5.setBackgroundResource(R.drawable.text_round_white);
                seleIvIndex(tv_data5);
                nowDate = GetWeek.formatDate(mWeekList.get(4), "yyyy-MM-dd");
                initMyClass();
                break;
            case R.id.tv_data6:
                clearView();
                tv_data6.setBackgroundResource(R.drawable.text_round_white);
                seleIvIndex(tv_data6);
                nowDate = GetWeek.formatDate(mWeekList.get(5), "yyyy-MM-dd");
                initMyClass();
                break;
            case R.id.tv_data7:
                clearView();
                tv_data7.setBackgroundResource(R.drawable.text_round_white);
                seleIvIndex(tv_data7);
                nowDate = GetWeek.formatDate(mWeekList.get(6), "yyyy-MM-dd");
                initMyClass();
                break;
            // Each tab sets currType before initData, because initData builds the URL and chooses
            // the bean type from it; resetView runs before the tapped tab is styled so only one
            // stays highlighted.
            case R.id.tv_zb:
                currType = 4;
                resetView();
                tv_zb.setBackgroundResource(R.drawable.half_select);
                tv_zb.setTextColor(ContextCompat.getColor(_mActivity, R.color.colorPrimary));
                initData();
                break;
            case R.id.tv_lb:
                currType = 2;
                resetView();
                tv_lb.setBackgroundResource(R.drawable.half_select);
                tv_lb.setTextColor(ContextCompat.getColor(_mActivity, R.color.colorPrimary));
                initData();
                break;
            case R.id.tv_card:
                currType = 3;
                resetView();
                tv_card.setBackgroundResource(R.drawable.half_select);
                tv_card.setTextColor(ContextCompat.getColor(_mActivity, R.color.colorPrimary));
                initData();
                break;
            // Opens ClassDetailActivity with no extras attached.
            case R.id.tv_more:
                startActivity(new Intent(_mActivity, ClassDetailActivity.class));
                break;
        }
    }

    /**
     * Puts all three tabs back to the unselected background and the color_2 text color.
     */
    private void resetView() {
        tv_zb.setBackgroundResource(R.drawable.half_unselect);
        tv_zb.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_2));
        tv_lb.setBackgroundResource(R.drawable.half_unselect);
        tv_lb.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_2));
        tv_card.setBackgroundResource(R.drawable.half_unselect);
        tv_card.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_2));
    }

    /**
     * Centres iv_index under the given cell by tying its left and right edges to the cell's, pins
     * its bottom to cl_title's bottom and sizes it to 10 by 3 dp; beginWithAnim lets the move
     * animate on commit.
     */
    private void seleIvIndex(TextView tv) {
        ConstraintUtil.ConstraintBegin constraintBegin = new ConstraintUtil(cl_title).beginWithAnim();
        constraintBegin.clear(iv_index.getId());// --将上下左右四个方向的关系移除
        constraintBegin.Left_toLeftOf(iv_index.getId(), tv.getId());
        constraintBegin.Right_toRightOf(iv_index.getId(), tv.getId());
        constraintBegin.Bottom_toBottomOf(iv_index.getId(), cl_title.getId());
        constraintBegin.setWidth(iv_index.getId(), SizeUtil.dp2px(10));
        constraintBegin.setHeight(iv_index.getId(), SizeUtil.dp2px(3));
        constraintBegin.commit();
    }

    /**
     * Clears the background of all seven day cells, including the one initRl marked as today.
     */
    private void clearView() {
        tv_data1.setBackground(null);
        tv_data2.setBackground(null);
        tv_data3.setBackground(null);
        tv_data4.setBackground(null);
        tv_data5.setBackground(null);
        tv_data6.setBackground(null);
        tv_data7.setBackground(null);
    }

    @Override
    protected void initInject() {
        // Injects this fragment's dependencies through the fragment component held by the App
        // instance.
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // Asks ImmersionBar for dark status bar text and icons.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // Order matters here. initView creates mAdapter, which the initData callbacks write into.
        // initRl sets nowDate and mWeekList before initMyClass uses them, so running initMyClass
        // first would put the literal "null" in the request path.
        initView();
        initRl();
        initMyClass();
        initData();

    }

    /**
     * Sets the list defaults and wires refresh handling, the layout manager and the adapter. The
     * three bean types registered here are the three types initData can load.
     */
    private void initView() {
        currType = 4;
        currentIndex = 1;
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more raises the page counter and reloads the current tab's list through
                // initData.
                currentIndex++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets the page counter and reloads both the day's classes and the list.
                currentIndex = 1;
                pullToRefresh();
            }
        });

        GridLayoutManager gridLayoutManager = new WrapContentGridLayoutManager(getContext(), 2);
        // Every position spans both columns of the two-column grid, so the items lie in one
        // full-width column.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new DeZeroDecoration());
        // Each bean class is paired with its own view binder, so the adapter draws an item by its
        // runtime class.
        mAdapter = new CommonAdapter();
        mAdapter.register(ClassDataBean.class, new MyClassViewBinder(_mActivity, 0));
        mAdapter.register(PyItemBean.class, new PyItemViewBinder(this));
        mAdapter.register(CardItemBean.class, new CardItemViewBinder(this));
        mRecyclerView.setAdapter(mAdapter);
        // Turning off change animations stops the cross-fade RecyclerView would play on items that
        // are redrawn in place.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
    }

    /**
     * Reloads from page 1 while nowDate and currType keep their values, so the selected day and
     * the selected tab stay as they are.
     */
    private void pullToRefresh() {
        currentIndex = 1;
        initMyClass();
        initData();
    }

    /**
     * Builds the day strip. Each cell shows the two-digit day of month of its entry, except the
     * cell whose day equals today's, which gets the white background and the label 今, with the
     * indicator moved under it by the same constraint steps as seleIvIndex.
     */
    private void initRl() {
        CalendarDate date = new CalendarDate();
        // This first nowDate leaves month and day unpadded, e.g. month 3, day 5 gives "-3-5". Day
        // clicks later replace it with a zero-padded yyyy-MM-dd string.
        nowDate = date.year + "-" + date.month + "-" + date.day;
        // currentDay is zero-padded so it compares equal with the "dd" form of the entries: day 5
        // becomes "05" and matches an entry formatted "05".
        String currentDay = date.day + "";
        if (currentDay.length() == 1) {
            currentDay = "0" + currentDay;
        }
        // The week is requested for the date one day before today, built from the same unpadded
        // parts; day 5 of month 3 gives the string ending "-3-4".
        String yesterday = date.year + "-" + date.month + "-" + (date.day - 1);
        //通过日期字符串，获取当前日期的七天周
        mWeekList = GetWeek.getWeekDayList(yesterday, "yyyy-MM-dd");
        // The loop index chooses the cell: 0 to 5 go to tv_data1 to tv_data6, and index 6 or any
        // later one goes to the final branch, which writes tv_data7.
        for (int i = 0; i < mWeekList.size(); i++) {
            String day = GetWeek.formatDate(mWeekList.get(i), "dd");

            if (i == 0) {
                // Only a day-of-month match is tested, so the first cell whose two digits equal
                // today's is the one marked.
                if (currentDay.equals(day)) {
                    tv_data1.setBackgroundResource(R.drawable.text_round_white);
                    tv_data1.setText("今");
                    ConstraintUtil.ConstraintBegin constraintBegin = new ConstraintUtil(cl_title).beginWithAnim();
                    constraintBegin.clear(iv_index.getId());// --将上下左右四个方向的关系移除
                    constraintBegin.Left_toLeftOf(iv_index.getId(), tv_data1.getId());
                    constraintBegin.Right_toRightOf(iv_index.getId(), tv_data1.getId());
                    constraintBegin.Bottom_toBottomOf(iv_index.getId(), cl_title.getId());
                    constraintBegin.setWidth(iv_index.getId(), SizeUtil.dp2px(10));
                    constraintBegin.setHeight(iv_index.getId(), SizeUtil.dp2px(3));
                    constraintBegin.commit();
                } else {
                    tv_data1.setText(day);
                }
            } else if (i == 1) {
                if (currentDay.equals(day)) {
                    tv_data2.setBackgroundResource(R.drawable.text_round_white);
                    tv_data2.setText("今");
                    ConstraintUtil.ConstraintBegin constraintBegin = new ConstraintUtil(cl_title).beginWithAnim();
                    constraintBegin.clear(iv_index.getId());// --将上下左右四个方向的关系移除
                    constraintBegin.Left_toLeftOf(iv_index.getId(), tv_data2.getId());
                    constraintBegin.Right_toRightOf(iv_index.getId(), tv_data2.getId());
                    constraintBegin.Bottom_toBottomOf(iv_index.getId(), cl_title.getId());
                    constraintBegin.setWidth(iv_index.getId(), SizeUtil.dp2px(10));
                    constraintBegin.setHeight(iv_index.getId(), SizeUtil.dp2px(3));
                    constraintBegin.commit();
                } else {
                    tv_data2.setText(day);
                }
            } else if (i == 2) {
                if (currentDay.equals(day)) {
                    tv_data3.setBackgroundResource(R.drawable.text_round_white);
                    tv_data3.setText("今");
                    ConstraintUtil.ConstraintBegin constraintBegin = new ConstraintUtil(cl_title).beginWithAnim();
                    constraintBegin.clear(iv_index.getId());// --将上下左右四个方向的关系移除
                    constraintBegin.Left_toLeftOf(iv_index.getId(), tv_data3.getId());
                    constraintBegin.Right_toRightOf(iv_index.getId(), tv_data3.getId());
                    constraintBegin.Bottom_toBottomOf(iv_index.getId(), cl_title.getId());
                    constraintBegin.setWidth(iv_index.getId(), SizeUtil.dp2px(10));
                    constraintBegin.setHeight(iv_index.getId(), SizeUtil.dp2px(3));
                    constraintBegin.commit();
                } else {
                    tv_data3.setText(day);
                }
            } else if (i == 3) {
                if (currentDay.equals(day)) {
                    tv_data4.setBackgroundResource(R.drawable.text_round_white);
                    tv_data4.setText("今");
                    ConstraintUtil.ConstraintBegin constraintBegin = new ConstraintUtil(cl_title).beginWithAnim();
                    constraintBegin.clear(iv_index.getId());// --将上下左右四个方向的关系移除
                    constraintBegin.Left_toLeftOf(iv_index.getId(), tv_data4.getId());
                    constraintBegin.Right_toRightOf(iv_index.getId(), tv_data4.getId());
                    constraintBegin.Bottom_toBottomOf(iv_index.getId(), cl_title.getId());
                    constraintBegin.setWidth(iv_index.getId(), SizeUtil.dp2px(10));
                    constraintBegin.setHeight(iv_index.getId(), SizeUtil.dp2px(3));
                    constraintBegin.commit();
                } else {
                    tv_data4.setText(day);
                }
            } else if (i == 4) {
                if (currentDay.equals(day)) {
                    tv_data5.setBackgroundResource(R.drawable.text_round_white);
                    tv_data5.setText("今");
                    ConstraintUtil.ConstraintBegin constraintBegin = new ConstraintUtil(cl_title).beginWithAnim();
                    constraintBegin.clear(iv_index.getId());// --将上下左右四个方向的关系移除
                    constraintBegin.Left_toLeftOf(iv_index.getId(), tv_data5.getId());
                    constraintBegin.Right_toRightOf(iv_index.getId(), tv_data5.getId());
                    constraintBegin.Bottom_toBottomOf(iv_index.getId(), cl_title.getId());
                    constraintBegin.setWidth(iv_index.getId(), SizeUtil.dp2px(10));
                    constraintBegin.setHeight(iv_index.getId(), SizeUtil.dp2px(3));
                    constraintBegin.commit();
                } else {
                    tv_data5.setText(day);
                }
            } else if (i == 5) {
                if (currentDay.equals(day)) {
                    tv_data6.setBackgroundResource(R.drawable.text_round_white);
                    tv_data6.setText("今");
                    ConstraintUtil.ConstraintBegin constraintBegin = new ConstraintUtil(cl_title).beginWithAnim();
                    constraintBegin.clear(iv_index.getId());// --将上下左右四个方向的关系移除
                    constraintBegin.Left_toLeftOf(iv_index.getId(), tv_data6.getId());
                    constraintBegin.Right_toRightOf(iv_index.getId(), tv_data6.getId());
                    constraintBegin.Bottom_toBottomOf(iv_index.getId(), cl_title.getId());
                    constraintBegin.setWidth(iv_index.getId(), SizeUtil.dp2px(10));
                    constraintBegin.setHeight(iv_index.getId(), SizeUtil.dp2px(3));
                    constraintBegin.commit();
                } else {
                    tv_data6.setText(day);
                }
            } else {
                if (currentDay.equals(day)) {
                    tv_data7.setBackgroundResource(R.drawable.text_round_white);
                    tv_data7.setText("今");
                    ConstraintUtil.ConstraintBegin constraintBegin = new ConstraintUtil(cl_title).beginWithAnim();
                    constraintBegin.clear(iv_index.getId());// --将上下左右四个方向的关系移除
                    constraintBegin.Left_toLeftOf(iv_index.getId(), tv_data7.getId());
                    constraintBegin.Right_toRightOf(iv_index.getId(), tv_data7.getId());
                    constraintBegin.Bottom_toBottomOf(iv_index.getId(), cl_title.getId());
                    constraintBegin.setWidth(iv_index.getId(), SizeUtil.dp2px(10));
                    constraintBegin.setHeight(iv_index.getId(), SizeUtil.dp2px(3));
                    constraintBegin.commit();
                } else {
                    tv_data7.setText(day);
                }
            }
        }
    }

    /**
     * nowDate is sent as the last path segment. The request is tagged with this fragment, so it
     * can be cancelled through OkGo by tag.
     */
    private void initMyClass() {
        // The body is parsed with fastjson. Status 0 fills the slots, status 2 sends the user to
        // login, and any non-zero status shows the server message if there is one and leaves only
        // cl_none visible.
        OkGo.<String>post("https://api.example/User-Server/queryDayMyCurr/" + nowDate)
                .tag(this)
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // fastjson's getIntValue returns 0 when the key is missing, so a body with
                        // no status field is handled as a success.
                        JSONObject result = JSON.parseObject(response.body());
                        if (0 == result.getIntValue("status")) {
                            JSONArray jsonArray = result.getJSONArray("data");
                            // A missing or empty data array counts as no classes for the day: all
                            // slots hidden and cl_none shown.
                            if (jsonArray == null || jsonArray.size() == 0) {
                                goneView();
                                return;
                            }
                            // The response can arrive after the views are unbound. Bound fields
                            // are null-checked before use so the callback does not touch released
                            // views.
                            // Slots the new day has no class for are hidden first.
                            goneView();
                            // goneView has just shown cl_none; it is hidden again because the data
                            // array has at least one entry to show.
                            if (cl_none != null) {
                                cl_none.setVisibility(View.GONE);
                            }
                            Gson gson = new Gson();
                            // The fastjson array is written back to text and parsed again as a
                            // Gson JsonArray, so initMyView can map each element to
                            // ClassesDataBean with Gson.
                            JsonArray array = new JsonParser().parse(jsonArray.toString()).getAsJsonArray();
                            // Every element is passed on, but initMyView fills only indexes 0 to
                            // 3; a fifth or later entry changes nothing on screen.
                            for (int i = 0; i < array.size(); i++) {
                                initMyView(gson, array, i);
                            }
                        } else {
                            // Status 2 clears the app flag, starts the login screen in a new task
                            // and then posts LogoutEvent, in that order.
                            if (2 == result.getIntValue("status")) {
                                PreferenceUtils.setAppFlag(false);
                                Intent intent = new Intent(_mActivity, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                EventBus.getDefault().post(new LogoutEvent());
                            }
                            if (result.getString("msg") != null)
                                RxToast.error(result.getString("msg"));
                            // Any non-zero status ends with goneView, so the slots from the
                            // previous day are hidden and cl_none is shown.
                            goneView();
                        }
                    }
                });
    }

    /**
     * Fills slot i+1 from element i: shows the slot, loads the course image and the teacher avatar
     * with placeholders, sets the version badge, the name, the start label and the status button,
     * and the teacher name. A slot is written only while its container is bound.
     */
    private void initMyView(Gson gson, JsonArray array, int i) {
        ClassesDataBean myClassDataBean = gson.fromJson(array.get(i), ClassesDataBean.class);
        if (i == 0) {
            if (cl1 != null) {
                // The id must be a decimal integer string; Integer.parseInt throws
                // NumberFormatException otherwise, and nothing here catches it.
                classId1 = Integer.parseInt(myClassDataBean.getId());
                cl1.setVisibility(View.VISIBLE);
                // Image paths from the response are relative and are joined to the image host base
                // before loading.
                Glide.with(getContext())
                        .load("https://images.example/" + myClassDataBean.getCourseImg())
                        .placeholder(R.drawable.bg000)
                        .into(iv1);
                initVersionBadge(tv1_banben, myClassDataBean.getJcversion());
                tv1_name.setText(myClassDataBean.getCourseName());
                // An empty or null start text hides the label with INVISIBLE, which keeps its
                // space in the layout; otherwise the label shows the text followed by 开课.
                if(TextUtils.isEmpty(myClassDataBean.getCurriculumStart())) {
                    tv1_type.setVisibility(View.INVISIBLE);
                }else {
                    tv1_type.setText(myClassDataBean.getCurriculumStart() + "开课");
                    tv1_type.setVisibility(View.VISIBLE);
                }
                // type picks the button: "0" gets the dark grey background, "2", "3" and "4" their
                // own labels on the normal background, and any other value, null included, falls
                // to the last branch, since "0".equals(null) is false.
                if ("0".equals(myClassDataBean.getType())) {
                    tv1_start.setBackgroundResource(R.drawable.bg_btn_gray_dark);
                    tv1_start.setText("未开始");
                } else if ("2".equals(myClassDataBean.getType())) {
                    tv1_start.setBackgroundResource(R.drawable.bg_btn_normal);
                    tv1_start.setText("回放生成中");
                } else if ("3".equals(myClassDataBean.getType())) {
                    tv1_start.setBackgroundResource(R.drawable.bg_btn_normal);
                    tv1_start.setText("看回放");
                } else if ("4".equals(myClassDataBean.getType())) {
                    tv1_start.setBackgroundResource(R.drawable.bg_btn_normal);
                    tv1_start.setText("即将开始");
                } else {
                    tv1_start.setBackgroundResource(R.drawable.bg_btn_normal);
                    tv1_start.setText("去上课");
                }
                Glide.with(getContext())
                        .load("https://images.example/" + myClassDataBean.getImg())
                        .placeholder(R.drawable.default_avatar)
                        .into(cvAvatar1);
                tv1_teacher.setText(myClassDataBean.getName());
            }
        } else if (i == 1) {
            // Same steps as slot 1, writing cl2, its views and classId2 from element 1.
            if (cl2 != null) {
                classId2 = Integer.parseInt(myClassDataBean.getId());
                cl2.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load("https://images.example/" + myClassDataBean.getCourseImg())
                        .placeholder(R.drawable.bg000)
                        .into(iv2);
                initVersionBadge(tv2_banben, myClassDataBean.getJcversion());
                tv2_name.setText(myClassDataBean.getCourseName());
                if(TextUtils.isEmpty(myClassDataBean.getCurriculumStart())) {
                    tv2_type.setVisibility(View.INVISIBLE);
                }else {
                    tv2_type.setText(myClassDataBean.getCurriculumStart() + "开课");
                    tv2_type.setVisibility(View.VISIBLE);
                }
                if ("0".equals(myClassDataBean.getType())) {
                    tv2_start.setBackgroundResource(R.drawable.bg_btn_gray_dark);
                    tv2_start.setText("未开始");
                } else if ("2".equals(myClassDataBean.getType())) {
                    tv2_start.setBackgroundResource(R.drawable.bg_btn_normal);
                    tv2_start.setText("回放生成中");
                } else if ("3".equals(myClassDataBean.getType())) {
                    tv2_start.setBackgroundResource(R.drawable.bg_btn_normal);
                    tv2_start.setText("看回放");
                } else if ("4".equals(myClassDataBean.getType())) {
                    tv2_start.setBackgroundResource(R.drawable.bg_btn_normal);
                    tv2_start.setText("即将开始");
                } else {
                    tv2_start.setBackgroundResource(R.drawable.bg_btn_normal);
                    tv2_start.setText("去上课");
                }
                Glide.with(getContext())
                        .load("https://images.example/" + myClassDataBean.getImg())
                        .placeholder(R.drawable.default_avatar)
                        .into(cvAvatar2);
                tv2_teacher.setText(myClassDataBean.getName());
            }
        } else if (i == 2) {
            // Same steps as slot 1, writing cl3, its views and classId3 from element 2.
            if (cl3 != null) {
                classId3 = Integer.parseInt(myClassDataBean.getId());
                cl3.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load("https://images.example/" + myClassDataBean.getCourseImg())
                        .placeholder(R.drawable.bg000)
                        .into(iv3);
                initVersionBadge(tv3_banben, myClassDataBean.getJcversion());
                tv3_name.setText(myClassDataBean.getCourseName());
                if(TextUtils.isEmpty(myClassDataBean.getCurriculumStart())) {
                    tv3_type.setVisibility(View.INVISIBLE);
                }else {
                    tv3_type.setText(myClassDataBean.getCurriculumStart() + "开课");
                    tv3_type.setVisibility(View.VISIBLE);
                }
                if ("0".equals(myClassDataBean.getType())) {
                    tv3_start.setBackgroundResource(R.drawable.bg_btn_gray_dark);
                    tv3_start.setText("未开始");
                } else if ("2".equals(myClassDataBean.getType())) {
                    tv3_start.setBackgroundResource(R.drawable.bg_btn_normal);
                    tv3_start.setText("回放生成中");
                } else if ("3".equals(myClassDataBean.getType())) {
                    tv3_start.setBackgroundResource(R.drawable.bg_btn_normal);
                    tv3_start.setText("看回放");
                } else if ("4".equals(myClassDataBean.getType())) {
                    tv3_start.setBackgroundResource(R.drawable.bg_btn_normal);
                    tv3_start.setText("即将开始");
                } else {
                    tv3_start.setBackgroundResource(R.drawable.bg_btn_normal);
                    tv3_start.setText("去上课");
                }
                Glide.with(getContext())
                        .load("https://images.example/" + myClassDataBean.getImg())
                        .placeholder(R.drawable.default_avatar)
                        .into(cvAvatar3);
                tv3_teacher.setText(myClassDataBean.getName());
            }
        } else if (i == 3) {
            // Same steps as slot 1, writing cl4, its views and classId4 from element 3.
            if (cl4 != null) {
                classId4 = Integer.parseInt(myClassDataBean.getId());
                cl4.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load("https://images.example/" + myClassDataBean.getCourseImg())
                        .placeholder(R.drawable.bg000)
                        .into(iv4);
                initVersionBadge(tv4_banben, myClassDataBean.getJcversion());
                tv4_name.setText(myClassDataBean.getCourseName());
                if(TextUtils.isEmpty(myClassDataBean.getCurriculumStart())) {
                    tv4_type.setVisibility(View.INVISIBLE);
                }else {
                    tv4_type.setText(myClassDataBean.getCurriculumStart() + "开课");
                    tv4_type.setVisibility(View.VISIBLE);
                }
                if ("0".equals(myClassDataBean.getType())) {
                    tv4_start.setBackgroundResource(R.drawable.bg_btn_gray_dark);
                    tv4_start.setText("未开始");
                } else if ("2".equals(myClassDataBean.getType())) {
                    tv4_start.setBackgroundResource(R.drawable.bg_btn_normal);
                    tv4_start.setText("回放生成中");
                } else if ("3".equals(myClassDataBean.getType())) {
                    tv4_start.setBackgroundResource(R.drawable.bg_btn_normal);
                    tv4_start.setText("看回放");
                } else if ("4".equals(myClassDataBean.getType())) {
                    tv4_start.setBackgroundResource(R.drawable.bg_btn_normal);
                    tv4_start.setText("即将开始");
                } else {
                    tv4_start.setBackgroundResource(R.drawable.bg_btn_normal);
                    tv4_start.setText("去上课");
                }
                Glide.with(getContext())
                        .load("https://images.example/" + myClassDataBean.getImg())
                        .placeholder(R.drawable.default_avatar)
                        .into(cvAvatar4);
                tv4_teacher.setText(myClassDataBean.getName());
            }
        }
    }


    /**
     * Chooses the badge background and text. Null gives the custom label. A value that splits on
     * commas into two or more parts, such as "人教版,北师大版", gives the multi-version badge. A single
     * value is compared exactly with seven known names; anything else gets the custom label on the
     * h_rjb background.
     */
    private void initVersionBadge(TextView badge, String version) {
        if(version != null) {
            // String.split drops trailing empty parts, so "人教版," splits into one part and is then
            // compared whole; it equals no known name and gets the custom label.
            if (version.split(",").length == 1) {
                if (version.equals("人教版")) {
                    badge.setBackgroundResource(R.drawable.h_rjb);
                    badge.setText("人教版");
                } else if (version.equals("通用版")) {
                    badge.setBackgroundResource(R.drawable.h_tyb);
                    badge.setText("通用版");
                } else if (version.equals("北师大版")) {
                    badge.setBackgroundResource(R.drawable.h_bsd);
                    badge.setText("北师大版");
                } else if (version.equals("人教部编版")) {
                    badge.setBackgroundResource(R.drawable.h_rjbbb);
                    badge.setText("人教部编版");
                } else if (version.equals("鲁教版")) {
                    badge.setBackgroundResource(R.drawable.h_lujb);
                    badge.setText("鲁教版");
                } else if (version.equals("仁爱版")) {
                    badge.setBackgroundResource(R.drawable.h_rab);
                    badge.setText("仁爱版");
                } else if (version.equals("泸科版")) {
                    badge.setBackgroundResource(R.drawable.h_ljb);
                    badge.setText("泸科版");
                } else {
                    badge.setBackgroundResource(R.drawable.h_rjb);
                    badge.setText("定制版");
                }
            } else {
                badge.setBackgroundResource(R.drawable.h_dbb);
                badge.setText("多版本");
            }
        }else {
            badge.setBackgroundResource(R.drawable.h_rjb);
            badge.setText("定制版");
        }

    }

    /**
     * Hides all four slots and shows cl_none. Only cl1 is checked; a non-null cl1 is taken to mean
     * the other slot views and cl_none are bound as well.
     */
    private void goneView() {
        if (cl1 != null) {
            cl1.setVisibility(View.GONE);
            cl2.setVisibility(View.GONE);
            cl3.setVisibility(View.GONE);
            cl4.setVisibility(View.GONE);
            cl_none.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Loads the list for currType; the path carries currType followed by a fixed 0. The three
     * branches differ only in the bean type Gson parses the rows into, and a currType other than
     * 2, 3 or 4 sends no request.
     */
    private void initData() {
        String url = "https://api.example/User-Server/myCurr/" + currType + "/0";
        if (currType == 4) {
            OkGo.<DataListResponse<ClassDataBean>>get(url)
                    .execute(new GsonCallback<DataListResponse<ClassDataBean>>() {
                        @Override
                        public void onSuccess(Response<DataListResponse<ClassDataBean>> response) {
                            // On status 0 the adapter's items are replaced, not appended. A null
                            // or empty data list shows the adapter's load-failed view with the
                            // course image and the no-class text; otherwise the list is redrawn.
                            if (response.body().getStatus() == 0) {
                                Items items = new Items();
                                if (response.body().getData() != null) {
                                    items.addAll(response.body().getData());
                                }
                                mAdapter.setItems(items);
                                if (items.size() == 0) {
                                    mAdapter.refreshLoadFailed(R.drawable.course_img_xuanke, R.string.load_no_class_en, -1);
                                    mAdapter.showLoadFailed();
                                } else {
                                    mAdapter.notifyDataSetChanged();
                                }
                                // The refresh layout may be gone when the response arrives, hence
                                // the null check. Finishing with no more data makes the footer
                                // stop offering load more after this response.
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.finishRefresh();
                                    mRefreshLayout.finishRefreshWithNoMoreData();
                                }
                            } else {
                                // Status 2 clears the app flag, opens the login screen in a new
                                // task and posts LogoutEvent. Any message from the server is then
                                // shown whatever the non-zero status, and the refresh is ended.
                                if (response.body().getStatus() == 2) {
                                    PreferenceUtils.setAppFlag(false);
                                    Intent intent = new Intent(_mActivity, LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    EventBus.getDefault().post(new LogoutEvent());
                                }
                                if (response.body().getMsg() != null)
                                    RxToast.error(response.body().getMsg());
                                // finishRefresh(false) ends the refresh marked as failed, and the
                                // items already in the adapter stay as they were.
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.finishRefresh(false);
                                }
                            }
                        }
                    });
        } else if (currType == 2) {
            // Same handling as the currType 4 branch, parsing the rows as PyItemBean.
            OkGo.<DataListResponse<PyItemBean>>get(url)
                    .execute(new GsonCallback<DataListResponse<PyItemBean>>() {
                        @Override
                        public void onSuccess(Response<DataListResponse<PyItemBean>> response) {
                            if (response.body().getStatus() == 0) {
                                Items items = new Items();
                                if (response.body().getData() != null) {
                                    items.addAll(response.body().getData());
                                }
                                mAdapter.setItems(items);
                                if (items.size() == 0) {
                                    mAdapter.refreshLoadFailed(R.drawable.course_img_xuanke, R.string.load_no_class_en, -1);
                                    mAdapter.showLoadFailed();
                                } else {
                                    mAdapter.notifyDataSetChanged();
                                }
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.finishRefresh();
                                    mRefreshLayout.finishRefreshWithNoMoreData();
                                }
                            } else {
                                if (response.body().getStatus() == 2) {
                                    PreferenceUtils.setAppFlag(false);
                                    Intent intent = new Intent(_mActivity, LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    EventBus.getDefault().post(new LogoutEvent());
                                }
                                if (response.body().getMsg() != null)
                                    RxToast.error(response.body().getMsg());
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.finishRefresh(false);
                                }
                            }
                        }
                    });
        } else if (currType == 3) {
            // Same handling as the currType 4 branch, parsing the rows as CardItemBean.
            OkGo.<DataListResponse<CardItemBean>>get(url)
                    .execute(new GsonCallback<DataListResponse<CardItemBean>>() {
                        @Override
                        public void onSuccess(Response<DataListResponse<CardItemBean>> response) {
                            if (response.body().getStatus() == 0) {
                                Items items = new Items();
                                if (response.body().getData() != null) {
                                    items.addAll(response.body().getData());
                                }
                                mAdapter.setItems(items);
                                if (items.size() == 0) {
                                    mAdapter.refreshLoadFailed(R.drawable.course_img_xuanke, R.string.load_no_class_en, -1);
                                    mAdapter.showLoadFailed();
                                } else {
                                    mAdapter.notifyDataSetChanged();
                                }
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.finishRefresh();
                                    mRefreshLayout.finishRefreshWithNoMoreData();
                                }
                            } else {
                                if (response.body().getStatus() == 2) {
                                    PreferenceUtils.setAppFlag(false);
                                    Intent intent = new Intent(_mActivity, LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    EventBus.getDefault().post(new LogoutEvent());
                                }
                                if (response.body().getMsg() != null)
                                    RxToast.error(response.body().getMsg());
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.finishRefresh(false);
                                }
                            }
                        }
                    });
        }
    }

    @OnClick({R.id.cl1, R.id.cl2, R.id.cl3, R.id.cl4})
    void clickCL(View v) {
        switch (v.getId()) {
            case R.id.cl1:

                break;
            case R.id.cl2:

                break;
            case R.id.cl3:

                break;
            case R.id.cl4:

                break;
        }
    }
}
