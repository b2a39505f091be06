/*
 * Holds the app's network addresses as public static final strings, plus a page size and fixed
 * version values. Most endpoints are a path appended to one of three base hosts: HOST for the user
 * service, HOST2 for courses and HOST4 for statistics. Editing a base string therefore moves every
 * endpoint built from it. Each initializer is a constant expression, so Java copies these values
 * into the classes that use them, and those classes must be recompiled to see a change. A base
 * constant must stay declared above the endpoints that use it, because a forward reference by
 * simple name in a static initializer does not compile.
 */
package com.talvitro.readbook.util;

/************************************************************
 * http地址工具类
 ***********************************************************/
public class UrlUtils {

    /** 用户服务器 */
    public static final String HOST = "https://user-api.example/";

    /** 课程服务器 */
    public static final String HOST2 = "https://course-api.example/";

    /** 统计服务器 */
    public static final String HOST4 = "https://stats-api.example/";

    /** 上传图片和视频服务器 */
    public static final String IMG_URL = "https://media.example/";

    /** 视频服务器 */
    public static final String VIDEO_URL_CQ = "https://video-hd.example/";
    /**
     * Second base address under the video-server heading, next to VIDEO_URL_CQ. No endpoint in
     * this class is built on either video base or on IMG_URL, so changing them affects only code
     * that reads these constants directly.
     */
    public static final String VIDEO_URL_BQ = "https://video-sd.example/";

    /** 教学视频跳转地址 */
    public static final String URL_ZYTB = "http://partner.example/jump.html?secretKey=YOUR_SECRET_KEY&mobile=";

    /** 微信appid */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /** 登陆注册界面 */
    //发送验证码
    public static final String URL_SEND_DX = HOST + "User-Server/sendSms";
    //检查验证码
    public static final String URL_CHECK_DX = HOST + "User-Server/checkMsg";
    //验证手机是否可以注册
    public static final String URL_YANZHENG = HOST + "User-Server/checkPhone";
    //注册
    public static final String URL_ZHUCE = HOST + "User-Server/register";
    //登陆-密码
    public static final String URL_DENGLU_MM = HOST + "User-Server/login";
    //登陆-短信
    public static final String URL_DENGLU_DX = HOST + "User-Server/login2";
    //忘记密码
    public static final String URL_FORGET_PASS = HOST + "User-Server/forgetPassword";
    //临时账号换绑
    public static final String URL_DENGLU_LS = HOST + "User-Server/updateTemporaryAccount";

    /** 首页 */
    //条目添加
    public static final String URL_HOME_LIST = HOST2 + "contentStyle/getUserCoupons";
    //条目添加-更多
    public static final String URL_HOME_LIST_MORE =HOST2 +  "contentStyle/getContentStyleContent";
    //分类切换中获取所有分类，这里需要添加首页推荐
    public static final String URL_HOME_ITEM = HOST + "User-Server/allSubject";
    //首页视频返回新增
    public static final String URL_HOME_DY =HOST2 + "contentStyle/addUserLbCurr";
    //课表日期和优惠查询
    public static final String URL_DATA_CLASS = HOST + "User-Server/queryDayMyCurr";

    /** 直播二级列表 */
    //直播课程全量查询
    public static final String URL_KC_ALL = HOST2 + "curriculum/getAllBySearch";

