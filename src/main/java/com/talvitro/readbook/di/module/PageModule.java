/*
 * Dagger module that supplies every screen fragment of the app, each built fresh with its
 * no-argument constructor and tagged with a scope. Seven bindings (MainFragment, the two XinLi
 * detail views, PdfFragment, PayFragment, BaoMingFragment and SousuoFragment) carry PerActivity;
 * all others carry PerFragment. The module holds no state, so each call to a provide method yields
 * a new object, and any reuse comes only from the scope, which lets a component return one
 * instance for its lifetime. Generated factories such as PageModule_ProvidClaFragmentFactory call
 * these methods and reject a null result.
 */
package com.talvitro.readbook.di.module;

import com.talvitro.readbook.di.scope.PerActivity;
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
import com.talvitro.readbook.ui.mine.card.CardFragment;
import com.talvitro.readbook.ui.mine.dingdan.MyDdFragment;
import com.talvitro.readbook.ui.mine.dingdan.MyDdItemFragment;
import com.talvitro.readbook.ui.mine.kecheng.CardDetailFragment;
import com.talvitro.readbook.ui.mine.kecheng.CardListFragment;
import com.talvitro.readbook.ui.mine.setting.AboutFragment;
import com.talvitro.readbook.ui.mine.setting.HelpFragment;
import com.talvitro.readbook.ui.mine.setting.LianXiFragment;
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
import com.talvitro.readbook.ui.smoment.SMomHomeFragment;
import com.talvitro.readbook.ui.sousuo.SousuoFragment;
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

import dagger.Module;
import dagger.Provides;

@Module
public class PageModule {
    /**
     * Activity-scoped: within one component, every injection of MainFragment receives the object
     * made on the first call rather than a new fragment.
     */
    @PerActivity
    @Provides
    MainFragment provideMainFragment() {
        return new MainFragment();
    }
    /**
     * The image and text detail views share that activity scope, so each is created once per
     * component and lives as long as that component does.
     */
    @PerActivity
    @Provides
    XinLiDeImgFragment provideXLImgFragment() {
        return new XinLiDeImgFragment();
    }
    @PerActivity
    @Provides
    XinLiDeTextFragment provideXLTexTFragment() {
        return new XinLiDeTextFragment();
    }
    /**
     * From here most bindings are PerFragment; a component that resolves any of them must declare
     * that scope, or Dagger rejects the graph at build time.
     */
    @PerFragment
    @Provides
    XQDetailFragment provideXqDetailFragment() {
        return new XQDetailFragment();
    }
    @PerFragment
    @Provides
    XQListFragment provideXqlistFragment() {
        return new XQListFragment();
    }
    @PerFragment
    @Provides
    XQResultFragment provideXqResultFragment() {
        return new XQResultFragment();
    }
    @PerFragment
    @Provides
    XueQingLsFragment provideXqLiShiFragment() {
        return new XueQingLsFragment();
    }
    /**
     * Each XLY screen is returned bare, with no arguments Bundle set, so any input it needs must
     * be attached by the caller after injection.
     */
    @PerFragment
    @Provides
    XLYStartFragment provideXLYSFragment() {
        return new XLYStartFragment();
    }
    @PerFragment
    @Provides
    XLYListFragment provideXLYListFragment() {
        return new XLYListFragment();
    }
    @PerFragment
    @Provides
    XLYDetailFragment provideXLYDetailFragment(){
        return new XLYDetailFragment();
    }
    @PerFragment
    @Provides
    XLYItemFragment provideXLYItemFragment(){
        return new XLYItemFragment();
    }
    @PerFragment
    @Provides
    XLYFinishFragment provideXLYFinishFragment(){
        return new XLYFinishFragment();
    }

    /**
     * LoadMoreFragment sits in the home package but follows the fragment scope here, unlike
     * MainFragment above, which is activity-scoped.
     */
    @PerFragment
    @Provides
    LoadMoreFragment provideLoadMoreFragment() {
        return new LoadMoreFragment();
    }

