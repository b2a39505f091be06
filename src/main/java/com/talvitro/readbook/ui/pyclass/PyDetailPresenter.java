/*
 * Requests one course's detail over GET and, when the reply carries data, rebuilds the lesson list
 * and the node tree, then hands the items, the detail bean and the opened top-level index to the
 * view. pullToRefresh starts the request. Its callback resets expandIndex and videoList, and then
 * getNodeList walks the outline and writes both fields as it goes, so the walk relies on that
 * reset happening first. Which leaf opens is decided per depth: an id stored by expandId, else the
 * server's outline id, else position zero. Every failure ends in showLoadFailed.
 */
package com.talvitro.readbook.ui.pyclass;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.talvitro.readbook.base.AbsBasePresenter;
import com.talvitro.readbook.model.bean.DataBaseResponse;
import com.talvitro.readbook.ui.pyclass.bean.NodeOneBean;
import com.talvitro.readbook.ui.pyclass.bean.NodeThreeBean;
import com.talvitro.readbook.ui.pyclass.bean.NodeTwoBean;
import com.talvitro.readbook.ui.pyclass.bean.PyDeOneBean;
import com.talvitro.readbook.ui.pyclass.bean.PyDetailBean;
import com.talvitro.readbook.ui.pyclass.bean.VideoTitleBean;
import com.talvitro.readbook.util.GsonCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.drakeet.multitype.Items;

/**
 * Loads one course's detail and flattens its outline JSON into up to four levels of nodes for a
 * tree list. While building the tree it picks the single path to show expanded and collects every
 * leaf into videoList.
 */
public class PyDetailPresenter extends AbsBasePresenter<PyDetailContract.View> implements PyDetailContract.Presenter {
    private final static String TAG = PyDetailPresenter.class.getSimpleName();

    public final static int STATE_NORMAL = 0;
    public final static int STATE_INITIAL = 1;
    public final static int STATE_REFRESHING = 2;
    public final static int STATE_LOAD_MORE = 3;

    /**
     * Top-level position of the opened path, or -1 when nothing matched; it is sent to the view
     * with the items. It is reset only in the success callback, not per node, so later comparisons
     * of expandIndex with i see a match found earlier under the same top-level node, even one
     * found at a deeper level.
     */
    private int expandIndex = -1;
    /**
     * Positions of the opened path at depths two, three and four. Each is set back to -1 at the
     * start of every pass of its own loop, so within that pass it holds either -1 or the current
     * index. For example, expandOne set to 1 while j is 1 is cleared as soon as j becomes 2.
     */
    private int expandOne = -1;
    private int expandTwo = -1;
    private int expandThree = -1;

    /**
     * Ids stored by expandId, one per outline depth. Each depth consults only its own id, so
     * setting twoId changes nothing for a leaf at depth three. When the id for a depth is set, the
     * outline id is ignored at that depth. These ids persist across loads until expandId is called
     * again.
     */
    private String oneId;
    private String twoId;
    private String threeId;
    private String fourId;

    /**
     * Every leaf in depth-first document order, each tagged with its top-level index. The success
     * callback assigns a new list before walking the outline.
     */
    private List<VideoTitleBean> videoList = new ArrayList<>();

    @Inject
    public PyDetailPresenter() {
    }

    @Override
    public void loadData() {

    }

    /**
     * The ids take effect on the next successful load, so call this before pullToRefresh. An id
     * that RxDataTool.isNullString rejects makes that depth fall back to the outline id.
     */
    public void expandId(String one, String two, String three, String four) {
        this.oneId = one;
        this.twoId = two;
        this.threeId = three;
        this.fourId = four;
    }

    /**
     * After this, videoList is null, so getVideoList returns null until the next load.
     */
    @Override
    public void releaseData() {
        // The null check lets a second release run without failing.
        if (videoList != null) {
            videoList.clear();
            videoList = null;
        }
    }

    @Override
    public void pullToRefresh(String id) {
        // Only starts the request; the view hears back from its callback.
        getIndex(id);
    }