    /** 我的 */
    //代金券领取
    public static final String URL_LQDQ_YOUHUI = HOST + "User-Server/addCouponsUser";
    //优惠券查询
    public static final String URL_MY_YOUHUI = HOST2 + "coupons/getUserCoupons";
    //可领取优惠券查询
    public static final String URL_QUERY_YOUHUI = HOST2 + "coupons/getCoupons";
    //可领取优惠券领取
    public static final String URL_LQ_YOUHUI = HOST2 + "coupons/insertCouponsUser";
    //优惠券兑换弹窗
    public static final String URL_DD_YOUHUI = HOST2 + "coupons/getCouponsUse";
    //根据城市查询所有的优惠券
    public static final String URL_YOUHUI_BY_CITY = HOST + "User-Server/queryUserCityCoupons";
    //我的订单
    public static final String URL_MY_DINGDAN = HOST + "User-Server/myBuyOrder";
    //我的订单-免费领取
    public static final String URL_FREE_BM = HOST + "User-Server/payZero";
    //我的打卡-年级科目筛选
    public static final String URL_QUERY_CARD = HOST + "User-Server/getStudycardSSQX";
    //我的打卡-打卡列表
    public static final String URL_CLASS_COMMON = HOST2 + "curriculum/getComment";
    //我的课程-课程查询
    public static final String URL_CLASS_SELECT = HOST2 + "curriculum/getAllBySearch";
    //点赞
    public static final String URL_COMMON_ZAN = HOST2 + "curriculum/insertGreat";
    //我的回放
    public static final String URL_MY_HIS = HOST2 + "curriculum/getPlayRecords";
    //账号设置
    public static final String URL_GET_INFO = HOST + "User-Server/userSettingHx";
    //获取年级和科目信息，根据角色
    public static final String URL_GET_INFO2 = HOST + "User-Server/userInfoSupplyHx";
    //账号设置接口
    public static final String URL_INFO_UPLOAD = HOST + "User-Server/userSetting";
    //账号设置补充信息
    public static final String URL_INFO_BUCHONG = HOST + "User-Server/userInfoSupply";
    //获取省信息
    public static final String URL_AREA_QUERY = HOST + "User-Server/queryRegionByPid";
    //获取学校信息-根据省市区
    public static final String URL_SCHOOL_QUERY = HOST + "User-Server/querySchoolByArea";
    //升级增加记录和获取版本信息
    public static final String URL_APP_UPDATE = HOST + "User-Server/queryAppVersion/0";
    //我的收藏
    public static final String URL_MY_SC = HOST + "User-Server/myCollect";
    //打卡上传文件
    public static final String URL_AVA_UPLOAD = HOST + "User-Server/fdfstestUpdate";
    //微信支付创建订单
    public static final String URL_ORDER_CREATE = HOST + "User-Server/azWxCreateOrder";
    //支付宝支付返回参数
    public static final String URL_PAY_ZFB = HOST + "User-Server/azAliPayCurr";

    /** 课程列表 */
    //模块持续请求
    public static final String URL_CHECK_PERMISSION = HOST2 + "curriculum/getIsUsable";
    //点击课程加时服务
    public static final String URL_CLASS_JP = HOST2 + "curriculum/getCurrJP";
    //我的课程
    public static final String URL_MY_CLASS = HOST + "User-Server/myCurr";
    //我的收藏
    public static final String URL_COLLECT_CLASS = HOST2 + "curriculum/insertCurrCollect";
    //卡片绑定和初始化列表
    public static final String URL_CARD_CLASS = HOST + "User-Server/myCurrXxkKc";
    //速记攻略
    public static final String URL_CS = HOST2 + "curriculum/getCurrJP";
    //直播列表
    public static final String URL_LIVE_ZB = HOST2 + "curriculum/getcode";
    //回放列表
    public static final String URL_LIVE_HK = HOST2 + "curriculum/getUrl";
    //提交评论
    public static final String URL_COMMON_COMMIT = HOST2 + "curriculum/insertComment";
    //我的打卡
    public static final String URL_MY_CARD = HOST + "User-Server/MyStudyCards";
    //打卡初始化
    public static final String URL_TYPE_CARD = HOST + "User-Server/getXxkSubjectAndGrade";
    //卡片绑定
    public static final String URL_CARD_BIND = HOST + "User-Server/bindingCard";
    //课程选择
    public static final String URL_TYPE_SELECT = HOST + "User-Server/getChoiceAndGrade";
    //查询打卡具体期数，并返回打卡id
    public static final String URL_CARD_TYPE_SEARCH = HOST + "User-Server/getNewstudycardsType";
    //打卡绑定
    public static final String URL_BIND_CARD = HOST + "User-Server/bindingStudycards";
    //打卡绑定方式2
    public static final String URL_BIND_CARDID = HOST + "User-Server/bindingStudycardsByCardId";
    //查询学段和年级数据
    public static final String URL_CARD_Stage = HOST + "User-Server/getStageGrades";
    //根据课件类型，查询课件大纲
    public static final String URL_CURR_OUTLINE = HOST2 + "curriculum/getUserCurrOutline";
    //提交评论-心理
    public static final String URL_COMMON_COMMIT_XL = HOST2 + "mentality/insertComment";
    //提交评论-励志
    public static final String URL_COMMON_COMMIT_LZ = HOST2 + "motivational/insertComment";
    //模块查询
    public static final String URL_TYPE_PY = HOST2 + "lbCurriculum/getLbGradeAndSubjectAndVersion";
    //轮播视频查询
    public static final String URL_PY_LIST = HOST2 + "lbCurriculum/getLbCurriculum";
    //轮播视频大类查询
    public static final String URL_PY_TYPE =  HOST2 + "lbCurriculum/getLbcurriculumType";
    //评论点赞-心理
    public static final String URL_COMMON_ZAN_XL =  HOST2 + "mentality/insertCommentGreat";
    //评论点赞-励志
    public static final String URL_COMMON_ZAN_LZ =  HOST2 + "motivational/insertCommentGreat";