    @PerFragment
    @Provides
    SMomHomeFragment provideMomentHomeFragment() {
        return new SMomHomeFragment();
    }

    /**
     * The question-bank screens through QuestCurrFragment are separate bindings keyed by their
     * classes, so adding another screen means a new method returning its own type.
     */
    @PerFragment
    @Provides
    QuestBankFragment provideQuestBankFragment() {
        return new QuestBankFragment();
    }

    @PerFragment
    @Provides
    QuestDetailFragment provideQuestDetailFragment() {
        return new QuestDetailFragment();
    }
    @PerFragment
    @Provides
    StockFragment provideStockFragment() {
        return new StockFragment();
    }
    @PerFragment
    @Provides
    WrongQueFragment provideWrongFragment() {
        return new WrongQueFragment();
    }
    @PerFragment
    @Provides
    CollectQueFragment provideCollectFragment() {
        return new CollectQueFragment();
    }

    /**
     * QueTjFragment and QueTjItemFragment are distinct keys; under the fragment scope one
     * component holds at most one instance of each, so asking twice for QueTjItemFragment in one
     * component yields the same object.
     */
    @PerFragment
    @Provides
    QueTjFragment provideQueTjFragment() {
        return new QueTjFragment();
    }
    @PerFragment
    @Provides
    QueTjItemFragment provideQueTjItemFragment() {
        return new QueTjItemFragment();
    }
    @PerFragment
    @Provides
    QueResultFragment provideQueResultFragment() {
        return new QueResultFragment();
    }

    @PerFragment
    @Provides
    QueCardFragment provideQueCardFragment() {
        return new QueCardFragment();
    }
    @PerFragment
    @Provides
    QuestJxFragment provideQueJxFragment() {
        return new QuestJxFragment();
    }
    @PerFragment
    @Provides
    QuestJxListFragment provideQueJxListFragment() {
        return new QuestJxListFragment();
    }
    @PerFragment
    @Provides
    QuestCurrFragment provideQueCurrFragment() {
        return new QuestCurrFragment();
    }
    /**
     * YhDdFragment and YhListFragment come from plain constructors; the module holds no fields, so
     * nothing carries over between them.
     */
    @PerFragment
    @Provides
    YhDdFragment provideYhDdFragment() {
        return new YhDdFragment();
    }

    @PerFragment
    @Provides
    YhListFragment provideYhListFragment() {
        return new YhListFragment();
    }


    /**
     * PdfFragment is activity-scoped while PdfListFragment and PdfDetailFragment near the end are
     * fragment-scoped, so these three PDF bindings are cached by components of different scopes.
     */
    @PerActivity
    @Provides
    PdfFragment providePdfFragment() {
        return new PdfFragment();
    }


    /**
     * Pay and BaoMing bindings are activity-scoped, so a component reuses the same instance of
     * each across repeated injections.
     */
    @PerActivity
    @Provides
    PayFragment providePayFragment() {
        return new PayFragment();
    }

    @PerActivity
    @Provides
    BaoMingFragment provideBamFragment() {
        return new BaoMingFragment();
    }

    /**
     * SousuoFragment is the last activity-scoped binding; every binding after it uses PerFragment.
     */
    @PerActivity
    @Provides
    SousuoFragment provideSsFragment() {
        return new SousuoFragment();
    }


    /**
     * Dagger derives generated factory names from these method names (providHomeAllFragment gives
     * PageModule_ProvidHomeAllFragmentFactory), so renaming a method also renames its factory
     * class.
     */
    @PerFragment
    @Provides
    HomeAllFragment providHomeAllFragment() {
        return new HomeAllFragment();
    }

    /**
     * Bindings are keyed by return type, not method name: this method binds ClassJXFragment, and a
     * second method returning ClassJXFragment would be a duplicate-binding error.
     */
    @PerFragment
    @Provides
    ClassJXFragment providClassAllFragment() {
        return new ClassJXFragment();
    }