    private void getIndex(String id) {
        final String url = "https://api.lesson.example/lbCurriculum/getLbCurrDetails/" + id;
        // The request is tagged with this presenter, which OkGo can use to cancel it by tag.
        OkGo.<DataBaseResponse<PyDetailBean>>get(url)
                .tag(this)
                .execute(new GsonCallback<DataBaseResponse<PyDetailBean>>() {

                    @Override
                    public void onSuccess(Response<DataBaseResponse<PyDetailBean>> response) {
                        // The view may have detached before the reply arrives; then neither the
                        // fields nor the view are touched.
                        if (mView == null) {
                            return;
                        }
                        // Each failure after a reply still passes true to
                        // onRefreshingStateChanged, and only onError passes false. The flag
                        // therefore separates a reply from a transport error, not good data from
                        // bad.
                        if (response.body() == null) {
                            mView.showLoadFailed();
                            mView.onRefreshingStateChanged(true);
                            return;
                        }
                        // A non-zero status counts as failure even when data is present, and the
                        // server message is toasted.
                        if (response.body().getStatus() != 0) {
                            RxToast.error(response.body().getMsg());
                            mView.showLoadFailed();
                            mView.onRefreshingStateChanged(true);
                            return;
                        }
                        if (response.body().getData() != null) {
                            // Each load starts over, so a refresh lists the lessons once.
                            expandIndex = -1;
                            // getNodeList appends to this field, so it must be non-null first;
                            // this matters after releaseData has set it to null. Anyone still
                            // holding the list returned by getVideoList keeps the old one.
                            videoList = new ArrayList<>();
                            JSONArray array = response.body().getData().getLbCurrOutline();
                            Items items = new Items();
                            // With no outline the view gets an empty Items, and expandIndex stays
                            // -1.
                            if (array != null) {
                                items = getNodeList(array, response.body().getData().getLboutlineId());
                                mView.onDataUpdated(items, response.body().getData(), expandIndex);
                            } else {
                                mView.onDataUpdated(items, response.body().getData(), expandIndex);
                            }
                            mView.onRefreshingStateChanged(true);
                        } else {
                            RxToast.error(response.body().getMsg());
                            mView.showLoadFailed();
                            mView.onRefreshingStateChanged(true);
                        }
                    }

                    @Override
                    public void onError(Response<DataBaseResponse<PyDetailBean>> response) {
                        // A transport failure is reported only while a view is attached.
                        if (mView != null) {
                            mView.showLoadFailed();
                            mView.onRefreshingStateChanged(false);
                        }
                    }
                });
    }

