/*
 * Declares the fragment-scoped Dagger component, with one members-injection overload for each
 * fragment class across the app's screens. Bindings come from FragmentModule and PageModule, and
 * through the ApiComponent dependency only the MainApis and AuthorApis services that ApiComponent
 * exposes. Injected fields stay unset until inject runs, so a fragment must call inject(this) on a
 * built instance before reading them. Dagger matches the argument's static type, so every fragment
 * class that needs injection must have its own entry here.
 */
package com.talvitro.readbook.di.component;

import com.talvitro.readbook.di.module.FragmentModule;
import com.talvitro.readbook.di.module.PageModule;
import com.talvitro.readbook.di.scope.PerFragment;
import com.talvitro.readbook.ui.classes.ClassesFragment;
import com.talvitro.readbook.ui.common.CommonClassFragment;
import com.talvitro.readbook.ui.common.CommonLiZhiFragment;
import com.talvitro.readbook.ui.grow.GrowFragment;
import com.talvitro.readbook.ui.grow.GrowShareFragment;
import com.talvitro.readbook.ui.home.ClassJXFragment;
import com.talvitro.readbook.ui.home.HomeAllFragment;
import com.talvitro.readbook.ui.home.LoadMoreFragment;
import com.talvitro.readbook.ui.learn.LearnFragment;
import com.talvitro.readbook.ui.lizhi.LiZhiFragment;
import com.talvitro.readbook.ui.login.FindMsgFragment;
import com.talvitro.readbook.ui.login.LoginDXFragment;
import com.talvitro.readbook.ui.login.LoginFragment;
import com.talvitro.readbook.ui.login.LoginWanShanFragment;
import com.talvitro.readbook.ui.login.PassSetFragment;
import com.talvitro.readbook.ui.login.RegisterFragment;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.mine.MineFragment;
import com.talvitro.readbook.ui.mine.card.CardBindFragment;
import com.talvitro.readbook.ui.mine.card.CardFragment;
import com.talvitro.readbook.ui.mine.dingdan.MyDdFragment;
import com.talvitro.readbook.ui.mine.dingdan.MyDdItemFragment;
import com.talvitro.readbook.ui.mine.kecheng.CardDetailFragment;
import com.talvitro.readbook.ui.mine.kecheng.CardListFragment;
import com.talvitro.readbook.ui.mine.member.MemMoreFragment;
import com.talvitro.readbook.ui.mine.member.MemberFragment;
import com.talvitro.readbook.ui.mine.setting.AboutFragment;
import com.talvitro.readbook.ui.mine.setting.HelpFragment;
import com.talvitro.readbook.ui.mine.setting.LianXiFragment;
import com.talvitro.readbook.ui.mine.setting.PassChangeFragment;
import com.talvitro.readbook.ui.mine.setting.SettingFragment;
import com.talvitro.readbook.ui.mine.setting.ShiPinFragment;
import com.talvitro.readbook.ui.mine.setting.TuiSongFragment;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangFragment;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangJyFragment;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangKcFragment;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangPyFragment;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangSjFragment;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangSpFragment;
import com.talvitro.readbook.ui.mine.userinfo.InfoBjFragment;
import com.talvitro.readbook.ui.mine.userinfo.UserInfoFragment;
import com.talvitro.readbook.ui.mine.userinfo.UserWanShanFragment;
import com.talvitro.readbook.ui.mine.xqtj.XqtjFragment;
import com.talvitro.readbook.ui.mine.youhui.MyYouHuiFragment;
import com.talvitro.readbook.ui.mine.youhui.MyYouHuiItemFragment;
import com.talvitro.readbook.ui.pay.BaoMingFragment;
import com.talvitro.readbook.ui.pay.PayFragment;
import com.talvitro.readbook.ui.pdf.PdfDetailFragment;
import com.talvitro.readbook.ui.pdf.PdfFragment;
import com.talvitro.readbook.ui.pdf.PdfListFragment;
import com.talvitro.readbook.ui.pyclass.PyClassFragment;
import com.talvitro.readbook.ui.pyclass.PyDetailFragment;
import com.talvitro.readbook.ui.pyclass.PyTeacherFragment;
import com.talvitro.readbook.ui.pyclass.PyTypeClassFragment;
import com.talvitro.readbook.ui.questionbank.CollectQueFragment;
import com.talvitro.readbook.ui.questionbank.QueCardFragment;
import com.talvitro.readbook.ui.questionbank.QueResultFragment;
import com.talvitro.readbook.ui.questionbank.QueTjFragment;
import com.talvitro.readbook.ui.questionbank.QueTjItemFragment;
import com.talvitro.readbook.ui.questionbank.QuestBankFragment;
import com.talvitro.readbook.ui.questionbank.QuestCurrFragment;
import com.talvitro.readbook.ui.questionbank.QuestDetailFragment;
import com.talvitro.readbook.ui.questionbank.QuestJxFragment;
import com.talvitro.readbook.ui.questionbank.QuestJxListFragment;
import com.talvitro.readbook.ui.questionbank.StockFragment;
import com.talvitro.readbook.ui.questionbank.WrongQueFragment;
import com.talvitro.readbook.ui.smoment.BxqBjDetailFragment;
import com.talvitro.readbook.ui.smoment.BxqBjFmFragment;
import com.talvitro.readbook.ui.smoment.BxqFbDetailFragment;
import com.talvitro.readbook.ui.smoment.BxqFbFragment;
import com.talvitro.readbook.ui.smoment.BxqMbFragment;
import com.talvitro.readbook.ui.smoment.BxqShareFragment;
import com.talvitro.readbook.ui.smoment.BxqShareItemFragment;
import com.talvitro.readbook.ui.smoment.BxqSqFragment;
import com.talvitro.readbook.ui.smoment.BxqZyJdFragment;
import com.talvitro.readbook.ui.smoment.BxqZyJdItemFragment;
import com.talvitro.readbook.ui.smoment.BxqZyPyFragment;
import com.talvitro.readbook.ui.smoment.BxqZyTjFragment;
import com.talvitro.readbook.ui.smoment.BxqZyTjItemFragment;
import com.talvitro.readbook.ui.smoment.CreateBjFragment;
import com.talvitro.readbook.ui.smoment.MailFragment;
import com.talvitro.readbook.ui.smoment.SMomBjFragment;
import com.talvitro.readbook.ui.smoment.SMomFbFragment;
import com.talvitro.readbook.ui.smoment.SMomHomeFragment;
import com.talvitro.readbook.ui.smoment.StudentFragment;
import com.talvitro.readbook.ui.smoment.TeacherSubFragment;
import com.talvitro.readbook.ui.sousuo.SousuoFragment;
import com.talvitro.readbook.ui.sygh.SyghFragment;
import com.talvitro.readbook.ui.xinlifm.XinComListFragment;
import com.talvitro.readbook.ui.xinlifm.XinLiDeImgFragment;
import com.talvitro.readbook.ui.xinlifm.XinLiDeTextFragment;
import com.talvitro.readbook.ui.xinlifm.XinLiFMFragment;
import com.talvitro.readbook.ui.xinlifm.XinLiIMytemFragment;
import com.talvitro.readbook.ui.xinlifm.XinLiItemFragment;
import com.talvitro.readbook.ui.xinlifm.XinLiTjFragment;
import com.talvitro.readbook.ui.xueqing.XQDetailFragment;
import com.talvitro.readbook.ui.xueqing.XQListFragment;
import com.talvitro.readbook.ui.xueqing.XQResultFragment;
import com.talvitro.readbook.ui.xueqing.XueQingLsFragment;
import com.talvitro.readbook.ui.xunlianying.XLYDetailFragment;
import com.talvitro.readbook.ui.xunlianying.XLYFinishFragment;
import com.talvitro.readbook.ui.xunlianying.XLYItemFragment;
import com.talvitro.readbook.ui.xunlianying.XLYListFragment;
import com.talvitro.readbook.ui.xunlianying.XLYStartFragment;
import com.talvitro.readbook.ui.youhuijuan.YhDdFragment;
import com.talvitro.readbook.ui.youhuijuan.YhListFragment;