    /** 动画心理 */
    //视频地址
    public static final String URL_VIDEO_URL = HOST2 + "motivational/getVideoUrl";
    //收藏
    public static final String URL_COLLECT_XL =  HOST2 + "mentality/insertLZClassCollect";
    //播放记录补充
    public static final String URL_JL_XL =  HOST2 + "mentality/insertUserPlayRecorded";
    /**
     * Motivational counterpart of URL_COLLECT_XL. Both use the insertLZClassCollect action on
     * HOST2, but this one is under the motivational path instead of mentality, so the two requests
     * reach different paths even though their action names match.
     */
    public static final String URL_COLLECT_LZ = HOST2 + "motivational/insertLZClassCollect";
    /**
     * Lesson-detail request on HOST2 under the motivational path. URL_VIDEO_URL uses that same
     * path, although it sits under the 动画心理 heading.
     */
    public static final String URL_LZ_DETAIL =   HOST2 + "motivational/getLZClassDetails";
    /**
     * Companion to URL_LZ_DETAIL that asks for comment details on the motivational path. Posting a
     * comment uses URL_COMMON_COMMIT_LZ and liking a comment uses URL_COMMON_ZAN_LZ, both on the
     * same path.
     */
    public static final String URL_LZ_DETAIL_COM =  HOST2 + "motivational/getLZClassCommentDetails";
    /**
     * Ends in insertGreat, not insertCommentGreat, so it is a different action from
     * URL_COMMON_ZAN_LZ. URL_COMMON_ZAN uses the same insertGreat action name under the curriculum
     * path.
     */
    public static final String URL_ZAN_LZ =  HOST2 + "motivational/insertGreat";
    /** 播放统计 */
    //添加直播播放信息
    public static final String URL_TJZB = HOST4 + "play/addPlayData";
    //添加回放信息
    public static final String URL_TJHF = HOST4 + "playback/addPlaybackData";
    //添加系列信息
    public static final String URL_TJLB = HOST4 + "lbCurrPlay/addLbCurrPlayData";


    /** 班级圈 */
    //获取我的班级
    public static final String URL_BXQ_C_DETAIL = HOST2 + "classRing/getClassRingUserClass";
    //班级编辑
    public static final String URL_BXQ_C_UPDATE = HOST2 + "classRing/updateClassRingClass";
    //创建班级
    public static final String URL_BXQ_C_CREATE = HOST2 + "classRing/addClassRingClass";
    //学生班级详情
    public static final String URL_BXQ_S_BJ_DETAIL = HOST2 + "classRing/getClassRingStudentClassDetails";
    //学生班级
    public static final String URL_BXQ_S_DETAIL = HOST2 + "classRing/getClassRingStudentClass";
    //学生发布详情老师的评改
    public static final String URL_BXQ_S_FB_DETAIL = HOST2 + "classRing/getClassRingIssueDetailsStudent";
    //班级详情
    public static final String URL_BXQ_BJ_DETAIL = HOST2 + "classRing/getClassDetails";
    //作业提交列表
    public static final String URL_BXQ_ZYTJ_LIST = HOST2 + "classRing/getClassRingIssueUser";
    //教师作业批改详情
    public static final String URL_BXQ_ZYPG = HOST2 + "classRing/getClassRingIssueUserSubmit";
    //统计
    public static final String URL_BXQ_Tj = HOST2 + "classRing/getClassRingUserCurrStatistics";
    //班级申请列表
    public static final String URL_BXQ_SQ = HOST2 + "classRing/getClassRingUserApplyClass";
    //学生班级详情提交-科目作业统计
    public static final String URL_BXQ_KMZY = HOST2 + "classRing/getClassIssueStudentByClassId";
    //学生班级详情提交-作业进度统计
    public static final String URL_BXQ_ZYJD = HOST2 + "classRing/getClassRingIssueStudentStatictics";
    //学生班级管理-申请拒绝和接受
    public static final String URL_BXQ_SQ_APPLY = HOST2 + "classRing/updateUserApplyClassStatus";
    //发布界面获取班级信息
    public static final String URL_BXQ_FB_BJ = HOST2 + "classRing/getTeacherClass";
    //发布界面获取科目信息
    public static final String URL_BXQ_FB_KM = HOST2 + "classRing/getClassRingSubject";
    //学生班级详情提交-提交作业
    public static final String URL_BXQ_SUBMIT = HOST2 + "classRing/insertIssueUser";
    //学生班级详情评价评分
    public static final String URL_BXQ_ADD_PY = HOST2 + "classRing/updateClassRingIssueUser";
    //老师发布列表
    public static final String URL_BXQ_SEFB = HOST2 + "classRing/getTeacherIssue";
    //班级发布详情
    public static final String URL_BXQ_FB_DETAIL = HOST2 + "classRing/getClassRingIssueDetailsTeacher";
    //用户名称和头像
    public static final String URL_BXQ_NAME = HOST2 + "classRing/getUserNameAndImg";
    //班级通讯录查询
    public static final String URL_BXQ_TXUNL = HOST2 + "classRing/getClassRingAddressBook";
    //班级校友录查询
    public static final String URL_BXQ_TXUEL = HOST2 + "classRing/getClassRingAlumniBook";
    //班级模板查询
    public static final String URL_BXQ_MB = HOST2 + "classRing/getClassRingTemplate";
    //班级模板内容查询
    public static final String URL_BXQ_MB_DETAIL = HOST2 + "classRing/getClassRingTemplateContent";
    //班级删除退出班级
    public static final String URL_BXQ_DELETE = HOST2 + "classRing/deleteClassRingClass";
    //班级封面查询
    public static final String URL_BXQ_FM = HOST2 + "classRing/getClassRingImg";
    //班级封面更新
    public static final String URL_BXQ_FM_UPDATE = HOST2 + "classRing/updateClassRingClassImg";
    //班级身份更新
    public static final String URL_BXQ_SFBZ = HOST2 + "classRing/updateClassRingClassIdentity";
    //老师录入
    public static final String URL_BXQ_T_UPLOAD = HOST2 + "classRing/addClassRingTeacher";
    //班级圈用户更新
    public static final String URL_BXQ_CZ = HOST2 + "classRing/updateUserIsClassRingUser";
    //班级申请
    public static final String URL_BXQ_C_APPLY = HOST2 + "classRing/addUserApplyClass";
    //班级答题记录查询
    public static final String URL_BXQ_CXJG = HOST2 + "classRing/getUserClassQuestionRecord";
    //老师班级发布
    public static final String URL_BXQ_FB = HOST2 + "classRing/addTeacherIssue";
    //用户班级身份查询
    public static final String URL_BXQ_TYPE = HOST2 + "classRing/getUserClassIdentity";
    //新版题库跳转地址
    public static final String URL_BXQ_TK = "https://question.example/#/?";