    /**
     * Walks up to four depths with indices i, j, k and l. At the first three depths a node whose
     * playUrl is "1" becomes a leaf with null data. Any other node reads its "data" array, and a
     * missing array still yields an empty child list rather than null. Exactly one item is added
     * per top-level element, so an outline of five elements gives five items. Each leaf also goes
     * into videoList and may update the expand indices.
     */
    private Items getNodeList(JSONArray array, String outlineId) {
        Items items = new Items();
        int arrayLength = array.size();
        for (int i = 0; i < arrayLength; i++) {
            List<BaseNode> oneChildren = new ArrayList<>();
            JSONObject object = array.getJSONObject(i);
            // playUrl serves as the leaf flag here and is also copied to the bean.
            String isChild = object.getString("playUrl");

            PyDeOneBean one = new PyDeOneBean();
            one.setId(object.getString("id"));
            one.setPid(object.getString("pid"));
            one.setLbCurrId(object.getString("lbCurrId"));
            one.setName(object.getString("name"));
            one.setPlayUrl(isChild);
            one.setClassNum(object.getString("classNum"));
            one.setPlayNum(object.getString("playNum"));
            one.setIsPlay(object.getString("isPlay"));

            // playUrl "1" marks a node without child data
            if ("1".equals(isChild)) {
                // When oneId is set, only the node whose id equals it opens, and the outline id
                // plays no part at this depth.
                if (!RxDataTool.isNullString(oneId)) {
                    if (oneId.equals(object.getString("id"))) {
                        expandIndex = i;
                        one.setExpand(true);
                    } else {
                        one.setExpand(false);
                    }
                } else {
                    // With neither id set, the first element opens. For three top-level leaves
                    // only i = 0 opens, and expandIndex ends as 0.
                    if (TextUtils.isEmpty(outlineId)) {
                        if (i == 0) {
                            expandIndex = 0;
                            one.setExpand(true);
                        } else {
                            one.setExpand(false);
                        }
                    } else {
                        // Otherwise the leaf whose id equals the server's outline id opens.
                        if (outlineId.equals(object.getString("id"))) {
                            expandIndex = i;
                            one.setExpand(true);
                        } else {
                            one.setExpand(false);
                        }
                    }
                }
                one.setData(null);
                items.add(one);

                // The third argument is the top-level index i at every depth, not the leaf's own
                // position; a leaf at i = 2, j = 1, k = 0 is listed with 2.
                VideoTitleBean bean = new VideoTitleBean(object.getString("id"),
                        object.getString("name"), i);
                videoList.add(bean);

            } else {
                JSONArray childArr = object.getJSONArray("data");
                if (childArr != null) {
                    int arrayLength2 = childArr.size();
                    for (int j = 0; j < arrayLength2; j++) {
                        // Cleared on each pass, so for the rest of the pass expandOne is either -1
                        // or j.
                        expandOne = -1;
                        JSONObject object2 = childArr.getJSONObject(j);
                        String isChild2 = object2.getString("playUrl");

                        NodeOneBean two = new NodeOneBean();
                        two.setId(object2.getString("id"));
                        two.setPid(object2.getString("pid"));
                        two.setLbCurrId(object2.getString("lbCurrId"));
                        two.setName(object2.getString("name"));
                        two.setPlayUrl(isChild2);
                        two.setClassNum(object2.getString("classNum"));
                        two.setPlayNum(object2.getString("playNum"));
                        two.setIsPlay(object2.getString("isPlay"));

                        // A depth-two leaf is listed before its expansion is decided, so list
                        // order does not depend on matching.
                        if ("1".equals(isChild2)) {
                            VideoTitleBean bean = new VideoTitleBean(object2.getString("id"),
                                    object2.getString("name"), i);
                            videoList.add(bean);

                            // twoId alone decides here. A mismatch closes this leaf, and it closes
                            // the parent only when nothing under the same top-level node has
                            // matched yet; a later matching sibling reopens the parent.
                            if (!RxDataTool.isNullString(twoId)) {
                                if (twoId.equals(object2.getString("id"))) {
                                    expandIndex = i;
                                    expandOne = j;
                                    one.setExpand(true);
                                    two.setExpanded(true);
                                } else {
                                    if (expandIndex != i) {
                                        one.setExpand(false);
                                    }
                                    two.setExpanded(false);
                                }
                            } else {
                                // Without ids, the first top-level node and each of its direct
                                // leaf children are opened. Under any later node only the parent
                                // is closed, and the child's flag is left as it was.
                                if (TextUtils.isEmpty(outlineId)) {
                                    if (i == 0) {
                                        expandIndex = 0;
                                        expandOne = 0;
                                        one.setExpand(true);
                                        two.setExpanded(true);
                                    } else {
                                        one.setExpand(false);
                                    }
                                } else {
                                    if (outlineId.equals(object2.getString("id"))) {
                                        expandIndex = i;
                                        expandOne = j;
                                        one.setExpand(true);
                                        two.setExpanded(true);
                                    } else {
                                        // An earlier sibling may already have matched the outline
                                        // id; then the parent stays open and only this leaf
                                        // closes.
                                        if (expandIndex == i) {
                                            one.setExpand(true);
                                            two.setExpanded(false);
                                        } else {
                                            if (expandIndex != i) {
                                                one.setExpand(false);
                                            }
                                            two.setExpanded(false);
                                        }
                                    }
                                }
                            }

                            two.setData(null);
                            oneChildren.add(two);
                        } else {
                            List<BaseNode> twoChildren = new ArrayList<>();
                            // Depth three is read from this depth-two node's "data" array.
                            JSONArray childArr2 = object2.getJSONArray("data");
                            if (childArr2 != null) {
                                int arrayLength3 = childArr2.size();
                                for (int k = 0; k < arrayLength3; k++) {
                                    // The same per-pass reset as expandOne, one level down.
                                    expandTwo = -1;
                                    JSONObject object3 = childArr2.getJSONObject(k);
                                    String isChild3 = object3.getString("playUrl");

                                    NodeTwoBean four = new NodeTwoBean();
                                    four.setId(object3.getString("id"));
                                    four.setPid(object3.getString("pid"));
                                    four.setLbCurrId(object3.getString("lbCurrId"));
                                    four.setName(object3.getString("name"));
                                    four.setPlayUrl(isChild3);
                                    four.setClassNum(object3.getString("classNum"));
                                    four.setPlayNum(object3.getString("playNum"));
                                    four.setIsPlay(object3.getString("isPlay"));

                                    if ("1".equals(isChild3)) {
                                        VideoTitleBean bean = new VideoTitleBean(object3.getString("id"),
                                                object3.getString("name"), i);
                                        videoList.add(bean);

                                        // threeId alone decides at this depth.
                                        if (!RxDataTool.isNullString(threeId)) {
                                            if (threeId.equals(object3.getString("id"))) {
                                                expandIndex = i;
                                                expandOne = j;
                                                expandTwo = k;
                                                one.setExpand(true);
                                                two.setExpanded(true);
                                                four.setExpanded(true);
                                            } else {
                                                // expandOne is either -1 or j within this pass, so
                                                // these checks keep a parent open only when some
                                                // node under it has already matched. expandTwo has
                                                // just been reset, so this leaf itself always closes
                                                // on a mismatch.
                                                if (expandIndex != i) {
                                                    one.setExpand(false);
                                                }
                                                if (expandOne != j) {
                                                    two.setExpanded(false);
                                                }
                                                four.setExpanded(false);
                                            }
                                        } else {
                                            if (TextUtils.isEmpty(outlineId)) {
                                                // Without ids, only leaves under the path (0, 0)
                                                // open. Elsewhere a level is closed only when its
                                                // own index is above zero: at i = 0, j = 1 the top
                                                // node keeps its earlier state and the depth-two
                                                // node closes, while this leaf's own flag is not
                                                // set.
                                                if (i == 0 && j == 0) {
                                                    expandIndex = 0;
                                                    expandOne = 0;
                                                    expandTwo = 0;
                                                    one.setExpand(true);
                                                    two.setExpanded(true);
                                                    four.setExpanded(true);
                                                } else {
                                                    if (i > 0) {
                                                        one.setExpand(false);
                                                    }
                                                    if (j > 0) {
                                                        two.setExpanded(false);
                                                    }
                                                }
                                            } else {
                                                if (outlineId.equals(object3.getString("id"))) {
                                                    expandIndex = i;
                                                    expandOne = j;
                                                    expandTwo = k;
                                                    one.setExpand(true);
                                                    two.setExpanded(true);
                                                    four.setExpanded(true);
                                                } else {
                                                    // The outline id matched an earlier leaf under the
                                                    // same two parents, so both parents stay open and
                                                    // only this leaf closes.
                                                    if (expandIndex == i && expandOne == j) {
                                                        one.setExpand(true);
                                                        two.setExpanded(true);
                                                        four.setExpanded(false);
                                                    } else {
                                                        // Otherwise each level whose index differs from the
                                                        // recorded path is closed.
                                                        if (expandIndex != i) {
                                                            one.setExpand(false);
                                                        }
                                                        if (expandOne != j) {
                                                            two.setExpanded(false);
                                                        }
                                                        if (expandTwo != k) {
                                                            four.setExpanded(false);
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        // Leaves at depth three carry null data and are added in
                                        // order among their branch siblings.
                                        four.setData(null);
                                        twoChildren.add(four);
                                    } else {
                                        List<BaseNode> children = new ArrayList<>();
                                        // Depth four is read from this node's "data" array.
                                        JSONArray childArr3 = object3.getJSONArray("data");
                                        if (childArr3 != null) {
                                            int arrayLength4 = childArr3.size();
                                            for (int l = 0; l < arrayLength4; l++) {
                                                // Reset on each pass, so in the mismatch checks
                                                // below expandThree is -1 and a non-matching leaf
                                                // always closes.
                                                expandThree = -1;
                                                JSONObject object4 = childArr3.getJSONObject(l);
                                                NodeThreeBean five = new NodeThreeBean();
                                                five.setId(object4.getString("id"));
                                                five.setPid(object4.getString("pid"));
                                                five.setLbCurrId(object4.getString("lbCurrId"));
                                                five.setName(object4.getString("name"));
                                                String pu = object4.getString("playUrl");
                                                five.setPlayUrl(pu);
                                                five.setClassNum(object4.getString("classNum"));
                                                five.setPlayNum(object4.getString("playNum"));
                                                five.setIsPlay(object4.getString("isPlay"));
                                                // Fourth-level nodes are always treated as leaves.
                                                // Each is listed in videoList whatever its playUrl,
                                                // and its "data" is never read.
                                                VideoTitleBean bean = new VideoTitleBean(object4.getString("id"),
                                                        object4.getString("name"), i);
                                                videoList.add(bean);

                                                // fourId alone decides at this depth, with the same
                                                // parent-keeping checks as the depths above.
                                                if (!RxDataTool.isNullString(fourId)) {
                                                    if (fourId.equals(object4.getString("id"))) {
                                                        expandIndex = i;
                                                        expandOne = j;
                                                        expandTwo = k;
                                                        expandThree = l;
                                                        one.setExpand(true);
                                                        two.setExpanded(true);
                                                        four.setExpanded(true);
                                                        five.setExpanded(true);
                                                    } else {
                                                        if (expandIndex != i) {
                                                            one.setExpand(false);
                                                        }
                                                        if (expandOne != j) {
                                                            two.setExpanded(false);
                                                        }
                                                        if (expandTwo != k) {
                                                            four.setExpanded(false);
                                                        }
                                                        five.setExpanded(false);
                                                    }
                                                } else {
                                                    if (TextUtils.isEmpty(outlineId)) {
                                                        // Without ids, every leaf under the path (0, 0, 0)
                                                        // opens its three ancestors and sets all four
                                                        // indices to 0. The leaf's own flag is not set here,
                                                        // unlike on an id match.
                                                        if (i == 0 && j == 0 && k == 0) {
                                                            expandIndex = 0;
                                                            expandOne = 0;
                                                            expandTwo = 0;
                                                            expandThree = 0;
                                                            one.setExpand(true);
                                                            two.setExpanded(true);
                                                            four.setExpanded(true);
                                                        } else {
                                                            // Elsewhere only levels whose own index is above
                                                            // zero are closed, as at depth three.
                                                            if (i > 0) {
                                                                one.setExpand(false);
                                                            }
                                                            if (j > 0) {
                                                                two.setExpanded(false);
                                                            }
                                                            if (k > 0) {
                                                                four.setExpanded(false);
                                                            }
                                                        }
                                                    } else {
                                                        // Otherwise the leaf whose id equals the outline id
                                                        // opens its whole path.
                                                        if (outlineId.equals(object4.getString("id"))) {
                                                            expandIndex = i;
                                                            expandOne = j;
                                                            expandTwo = k;
                                                            expandThree = l;
                                                            one.setExpand(true);
                                                            two.setExpanded(true);
                                                            four.setExpanded(true);
                                                            five.setExpanded(true);
                                                        } else {
                                                            // As at depth three, one level deeper: a match
                                                            // earlier under this path keeps all three ancestors
                                                            // open.
                                                            if (expandIndex == i && expandOne == j
                                                                    && expandTwo == k) {
                                                                one.setExpand(true);
                                                                two.setExpanded(true);
                                                                four.setExpanded(true);
                                                                five.setExpanded(false);
                                                            } else {
                                                                if (expandIndex != i) {
                                                                    one.setExpand(false);
                                                                }
                                                                if (expandOne != j) {
                                                                    two.setExpanded(false);
                                                                }
                                                                if (expandTwo != k) {
                                                                    four.setExpanded(false);
                                                                }
                                                                if (expandThree != l) {
                                                                    five.setExpanded(false);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                                five.setData(null);
                                                children.add(five);
                                            }
                                        }
                                        // Even a missing "data" array gives an empty list here;
                                        // only leaves hold null.
                                        four.setData(children);
                                        twoChildren.add(four);
                                    }
                                }
                            }

                            two.setData(twoChildren);
                            oneChildren.add(two);
                        }
                    }
                }

                // The branch is added after its whole subtree is built, and item order still
                // follows the array.
                one.setData(oneChildren);
                items.add(one);
            }
        }
        // expandIndex is left in the field, where the success callback reads it for the view.
        return items;
    }

    /**
     * Returns the live list, not a copy. It is rebuilt by each load.
     */
    public List<VideoTitleBean> getVideoList() {
        return videoList;
    }
}