import dagger.Component;

/**
 * The PerFragment scope means a binding marked with that scope in either module is created once
 * per component instance. Every fragment injected through that same instance shares it.
 */
@PerFragment
@Component(dependencies = ApiComponent.class, modules = {FragmentModule.class, PageModule.class})
public interface FragmentComponent {

    // A fragment must be passed as its exact class; passing it as a plain Fragment would match no
    // overload and fail to compile.
    void inject(MainFragment fragment);

    void inject(LearnFragment fragment);

    void inject(MineFragment fragment);

    void inject(HomeAllFragment fragment);

    void inject(SousuoFragment fragment);

    // The six login-package fragments are declared together, and adding a screen to that package
    // means adding one more overload.
    void inject(LoginFragment fragment);

    void inject(RegisterFragment fragment);

    void inject(FindMsgFragment fragment);

    void inject(PassSetFragment fragment);

    void inject(LoginDXFragment fragment);

    void inject(LoginWanShanFragment fragment);

    // The xinlifm fragments start here, but XinLiIMytemFragment and XinLiTjFragment appear much
    // further down. The list is not strictly grouped by package, and its order has no effect.
    void inject(XinLiFMFragment fragment);

    void inject(XinComListFragment fragment);

    void inject(XinLiDeImgFragment fragment);