    /**
     * CommonClassFragment and CommonLiZhiFragment are both fragment-scoped; in each component the
     * first request creates the fragment and later ones return it.
     */
    @PerFragment
    @Provides
    CommonClassFragment providCommonFragment() {
        return new CommonClassFragment();
    }
    @PerFragment
    @Provides
    CommonLiZhiFragment providCommonLzFragment() {
        return new CommonLiZhiFragment();
    }
    @PerFragment
    @Provides
    LiZhiFragment providLiZhiFragment() {
        return new LiZhiFragment();
    }

    /**
     * The XinLi FM screens here are fragment-scoped, while the XinLi image and text detail views
     * at the top are activity-scoped, so the two sets are cached by different components.
     */
    @PerFragment
    @Provides
    XinLiFMFragment providXinLiFMFragment() {
        return new XinLiFMFragment();
    }
    @PerFragment
    @Provides
    XinLiItemFragment providItemFMFragment() {
        return new XinLiItemFragment();
    }
    @PerFragment
    @Provides
    XinLiIMytemFragment providMyItemFMFragment() {
        return new XinLiIMytemFragment();
    }
    @PerFragment
    @Provides
    XinLiTjFragment providTjFMFragment() {
        return new XinLiTjFragment();
    }
    @PerFragment
    @Provides
    XinComListFragment providXlFMFragment() {
        return new XinComListFragment();
    }

    /**
     * ClassesFragment is provided by providClaFragment; its factory is
     * PageModule_ProvidClaFragmentFactory, which calls this method on every get().
     */
    @PerFragment
    @Provides
    ClassesFragment providClaFragment() {
        return new ClassesFragment();
    }


    /**
     * Learn, grow and share screens follow the same pattern: no parameters, so Dagger needs no
     * other binding to build them.
     */
    @PerFragment
    @Provides
    LearnFragment provideLearnFragment() {
        return new LearnFragment();
    }
    @PerFragment
    @Provides
    GrowFragment provideGrowFragment() {
        return new GrowFragment();
    }
    @PerFragment
    @Provides
    GrowShareFragment provideGrowShareFragment() {
        return new GrowShareFragment();
    }
    /**
     * The mine screen and its settings pages take no dependencies; changing a method to accept a
     * parameter would require that type to be bound in the same component.
     */
    @PerFragment
    @Provides
    MineFragment provideMineFragment() {
        return new MineFragment();
    }
    @PerFragment
    @Provides
    SettingFragment provideSettingFragment() {
        return new SettingFragment();
    }
    @PerFragment
    @Provides
    ShiPinFragment provideShPFragment() {
        return new ShiPinFragment();
    }
    @PerFragment
    @Provides
    TuiSongFragment provideTSFragment() {
        return new TuiSongFragment();
    }
    @PerFragment
    @Provides
    HelpFragment provideHelpFragment() {
        return new HelpFragment();
    }
    @PerFragment
    @Provides
    LianXiFragment provideLxFragment() {
        return new LianXiFragment();
    }

    @PerFragment
    @Provides
    AboutFragment provideAboutFragment() {
        return new AboutFragment();
    }
    /**
     * UserInfoFragment, InfoBjFragment and UserWanShanFragment are separate types, so each needs
     * its own method even though the bodies match.
     */
    @PerFragment
    @Provides
    UserInfoFragment provideUserInfoFragment() {
        return new UserInfoFragment();
    }
    @PerFragment
    @Provides
    InfoBjFragment provideInfoBjFragment() {
        return new InfoBjFragment();
    }
    @PerFragment
    @Provides
    UserWanShanFragment provideUserWSFragment() {
        return new UserWanShanFragment();
    }

    /**
     * XqtjFragment lives under ui.mine while the XQ screens near the top live under ui.xueqing;
     * both sets are fragment-scoped.
     */
    @PerFragment
    @Provides
    XqtjFragment provideXqtjFragment() {
        return new XqtjFragment();
    }

    /**
     * CardListFragment and CardDetailFragment come from ui.mine.kecheng, CardFragment from
     * ui.mine.card; scope and construction are the same for all three.
     */
    @PerFragment
    @Provides
    CardListFragment provideCardListFragment() {
        return new CardListFragment();
    }