    /** 引导页面 */
    //您个人信息收集清单的网址
    public static final String URL_USER_YINSI = "https://m.example/#/tian_privacy";
    /**
     * Absolute web address with a hash route that is not built from any base host. It does not
     * move when HOST or HOST2 change.
     */
    public static final String URL_USER_XIEYI = "https://m.example/#/tian_user";
    /**
     * Holds exactly the same string as URL_USER_YINSI, so the two constants lead to the same page.
     * They are separate constants, so editing one leaves the other unchanged.
     */
    public static final String URL_USER_ABOUT = "https://m.example/#/tian_privacy";

    /** 题库系统 */
    //符合条件查询集合
    public static final String URL_QUEST_FILTER = HOST2 + "questionBank/getQuestionBankQuestionFilter";
    /**
     * Paired with URL_QUEST_FILTER on the questionBank path of HOST2. The two paths differ only in
     * QuestionFilter versus QuestionByFilter, so they are easy to swap by mistake when editing.
     */
    public static final String URL_QUEST_DETAIL = HOST2 + "questionBank/getQuestionBankQuestionByFilter";
    //收藏删除
    public static final String URL_QUEST_COLLECT = HOST2 + "questionBank/addOrDelQuestionCollect";
    //纠错上传
    public static final String URL_QUEST_JC = HOST2 + "questionBank/addQuestionBankErrorCorrection";
    //参加做题提交
    public static final String URL_QUEST_COMMIT = HOST2 + "questionBank/getUserQuestionDetails";
    //根据用户查找错题和收藏
    public static final String URL_QUEST_TYPE = HOST2 + "questionBank/getQuestionBankSortAndUserQuestionRecord";
    //题库类型和版本查询
    public static final String URL_QUEST_VERSION = HOST2 + "questionBank/getQuestionBankTypeAndVersion";
    //根据id查找出对应版本的信息
    public static final String URL_QUEST_VERSION_BB = HOST2 + "questionBank/getQuestionBankVersionsById";
    //用户错题本查询年级
    public static final String URL_QUEST_WRONG_NK = HOST2 + "questionBank/getUserMistakeQuestionGradeAndSubjects";
    //用户错题本列表查询
    public static final String URL_QUEST_WRONG_LIST = HOST2 + "questionBank/getUserMistakeQuestions";
    //用户错题删除
    public static final String URL_QUEST_WRONG_DEL = HOST2 + "questionBank/deleteUserMistakeQuestion";
    //用户收藏年级列表
    public static final String URL_QUEST_COLLECT_NK = HOST2 + "questionBank/getUserCollectQuestionGradeAndSubjects";
    //用户收藏题目列表
    public static final String URL_QUEST_COLLECT_LIST = HOST2 + "questionBank/getUserCollectQuestions";
    //用户错题模块查询
    public static final String URL_QUEST_WRONG_ML = HOST2 + "questionBank/getUserQuestionMistakeAndNum";
    //用户收藏模块查询
    public static final String URL_QUEST_COLLECT_ML = HOST2 + "questionBank/getUserQuestionCollect";
    //根据教材名称筛选目录
    public static final String URL_QUEST_TJ_ML = HOST2 + "questionBank/getCataloguesByTitleHolderId";
    //根据类型查询教材
    public static final String URL_QUEST_TJ = HOST2 + "questionBank/getQuestionBankTitleHolders";