    void inject(XinLiDeTextFragment fragment);

    void inject(XinLiItemFragment fragment);

    // Injecting a subclass also fills injected fields it inherits. Each concrete class passed to
    // inject, like these two from different packages, still needs its own entry.
    void inject(LiZhiFragment fragment);

    void inject(CommonLiZhiFragment fragment);

    void inject(GrowFragment fragment);

    void inject(GrowShareFragment fragment);

    // ClassesFragment and CommonClassFragment come from different packages. Each needs its own
    // overload even if one type extends the other, because matching is by the declared parameter
    // type.
    void inject(ClassesFragment fragment);
    void inject(CommonClassFragment fragment);

    // The smoment fragments run from here through BxqShareItemFragment. Since Java rejects two
    // methods with the same parameter type, each fragment class can appear only once in this list.
    void inject(SMomHomeFragment fragment);//首页

    void inject(SMomFbFragment fragment);

    void inject(TeacherSubFragment fragment);

    void inject(StudentFragment fragment);

    void inject(MailFragment fragment);//班级-通讯录

    void inject(SMomBjFragment fragment);//班级列表

    void inject(CreateBjFragment fragment);//创建班级

    // Host and item fragments such as BxqZyTjFragment and BxqZyTjItemFragment get separate
    // overloads. Injecting a host fragment never reaches the child fragments it shows.
    void inject(BxqFbFragment fragment);

    void inject(BxqFbDetailFragment fragment);

    void inject(BxqSqFragment fragment);//提交申请

    void inject(BxqBjFmFragment fragment);//班级封面

    void inject(BxqBjDetailFragment fragment);

    void inject(BxqMbFragment fragment);//模板

    void inject(BxqZyPyFragment fragment);//作业评语

    void inject(BxqZyTjFragment fragment);//作业提交

    void inject(BxqZyTjItemFragment fragment);//作业提交 item

    // BxqZyJdFragment and its item fragment follow the same rule: the item fragment must call
    // inject itself.
    void inject(BxqZyJdFragment fragment);

    void inject(BxqZyJdItemFragment fragment);

    void inject(BxqShareFragment fragment);//共享反馈

    void inject(BxqShareItemFragment fragment);//共享反馈 item

    //词文题库
    void inject(QuestBankFragment fragment);//词文题库 首页

    // The question-bank screens are split. QuestDetailFragment through QueResultFragment sit here,
    // while QueTjFragment, QuestJxFragment, CollectQueFragment, WrongQueFragment and StockFragment
    // sit near the end.
    void inject(QuestDetailFragment fragment);

    void inject(QueCardFragment fragment);//词文题库 答题卡

    void inject(QueResultFragment fragment);//词文题库 我的结果

    // ShouCangFragment and its five per-category fragments each have an overload, because a
    // parent's injection does not cover its children.
    void inject(ShouCangFragment fragment);//我的收藏

    void inject(ShouCangSpFragment fragment);//视频

    void inject(ShouCangJyFragment fragment);//精要

    void inject(ShouCangKcFragment fragment);//课程

    void inject(ShouCangPyFragment fragment);

    void inject(ShouCangSjFragment fragment);//试卷

    // ShiPinFragment belongs to the setting package even though it follows the shoucang fragments;
    // the other setting fragments come a few lines below.
    void inject(ShiPinFragment fragment);