    @PerFragment
    @Provides
    CardFragment provideCardFragment() {
        return new CardFragment();
    }

    @PerFragment
    @Provides
    CardDetailFragment provideCardDetailFragment() {
        return new CardDetailFragment();
    }
    /**
     * The ShouCang container and its five item screens are distinct bindings; each component holds
     * at most one of each under the fragment scope.
     */
    @PerFragment
    @Provides
    ShouCangFragment provideSCItemFragment() {
        return new ShouCangFragment();
    }
    @PerFragment
    @Provides
    ShouCangSpFragment provideSCSpItemFragment() {
        return new ShouCangSpFragment();
    }
    @PerFragment
    @Provides
    ShouCangSjFragment provideSCSjItemFragment() {
        return new ShouCangSjFragment();
    }
    @PerFragment
    @Provides
    ShouCangJyFragment provideSCJyItemFragment() {
        return new ShouCangJyFragment();
    }

    @PerFragment
    @Provides
    ShouCangKcFragment provideSCKcItemFragment() {
        return new ShouCangKcFragment();
    }

    @PerFragment
    @Provides
    ShouCangPyFragment provideSCPyItemFragment() {
        return new ShouCangPyFragment();
    }

    /**
     * Asking for MyDdItemFragment repeatedly in one component returns the same object each time,
     * as with MyDdFragment.
     */
    @PerFragment
    @Provides
    MyDdFragment provideMyDdFragment() {
        return new MyDdFragment();
    }

    @PerFragment
    @Provides
    MyDdItemFragment provideMyDdItemFragment() {
        return new MyDdItemFragment();
    }

    /**
     * The MyYouHui pair follows the same single-instance rule per component as the MyDd pair
     * above.
     */
    @PerFragment
    @Provides
    MyYouHuiFragment provideMyYhFragment() {
        return new MyYouHuiFragment();
    }

    @PerFragment
    @Provides
    MyYouHuiItemFragment provideMyYhItemFragment() {
        return new MyYouHuiItemFragment();
    }

    /**
     * The six login-package screens are fragment-scoped and built with no arguments; none receive
     * state from the module.
     */
    @PerFragment
    @Provides
    LoginFragment provideLoginFragment() {
        return new LoginFragment();
    }

    @PerFragment
    @Provides
    LoginDXFragment provideLoginDXFragment() {
        return new LoginDXFragment();
    }
    @PerFragment
    @Provides
    RegisterFragment provideRegisterFragment() {
        return new RegisterFragment();
    }

    @PerFragment
    @Provides
    FindMsgFragment provideFindMsgFragment() {
        return new FindMsgFragment();
    }

    @PerFragment
    @Provides
    PassSetFragment providePassSetFragment() {
        return new PassSetFragment();
    }
    @PerFragment
    @Provides
    LoginWanShanFragment provideLoginWSFragment() {
        return new LoginWanShanFragment();
    }

    /**
     * The Py screens are fragment-scoped, so within a component PyDetailFragment and
     * PyTeacherFragment each resolve to one shared instance.
     */
    @PerFragment
    @Provides
    PyClassFragment providePyClassFragment() {
        return new PyClassFragment();
    }

    @PerFragment
    @Provides
    PyTypeClassFragment providePyTypeClassFragment() {
        return new PyTypeClassFragment();
    }

    @PerFragment
    @Provides
    PyDetailFragment providePyDetailFragment() {
        return new PyDetailFragment();
    }
    @PerFragment
    @Provides
    PyTeacherFragment providePyTeacherFragment() {
        return new PyTeacherFragment();
    }

    /**
     * These two PDF screens are fragment-scoped, unlike PdfFragment, so they need a component that
     * declares PerFragment, while PdfFragment needs one declaring PerActivity.
     */
    @PerFragment
    @Provides
    PdfDetailFragment providePdfDetailFragment() {
        return new PdfDetailFragment();
    }
    @PerFragment
    @Provides
    PdfListFragment providePdfListFragment() {
        return new PdfListFragment();
    }
}