    /** 训练营 */
    public static final String URL_XLY_LIST = HOST + "User-Server/queryTrainingCamp";
    /**
     * Topic lookup for the training camp. Like the camp list above, it is built on HOST, unlike
     * most course features, which sit on HOST2.
     */
    public static final String URL_XLY_DE_TM = HOST + "User-Server/queryTopic";
    /**
     * Answer submission on the User-Server path. Its matching query action is URL_XLY_DE_ANS just
     * below.
     */
    public static final String URL_XLY_ANS_SUB = HOST + "User-Server/addAnswer";
    /**
     * Answer query on the same User-Server path as the submit endpoint above.
     */
    public static final String URL_XLY_DE_ANS = HOST + "User-Server/queryAnswer";
    /**
     * Although grouped with the training camp, this one is built on HOST2 under the mentality
     * path. It follows the course host, not the user host, when either base changes.
     */
    public static final String URL_XLFM_DETAIL = HOST2 + "mentality/getFMDetails";


    /** 点播系统 */
    //新老版本轮播集合
    public static final String URL_PY_BB = HOST2 + "lbCurriculum/getLbversion";
    //轮播视频详情获取
    public static final String URL_PY_DETAIL = HOST2 + "lbCurriculum/getLbCurrDetails";
    //轮播视频播放地址
    public static final String URL_PY_VIDEO = HOST2 + "lbCurriculum/getPlayUrl";
    //轮播视频按年级科目查询老师集合
    public static final String URL_PY_TEACHER = HOST2 + "lbCurriculum/getTeacherIntroduce";
    //轮播视频收藏
    public static final String URL_PY_COLLECT = HOST2 + "curriculum/insertOrDelCollect";
    //版本入口
    public static final String URL_TYPE_PY2 = HOST2 + "lbCurriculum/getLbGradeSubjectVersion";

    /** 教材系统 */
    //获取pdf链接地址
    public static final String URL_PDF_LOADER = HOST2 + "textbook/getUrl";
    //获取教材详情
    public static final String URL_PDF_DETAIL = HOST2 + "textbook/getTextbookDetails";
    //获取版本，年级，科目集合
    public static final String URL_TYPE_SJ = HOST2 + "textbook/getTextbookVersions";
    //获取教材列表，年级版本查询
    public static final String URL_SEARCH_SJ = HOST2 + "textbook/getTextbooks";

    /** 用户统计 */
    //用户操作添加
    public static final String URL_TONGJI = HOST + "User-Server/sendStatistics";

    /** 成长统计 */
    //二级标题
    public static final String URL_GROW_WEL = HOST4 + "play/getGrowUpTop";
    //二级详情
    public static final String URL_GROW_DETAIL = HOST4 + "play/getGrowUpBody";
    //直播
    public static final String URL_TJ_ZB = HOST4 + "play/queryPlayChart";
    //回放
    public static final String URL_TJ_HF = HOST4 + "playback/queryPlaybackChart";
    //科目
    public static final String URL_KM = HOST4 + "play/getPlayAndBackChart";

    /** 分页条数 */
    public static final int ROWS = 10;

    /** 版本信息 */
    public static int getVersionCode() {
        // The version code is a literal here, not read from the installed package, so it stays 4
        // whatever the build declares until this line is edited.
        return 4;
    }
    /**
     * Name counterpart of getVersionCode. Both are separate literals, so changing one does not
     * update the other.
     */
    public static String getVersionName() {
        return "1.0.3";
    }

}