    // MyDdFragment and MyDdItemFragment pair a host with its item fragment, as do the two MyYouHui
    // fragments after them.
    void inject(MyDdFragment fragment);//我的订单

    void inject(MyDdItemFragment fragment);

    void inject(MyYouHuiFragment fragment);

    void inject(MyYouHuiItemFragment fragment);

    void inject(LianXiFragment fragment);//联系我们

    void inject(HelpFragment fragment);

    void inject(AboutFragment fragment);

    void inject(SettingFragment fragment);

    // XqtjFragment comes from mine.xqtj, while XueQingLsFragment comes from xueqing, so check the
    // imports before moving or deleting an entry.
    void inject(XqtjFragment fragment);

    void inject(XueQingLsFragment fragment);

    void inject(XLYListFragment fragment);

    void inject(PassChangeFragment fragment);

    // If an overload is removed while its fragment still calls inject(this), compilation breaks,
    // so the overload and the call must change together.
    void inject(PdfFragment fragment);

    void inject(PdfDetailFragment fragment);

    void inject(PdfListFragment fragment);

    // The userinfo fragments and CardBindFragment are listed together, though CardBindFragment
    // belongs to mine.card.
    void inject(UserInfoFragment fragment);
    void inject(UserWanShanFragment fragment);
    void inject(CardBindFragment fragment);

    // The four pyclass fragments each receive their own overload; their base class, if shared,
    // gives no combined entry.
    void inject(PyClassFragment fragment);
    void inject(PyDetailFragment fragment);
    void inject(PyTypeClassFragment fragment);
    void inject(PyTeacherFragment fragment);

    // The card-related fragments are spread out. CardFragment and CardBindFragment come from
    // mine.card, while CardDetailFragment and CardListFragment come from mine.kecheng.
    void inject(CardFragment fragment);

    void inject(CardDetailFragment fragment);

    // MemberFragment and MemMoreFragment, both from mine.member, are separated by SyghFragment;
    // the order here does not change how injection works.
    void inject(MemberFragment fragment);

    void inject(SyghFragment fragment);

    void inject(MemMoreFragment fragment);

    // LoadMoreFragment and ClassJXFragment come from the home package, the same as HomeAllFragment
    // near the top.
    void inject(LoadMoreFragment fragment);

    void inject(ClassJXFragment fragment);

    void inject(InfoBjFragment fragment);

    // YhDdFragment and YhListFragment belong to youhuijuan, which is separate from the mine.youhui
    // fragments listed earlier.
    void inject(YhDdFragment fragment);

    void inject(CardListFragment fragment);

    void inject(YhListFragment fragment);

    // XLYFinishFragment belongs to xunlianying. XLYListFragment sits higher up, and the detail,
    // item and start fragments sit near the end.
    void inject(XLYFinishFragment fragment);

    // The three xueqing fragments XQDetailFragment, XQListFragment and XQResultFragment sit
    // together here.
    void inject(XQDetailFragment fragment);

    void inject(XQListFragment fragment);

    void inject(XQResultFragment fragment);

    // These last two xinlifm fragments still draw on the same PerFragment bindings as the ones
    // declared near the top.
    void inject(XinLiIMytemFragment fragment);

    void inject(XinLiTjFragment fragment);

    void inject(QueTjFragment fragment);//词文题库 我的统计

    void inject(QueTjItemFragment fragment);

    void inject(TuiSongFragment fragment);


    // The final block mixes xunlianying, questionbank and pay fragments. A new fragment can go
    // anywhere in this interface, as long as its class is imported.
    void inject(XLYDetailFragment fragment);
    void inject(XLYItemFragment fragment);
    void inject(XLYStartFragment fragment);
    void inject(QuestJxFragment fragment);
    void inject(QuestJxListFragment fragment);
    void inject(QuestCurrFragment fragment);
    void inject(CollectQueFragment fragment);
    void inject(WrongQueFragment fragment);
    void inject(StockFragment fragment);
    // PayFragment and BaoMingFragment, from the pay package, can inject only what the modules
    // provide plus the MainApis and AuthorApis services from ApiComponent.
    void inject(PayFragment fragment);
    void inject(BaoMingFragment fragment);

}
