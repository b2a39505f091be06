/*
 * Wires presenters and page fragments into UI fragments by building a fixed graph of providers and
 * member injectors once, when the component is created. Builder collects a PageModule and an
 * ApiComponent; build() hands them to the constructor, and initialize() turns them into Provider
 * and MembersInjector fields, each built from fields assigned earlier in that method. The inject
 * overloads then either pass a fragment to its prepared injector, or to a no-op injector that
 * leaves the fragment's fields alone. API objects come from the ApiComponent on each request,
 * while the three page fragments from PageModule are memoized per component instance.
 */
package com.talvitro.readbook.di.component;

import com.talvitro.readbook.di.module.FragmentModule;
import com.talvitro.readbook.di.module.PageModule;
import com.talvitro.readbook.di.module.PageModule_ProvideCollectFragmentFactory;
import com.talvitro.readbook.di.module.PageModule_ProvideStockFragmentFactory;
import com.talvitro.readbook.di.module.PageModule_ProvideWrongFragmentFactory;
import com.talvitro.readbook.model.api.AuthorApis;
import com.talvitro.readbook.model.api.MainApis;
import com.talvitro.readbook.ui.classes.ClassesFragment;
import com.talvitro.readbook.ui.common.CommonClassFragment;
import com.talvitro.readbook.ui.common.CommonLiZhiFragment;
import com.talvitro.readbook.ui.grow.GrowFragment;
import com.talvitro.readbook.ui.grow.GrowShareFragment;
import com.talvitro.readbook.ui.home.ClassJXFragment;
import com.talvitro.readbook.ui.home.HomeAllFragment;
import com.talvitro.readbook.ui.home.HomeAllFragment_MembersInjector;
import com.talvitro.readbook.ui.home.HomeAllPresenter;
import com.talvitro.readbook.ui.home.HomeAllPresenter_Factory;
import com.talvitro.readbook.ui.home.HomeAllPresenter_MembersInjector;
import com.talvitro.readbook.ui.home.LoadMoreFragment;
import com.talvitro.readbook.ui.learn.LearnFragment;
import com.talvitro.readbook.ui.lizhi.LiZhiFragment;
import com.talvitro.readbook.ui.lizhi.LiZhiFragment_MembersInjector;
import com.talvitro.readbook.ui.lizhi.LiZhiPresenter;
import com.talvitro.readbook.ui.lizhi.LiZhiPresenter_Factory;
import com.talvitro.readbook.ui.lizhi.LiZhiPresenter_MembersInjector;
import com.talvitro.readbook.ui.login.FindMsgFragment;
import com.talvitro.readbook.ui.login.LoginDXFragment;
import com.talvitro.readbook.ui.login.LoginFragment;
import com.talvitro.readbook.ui.login.LoginWanShanFragment;
import com.talvitro.readbook.ui.login.PassSetFragment;
import com.talvitro.readbook.ui.login.RegisterFragment;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.main.MainFragment_MembersInjector;
import com.talvitro.readbook.ui.main.MainPresenter;
import com.talvitro.readbook.ui.main.MainPresenter_Factory;
import com.talvitro.readbook.ui.mine.MineFragment;
import com.talvitro.readbook.ui.mine.card.CardBindFragment;
import com.talvitro.readbook.ui.mine.card.CardFragment;
import com.talvitro.readbook.ui.mine.card.CardFragment_MembersInjector;
import com.talvitro.readbook.ui.mine.card.CardTypePresenter;
import com.talvitro.readbook.ui.mine.card.CardTypePresenter_Factory;
import com.talvitro.readbook.ui.mine.card.CardTypePresenter_MembersInjector;
import com.talvitro.readbook.ui.mine.dingdan.MyDdFragment;
import com.talvitro.readbook.ui.mine.dingdan.MyDdItemFragment;
import com.talvitro.readbook.ui.mine.kecheng.CardDetailFragment;
import com.talvitro.readbook.ui.mine.kecheng.CardListFragment;
import com.talvitro.readbook.ui.mine.kecheng.CardListFragment_MembersInjector;
import com.talvitro.readbook.ui.mine.kecheng.CardListPresenter;
import com.talvitro.readbook.ui.mine.kecheng.CardListPresenter_Factory;
import com.talvitro.readbook.ui.mine.kecheng.CardListPresenter_MembersInjector;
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
import com.talvitro.readbook.ui.mine.shoucang.ShouCangJyFragment_MembersInjector;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangJyPresenter;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangJyPresenter_Factory;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangJyPresenter_MembersInjector;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangKcFragment;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangKcFragment_MembersInjector;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangKcPresenter;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangKcPresenter_Factory;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangKcPresenter_MembersInjector;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangPyFragment;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangPyFragment_MembersInjector;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangPyPresenter;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangPyPresenter_Factory;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangPyPresenter_MembersInjector;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangSjFragment;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangSjFragment_MembersInjector;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangSjPresenter;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangSjPresenter_Factory;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangSjPresenter_MembersInjector;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangSpFragment;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangSpFragment_MembersInjector;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangSpPresenter;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangSpPresenter_Factory;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangSpPresenter_MembersInjector;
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
import com.talvitro.readbook.ui.pdf.PdfListFragment_MembersInjector;
import com.talvitro.readbook.ui.pdf.PdfListPresenter;
import com.talvitro.readbook.ui.pdf.PdfListPresenter_Factory;
import com.talvitro.readbook.ui.pdf.PdfListPresenter_MembersInjector;
import com.talvitro.readbook.ui.pyclass.PyClassFragment;
import com.talvitro.readbook.ui.pyclass.PyClassFragment_MembersInjector;
import com.talvitro.readbook.ui.pyclass.PyDetailFragment;
import com.talvitro.readbook.ui.pyclass.PyDetailFragment_MembersInjector;
import com.talvitro.readbook.ui.pyclass.PyDetailPresenter;
import com.talvitro.readbook.ui.pyclass.PyDetailPresenter_Factory;
import com.talvitro.readbook.ui.pyclass.PyItemPresenter;
import com.talvitro.readbook.ui.pyclass.PyItemPresenter_Factory;
import com.talvitro.readbook.ui.pyclass.PyTeacherFragment;
import com.talvitro.readbook.ui.pyclass.PyTeacherFragment_MembersInjector;
import com.talvitro.readbook.ui.pyclass.PyTeacherPresenter;
import com.talvitro.readbook.ui.pyclass.PyTeacherPresenter_Factory;
import com.talvitro.readbook.ui.pyclass.PyTypeClassFragment;
import com.talvitro.readbook.ui.pyclass.PyTypeClassFragment_MembersInjector;
import com.talvitro.readbook.ui.questionbank.CollectQueFragment;
import com.talvitro.readbook.ui.questionbank.QueCardFragment;
import com.talvitro.readbook.ui.questionbank.QueResultFragment;
import com.talvitro.readbook.ui.questionbank.QueTjFragment;
import com.talvitro.readbook.ui.questionbank.QueTjItemFragment;
import com.talvitro.readbook.ui.questionbank.QuestBankFragment;
import com.talvitro.readbook.ui.questionbank.QuestBankFragment_MembersInjector;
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
import com.talvitro.readbook.ui.xinlifm.XinLiFMFragment_MembersInjector;
import com.talvitro.readbook.ui.xinlifm.XinLiFMPresenter;
import com.talvitro.readbook.ui.xinlifm.XinLiFMPresenter_Factory;
import com.talvitro.readbook.ui.xinlifm.XinLiFMPresenter_MembersInjector;
import com.talvitro.readbook.ui.xinlifm.XinLiIMytemFragment;
import com.talvitro.readbook.ui.xinlifm.XinLiIMytemFragment_MembersInjector;
import com.talvitro.readbook.ui.xinlifm.XinLiItemFragment;
import com.talvitro.readbook.ui.xinlifm.XinLiItemFragment_MembersInjector;
import com.talvitro.readbook.ui.xinlifm.XinLiItemPresenter;
import com.talvitro.readbook.ui.xinlifm.XinLiItemPresenter_Factory;
import com.talvitro.readbook.ui.xinlifm.XinLiItemPresenter_MembersInjector;
import com.talvitro.readbook.ui.xinlifm.XinLiTjFragment;
import com.talvitro.readbook.ui.xinlifm.XinLiTjFragment_MembersInjector;
import com.talvitro.readbook.ui.xinlifm.XinLiTjPresenter;
import com.talvitro.readbook.ui.xinlifm.XinLiTjPresenter_Factory;
import com.talvitro.readbook.ui.xinlifm.XinLiTjPresenter_MembersInjector;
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

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements FragmentComponent with one inject overload per fragment type. The fields below are
 * written only inside initialize(), which runs from the constructor, and are then only read by the
 * inject methods. So after build() returns, the graph is fixed for the life of this object. A
 * second component built from the same Builder type gets its own fields, including its own
 * memoized page fragments.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Supplies MainPresenter to MainFragment. Its factory is given a no-op members injector, so no
   * fields of the presenter are filled in by this component.
   */
  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<MainFragment> mainFragmentMembersInjector;

  /**
   * Bridges to the ApiComponent passed to the Builder. The HomeAll, LiZhi and XinLi presenter
   * injectors all read from it, so changing which API object they see means changing this one
   * provider.
   */
  private Provider<MainApis> mainApisProvider;

  /**
   * Sets HomeAllPresenter's fields from mainApisProvider. The homeAllPresenterProvider factory
   * just below is handed this injector.
   */
  private MembersInjector<HomeAllPresenter> homeAllPresenterMembersInjector;

  private Provider<HomeAllPresenter> homeAllPresenterProvider;

  private MembersInjector<HomeAllFragment> homeAllFragmentMembersInjector;

  /**
   * Holds a StockFragment from PageModule, wrapped so that the module method runs at most once for
   * this component. The two fields that follow are built the same way.
   */
  private Provider<StockFragment> provideStockFragmentProvider;

  private Provider<WrongQueFragment> provideWrongFragmentProvider;

  private Provider<CollectQueFragment> provideCollectFragmentProvider;

  /**
   * Fills QuestBankFragment from the three memoized page providers. Because those providers cache
   * their result, every QuestBankFragment injected by the same component receives the same
   * StockFragment, WrongQueFragment and CollectQueFragment instances.
   */
  private MembersInjector<QuestBankFragment> questBankFragmentMembersInjector;

  private MembersInjector<LiZhiPresenter> liZhiPresenterMembersInjector;

  private Provider<LiZhiPresenter> liZhiPresenterProvider;

  private MembersInjector<LiZhiFragment> liZhiFragmentMembersInjector;

  private MembersInjector<XinLiFMPresenter> xinLiFMPresenterMembersInjector;

  private Provider<XinLiFMPresenter> xinLiFMPresenterProvider;

  private MembersInjector<XinLiFMFragment> xinLiFMFragmentMembersInjector;

  private MembersInjector<XinLiItemPresenter> xinLiItemPresenterMembersInjector;

  private Provider<XinLiItemPresenter> xinLiItemPresenterProvider;

  private MembersInjector<XinLiItemFragment> xinLiItemFragmentMembersInjector;

  /**
   * Reuses xinLiItemPresenterProvider rather than a provider of its own. XinLiIMytemFragment and
   * XinLiItemFragment are therefore filled from the same presenter source.
   */
  private MembersInjector<XinLiIMytemFragment> xinLiIMytemFragmentMembersInjector;

  private MembersInjector<XinLiTjPresenter> xinLiTjPresenterMembersInjector;

  private Provider<XinLiTjPresenter> xinLiTjPresenterProvider;

  private MembersInjector<XinLiTjFragment> xinLiTjFragmentMembersInjector;

  /**
   * Second bridge to the ApiComponent. It serves the ShouCang, CardList, CardType and PdfList
   * presenter injectors, which never read mainApisProvider.
   */
  private Provider<AuthorApis> authorApisProvider;

  private MembersInjector<ShouCangSpPresenter> shouCangSpPresenterMembersInjector;

  private Provider<ShouCangSpPresenter> shouCangSpPresenterProvider;

  private MembersInjector<ShouCangSpFragment> shouCangSpFragmentMembersInjector;

  private MembersInjector<ShouCangKcPresenter> shouCangKcPresenterMembersInjector;

  private Provider<ShouCangKcPresenter> shouCangKcPresenterProvider;

  private MembersInjector<ShouCangKcFragment> shouCangKcFragmentMembersInjector;

  private MembersInjector<ShouCangPyPresenter> shouCangPyPresenterMembersInjector;

  private Provider<ShouCangPyPresenter> shouCangPyPresenterProvider;

  private MembersInjector<ShouCangPyFragment> shouCangPyFragmentMembersInjector;

  private MembersInjector<ShouCangSjPresenter> shouCangSjPresenterMembersInjector;

  private Provider<ShouCangSjPresenter> shouCangSjPresenterProvider;

  private MembersInjector<ShouCangSjFragment> shouCangSjFragmentMembersInjector;

  private MembersInjector<ShouCangJyPresenter> shouCangJyPresenterMembersInjector;

  private Provider<ShouCangJyPresenter> shouCangJyPresenterProvider;

  private MembersInjector<ShouCangJyFragment> shouCangJyFragmentMembersInjector;

  private MembersInjector<CardListPresenter> cardListPresenterMembersInjector;

  private Provider<CardListPresenter> cardListPresenterProvider;

  private MembersInjector<CardListFragment> cardListFragmentMembersInjector;

  private MembersInjector<CardTypePresenter> cardTypePresenterMembersInjector;

  private Provider<CardTypePresenter> cardTypePresenterProvider;

  private MembersInjector<CardFragment> cardFragmentMembersInjector;

  /**
   * Built with a no-op members injector and shared by the PyClassFragment and PyTypeClassFragment
   * injectors. Like the other presenter providers, it is not wrapped in DoubleCheck.
   */
  private Provider<PyItemPresenter> pyItemPresenterProvider;

  private MembersInjector<PyClassFragment> pyClassFragmentMembersInjector;

  private MembersInjector<PyTypeClassFragment> pyTypeClassFragmentMembersInjector;

  private Provider<PyDetailPresenter> pyDetailPresenterProvider;

  private MembersInjector<PyDetailFragment> pyDetailFragmentMembersInjector;

  private Provider<PyTeacherPresenter> pyTeacherPresenterProvider;

  private MembersInjector<PyTeacherFragment> pyTeacherFragmentMembersInjector;

  private MembersInjector<PdfListPresenter> pdfListPresenterMembersInjector;

  private Provider<PdfListPresenter> pdfListPresenterProvider;

  private MembersInjector<PdfListFragment> pdfListFragmentMembersInjector;

  /**
   * Private, so Builder.build() is the only way to get an instance. That guarantees build()'s
   * check that apiComponent is non-null, and its PageModule default, have run before initialize()
   * reads the builder.
   */
  private DaggerFragmentComponent(Builder builder) {  
    initialize(builder);
  }

  /**
   * Returns a fresh, empty Builder. An apiComponent must be set on it before build(), or build()
   * throws.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assignment order is load-bearing. Each create call receives fields assigned on earlier lines,
   * and Java evaluates those arguments immediately. If a line moved above the one that assigns its
   * input, the injector or factory would be handed null. For example,
   * shouCangSpPresenterMembersInjector must come after authorApisProvider is set. The builder is
   * read only here and is not stored afterward.
   */
  private void initialize(final Builder builder) {  
    // Gives the factory a no-op injector, so the presenter gets no field injection from this
    // component. Whatever it needs must come from its constructor or elsewhere.
    this.mainPresenterProvider = MainPresenter_Factory.create(MembersInjectors.<MainPresenter>noOp());
  
    this.mainFragmentMembersInjector = MainFragment_MembersInjector.create(mainPresenterProvider);
  
    // Adapts the ApiComponent's mainApis() method into a Provider so that the members injectors
    // can take it like any other dependency. Nothing is cached: each get() asks the ApiComponent
    // again. Whether callers see one shared MainApis object therefore depends entirely on how the
    // ApiComponent provides it.
    this.mainApisProvider = new Provider<MainApis>() {
      // Copies the reference when the provider is created. Later changes to the Builder's
      // apiComponent field do not affect an already built component.
      private final ApiComponent apiComponent = builder.apiComponent;
  
      @Override
      public MainApis get() {
        // A null from mainApis() becomes a NullPointerException carrying the message below, thrown
        // when a presenter is being injected. Without this check, a null would travel into
        // presenter fields and fail later, somewhere less obvious.
        return Preconditions.checkNotNull(
            apiComponent.mainApis(), "Cannot return null from a non-@Nullable component method");
      }
    };
  
    // Passes the provider rather than a MainApis value, so the API object is requested only when a
    // presenter is actually injected, not while the component is being built.
    this.homeAllPresenterMembersInjector = HomeAllPresenter_MembersInjector.create(mainApisProvider);
  
    // Not wrapped in DoubleCheck, unlike the page fragment providers. This line adds no caching of
    // HomeAllPresenter at the component level.
    this.homeAllPresenterProvider = HomeAllPresenter_Factory.create(homeAllPresenterMembersInjector);
  
    // HomeAllFragment receives its presenter through this provider. That is the chain MainApis to
    // presenter to fragment, which the LiZhi and XinLi groups below repeat.
    this.homeAllFragmentMembersInjector = HomeAllFragment_MembersInjector.create(homeAllPresenterProvider);
  
    // DoubleCheck.provider memoizes the first value that the wrapped factory returns, using
    // locking, so PageModule's StockFragment method is called at most once per component.
    // builder.pageModule is never null here, because build() substitutes a new PageModule when
    // none was set.
    this.provideStockFragmentProvider = DoubleCheck.provider(PageModule_ProvideStockFragmentFactory.create(builder.pageModule));
  
    // Same single-instance wrapping as the stock fragment provider, for WrongQueFragment.
    this.provideWrongFragmentProvider = DoubleCheck.provider(PageModule_ProvideWrongFragmentFactory.create(builder.pageModule));
  
    // Same single-instance wrapping, for CollectQueFragment.
    this.provideCollectFragmentProvider = DoubleCheck.provider(PageModule_ProvideCollectFragmentFactory.create(builder.pageModule));
  
    // Argument order matters: stock, wrong, collect. This is the order the QuestBankFragment
    // injector's create takes; swapping two providers of different types would not compile.
    this.questBankFragmentMembersInjector = QuestBankFragment_MembersInjector.create(
        provideStockFragmentProvider, provideWrongFragmentProvider, provideCollectFragmentProvider);
  
    // The LiZhi group: members injector from MainApis, factory from that injector, then fragment
    // injector from the factory, in that order.
    this.liZhiPresenterMembersInjector = LiZhiPresenter_MembersInjector.create(mainApisProvider);
  
    this.liZhiPresenterProvider = LiZhiPresenter_Factory.create(liZhiPresenterMembersInjector);
  
    this.liZhiFragmentMembersInjector = LiZhiFragment_MembersInjector.create(liZhiPresenterProvider);
  
    // The XinLiFM group follows the same three-step order, with its members injector also reading
    // from mainApisProvider.
    this.xinLiFMPresenterMembersInjector = XinLiFMPresenter_MembersInjector.create(mainApisProvider);
  
    this.xinLiFMPresenterProvider = XinLiFMPresenter_Factory.create(xinLiFMPresenterMembersInjector);
  
    this.xinLiFMFragmentMembersInjector = XinLiFMFragment_MembersInjector.create(xinLiFMPresenterProvider);
  
    // The XinLiItem group. Its provider feeds two fragment injectors, both built just below.
    this.xinLiItemPresenterMembersInjector = XinLiItemPresenter_MembersInjector.create(mainApisProvider);
  
    this.xinLiItemPresenterProvider = XinLiItemPresenter_Factory.create(xinLiItemPresenterMembersInjector);
  
    this.xinLiItemFragmentMembersInjector = XinLiItemFragment_MembersInjector.create(xinLiItemPresenterProvider);
  
    // Must follow the assignment of xinLiItemPresenterProvider two lines above; otherwise it would
    // capture null.
    this.xinLiIMytemFragmentMembersInjector = XinLiIMytemFragment_MembersInjector.create(xinLiItemPresenterProvider);
  
    // The XinLiTj group, last of the presenters that draw on mainApisProvider.
    this.xinLiTjPresenterMembersInjector = XinLiTjPresenter_MembersInjector.create(mainApisProvider);
  
    this.xinLiTjPresenterProvider = XinLiTjPresenter_Factory.create(xinLiTjPresenterMembersInjector);
  
    this.xinLiTjFragmentMembersInjector = XinLiTjFragment_MembersInjector.create(xinLiTjPresenterProvider);
  
    // Mirrors mainApisProvider, but calls authorApis(). The same rules hold: the reference to the
    // ApiComponent is fixed at build time, each get() asks again, and a null result throws a
    // NullPointerException with the message below.
    this.authorApisProvider = new Provider<AuthorApis>() {
      private final ApiComponent apiComponent = builder.apiComponent;
  
      @Override
      public AuthorApis get() {
        return Preconditions.checkNotNull(
            apiComponent.authorApis(), "Cannot return null from a non-@Nullable component method");
      }
    };
  
    this.shouCangSpPresenterMembersInjector = ShouCangSpPresenter_MembersInjector.create(authorApisProvider);
  
    this.shouCangSpPresenterProvider = ShouCangSpPresenter_Factory.create(shouCangSpPresenterMembersInjector);
  
    this.shouCangSpFragmentMembersInjector = ShouCangSpFragment_MembersInjector.create(shouCangSpPresenterProvider);
  
    // The ShouCangKc group, with the same injector, factory and fragment chain over AuthorApis.
    this.shouCangKcPresenterMembersInjector = ShouCangKcPresenter_MembersInjector.create(authorApisProvider);
  
    this.shouCangKcPresenterProvider = ShouCangKcPresenter_Factory.create(shouCangKcPresenterMembersInjector);
  
    this.shouCangKcFragmentMembersInjector = ShouCangKcFragment_MembersInjector.create(shouCangKcPresenterProvider);
  
    // The ShouCangPy group, built the same way.
    this.shouCangPyPresenterMembersInjector = ShouCangPyPresenter_MembersInjector.create(authorApisProvider);
  
    this.shouCangPyPresenterProvider = ShouCangPyPresenter_Factory.create(shouCangPyPresenterMembersInjector);
  
    this.shouCangPyFragmentMembersInjector = ShouCangPyFragment_MembersInjector.create(shouCangPyPresenterProvider);
  
    // The ShouCangSj group, built the same way.
    this.shouCangSjPresenterMembersInjector = ShouCangSjPresenter_MembersInjector.create(authorApisProvider);
  
    this.shouCangSjPresenterProvider = ShouCangSjPresenter_Factory.create(shouCangSjPresenterMembersInjector);
  
    this.shouCangSjFragmentMembersInjector = ShouCangSjFragment_MembersInjector.create(shouCangSjPresenterProvider);
  
    // The ShouCangJy group, built the same way.
    this.shouCangJyPresenterMembersInjector = ShouCangJyPresenter_MembersInjector.create(authorApisProvider);
  
    this.shouCangJyPresenterProvider = ShouCangJyPresenter_Factory.create(shouCangJyPresenterMembersInjector);
  
    this.shouCangJyFragmentMembersInjector = ShouCangJyFragment_MembersInjector.create(shouCangJyPresenterProvider);
  
    // The CardList presenter also reads AuthorApis. Its fragment injector follows the factory.
    this.cardListPresenterMembersInjector = CardListPresenter_MembersInjector.create(authorApisProvider);
  
    this.cardListPresenterProvider = CardListPresenter_Factory.create(cardListPresenterMembersInjector);
  
    this.cardListFragmentMembersInjector = CardListFragment_MembersInjector.create(cardListPresenterProvider);
  
    // The CardType presenter chain ends in the CardFragment injector.
    this.cardTypePresenterMembersInjector = CardTypePresenter_MembersInjector.create(authorApisProvider);
  
    this.cardTypePresenterProvider = CardTypePresenter_Factory.create(cardTypePresenterMembersInjector);
  
    this.cardFragmentMembersInjector = CardFragment_MembersInjector.create(cardTypePresenterProvider);
  
    // No members injection for PyItemPresenter. Its provider feeds both PyClassFragment and
    // PyTypeClassFragment.
    this.pyItemPresenterProvider = PyItemPresenter_Factory.create(MembersInjectors.<PyItemPresenter>noOp());
  
    this.pyClassFragmentMembersInjector = PyClassFragment_MembersInjector.create(pyItemPresenterProvider);
  
    this.pyTypeClassFragmentMembersInjector = PyTypeClassFragment_MembersInjector.create(pyItemPresenterProvider);
  
    // PyDetailPresenter gets a no-op injector too, so it depends on neither API provider.
    this.pyDetailPresenterProvider = PyDetailPresenter_Factory.create(MembersInjectors.<PyDetailPresenter>noOp());
  
    this.pyDetailFragmentMembersInjector = PyDetailFragment_MembersInjector.create(pyDetailPresenterProvider);
  
    // PyTeacherPresenter likewise receives no injected fields from this component.
    this.pyTeacherPresenterProvider = PyTeacherPresenter_Factory.create(MembersInjectors.<PyTeacherPresenter>noOp());
  
    this.pyTeacherFragmentMembersInjector = PyTeacherFragment_MembersInjector.create(pyTeacherPresenterProvider);
  
    // The PdfList presenter reads AuthorApis. This is the final assignment, and no other field
    // depends on it.
    this.pdfListPresenterMembersInjector = PdfListPresenter_MembersInjector.create(authorApisProvider);
  
    this.pdfListPresenterProvider = PdfListPresenter_Factory.create(pdfListPresenterMembersInjector);
  
    this.pdfListFragmentMembersInjector = PdfListFragment_MembersInjector.create(pdfListPresenterProvider);
  }

  /**
   * Delegates to the injector prepared in initialize(), which sets MainFragment's presenter from
   * mainPresenterProvider.
   */
  @Override
  public void inject(MainFragment mainFragment) {
    mainFragmentMembersInjector.injectMembers(mainFragment);
  }

  /**
   * Fills HomeAllFragment with a presenter whose fields come from MainApis. A null from the
   * ApiComponent surfaces here as a NullPointerException.
   */
  @Override
  public void inject(HomeAllFragment homeAllFragment) {
    homeAllFragmentMembersInjector.injectMembers(homeAllFragment);
  }

  /**
   * The no-op injector sets nothing, so the fragment keeps its current field values. Routing the
   * call through an injector still satisfies the interface method. The no-op overloads that follow
   * behave the same way.
   */
  @Override
  public void inject(ClassesFragment classesFragment) {
    MembersInjectors.<ClassesFragment>noOp().injectMembers(classesFragment);
  }

  @Override
  public void inject(LearnFragment learnFragment) {
    MembersInjectors.<LearnFragment>noOp().injectMembers(learnFragment);
  }

  @Override
  public void inject(GrowFragment growFragment) {
    MembersInjectors.<GrowFragment>noOp().injectMembers(growFragment);
  }

  @Override
  public void inject(GrowShareFragment growShareFragment) {
    MembersInjectors.<GrowShareFragment>noOp().injectMembers(growShareFragment);
  }

  @Override
  public void inject(XQDetailFragment xqDetailFragment) {
    MembersInjectors.<XQDetailFragment>noOp().injectMembers(xqDetailFragment);
  }

  @Override
  public void inject(XQListFragment xQListFragment) {
    MembersInjectors.<XQListFragment>noOp().injectMembers(xQListFragment);
  }

  @Override
  public void inject(XQResultFragment xQResultFragment) {
    MembersInjectors.<XQResultFragment>noOp().injectMembers(xQResultFragment);
  }

  @Override
  public void inject(XueQingLsFragment xueQingLsFragment) {
    MembersInjectors.<XueQingLsFragment>noOp().injectMembers(xueQingLsFragment);
  }

  @Override
  public void inject(LoadMoreFragment loadMoreFragment) {
    MembersInjectors.<LoadMoreFragment>noOp().injectMembers(loadMoreFragment);
  }

  @Override
  public void inject(SMomHomeFragment sMomHomeFragment) {
    MembersInjectors.<SMomHomeFragment>noOp().injectMembers(sMomHomeFragment);
  }

  @Override
  public void inject(SMomBjFragment sMomBjFragment) {
    MembersInjectors.<SMomBjFragment>noOp().injectMembers(sMomBjFragment);
  }

  @Override
  public void inject(SMomFbFragment sMomFbFragment) {
    MembersInjectors.<SMomFbFragment>noOp().injectMembers(sMomFbFragment);
  }

  @Override
  public void inject(TeacherSubFragment teacherSubFragment) {
    MembersInjectors.<TeacherSubFragment>noOp().injectMembers(teacherSubFragment);
  }

  @Override
  public void inject(CreateBjFragment createBjFragment) {
    MembersInjectors.<CreateBjFragment>noOp().injectMembers(createBjFragment);
  }

  @Override
  public void inject(MailFragment mailFragment) {
    MembersInjectors.<MailFragment>noOp().injectMembers(mailFragment);
  }

  @Override
  public void inject(StudentFragment studentFragment) {
    MembersInjectors.<StudentFragment>noOp().injectMembers(studentFragment);
  }

  @Override
  public void inject(BxqBjFmFragment bxqBjFmFragment) {
    MembersInjectors.<BxqBjFmFragment>noOp().injectMembers(bxqBjFmFragment);
  }

  @Override
  public void inject(BxqSqFragment bxqSqFragment) {
    MembersInjectors.<BxqSqFragment>noOp().injectMembers(bxqSqFragment);
  }

  @Override
  public void inject(BxqMbFragment bxqMbFragment) {
    MembersInjectors.<BxqMbFragment>noOp().injectMembers(bxqMbFragment);
  }

  @Override
  public void inject(BxqFbFragment bxqFbFragment) {
    MembersInjectors.<BxqFbFragment>noOp().injectMembers(bxqFbFragment);
  }

  @Override
  public void inject(BxqBjDetailFragment bxqBjDetailFragment) {
    MembersInjectors.<BxqBjDetailFragment>noOp().injectMembers(bxqBjDetailFragment);
  }

  @Override
  public void inject(BxqZyTjFragment bxqZyTjFragment) {
    MembersInjectors.<BxqZyTjFragment>noOp().injectMembers(bxqZyTjFragment);
  }

  @Override
  public void inject(BxqZyTjItemFragment bxqZyTjItemFragment) {
    MembersInjectors.<BxqZyTjItemFragment>noOp().injectMembers(bxqZyTjItemFragment);
  }

  @Override
  public void inject(BxqZyPyFragment bxqZyPyFragment) {
    MembersInjectors.<BxqZyPyFragment>noOp().injectMembers(bxqZyPyFragment);
  }

  @Override
  public void inject(BxqFbDetailFragment bxqFbDetailFragment) {
    MembersInjectors.<BxqFbDetailFragment>noOp().injectMembers(bxqFbDetailFragment);
  }

  @Override
  public void inject(BxqZyJdFragment bxqZyJdFragment) {
    MembersInjectors.<BxqZyJdFragment>noOp().injectMembers(bxqZyJdFragment);
  }

  @Override
  public void inject(BxqZyJdItemFragment bxqZyJdItemFragment) {
    MembersInjectors.<BxqZyJdItemFragment>noOp().injectMembers(bxqZyJdItemFragment);
  }

  @Override
  public void inject(BxqShareFragment bxqShareFragment) {
    MembersInjectors.<BxqShareFragment>noOp().injectMembers(bxqShareFragment);
  }

  @Override
  public void inject(BxqShareItemFragment bxqShareItemFragment) {
    MembersInjectors.<BxqShareItemFragment>noOp().injectMembers(bxqShareItemFragment);
  }

  /**
   * Supplies the three memoized page fragments. The first QuestBankFragment injected by this
   * component causes PageModule to create them; later injections reuse those instances.
   */
  @Override
  public void inject(QuestBankFragment questBankFragment) {
    questBankFragmentMembersInjector.injectMembers(questBankFragment);
  }

  @Override
  public void inject(QuestDetailFragment questDetailFragment) {
    MembersInjectors.<QuestDetailFragment>noOp().injectMembers(questDetailFragment);
  }

  /**
   * StockFragment is handed to other fragments by provideStockFragmentProvider, but when passed in
   * here it receives no fields of its own. WrongQueFragment and CollectQueFragment below are
   * handled the same way.
   */
  @Override
  public void inject(StockFragment stockFragment) {
    MembersInjectors.<StockFragment>noOp().injectMembers(stockFragment);
  }

  @Override
  public void inject(WrongQueFragment wrongQueFragment) {
    MembersInjectors.<WrongQueFragment>noOp().injectMembers(wrongQueFragment);
  }

  @Override
  public void inject(CollectQueFragment collectQueFragment) {
    MembersInjectors.<CollectQueFragment>noOp().injectMembers(collectQueFragment);
  }

  @Override
  public void inject(QueTjFragment queTjFragment) {
    MembersInjectors.<QueTjFragment>noOp().injectMembers(queTjFragment);
  }

  @Override
  public void inject(QueTjItemFragment queTjItemFragment) {
    MembersInjectors.<QueTjItemFragment>noOp().injectMembers(queTjItemFragment);
  }

  @Override
  public void inject(QueResultFragment queResultFragment) {
    MembersInjectors.<QueResultFragment>noOp().injectMembers(queResultFragment);
  }

  @Override
  public void inject(QueCardFragment queCardFragment) {
    MembersInjectors.<QueCardFragment>noOp().injectMembers(queCardFragment);
  }

  @Override
  public void inject(QuestJxFragment questJxFragment) {
    MembersInjectors.<QuestJxFragment>noOp().injectMembers(questJxFragment);
  }

  @Override
  public void inject(QuestJxListFragment questJxListFragment) {
    MembersInjectors.<QuestJxListFragment>noOp().injectMembers(questJxListFragment);
  }

  @Override
  public void inject(QuestCurrFragment questCurrFragment) {
    MembersInjectors.<QuestCurrFragment>noOp().injectMembers(questCurrFragment);
  }

  @Override
  public void inject(XLYStartFragment xLYStartFragment) {
    MembersInjectors.<XLYStartFragment>noOp().injectMembers(xLYStartFragment);
  }

  @Override
  public void inject(XLYListFragment xLYListFragment) {
    MembersInjectors.<XLYListFragment>noOp().injectMembers(xLYListFragment);
  }

  @Override
  public void inject(XLYDetailFragment xLYDetailFragment) {
    MembersInjectors.<XLYDetailFragment>noOp().injectMembers(xLYDetailFragment);
  }

  @Override
  public void inject(XLYItemFragment xLYItemFragment) {
    MembersInjectors.<XLYItemFragment>noOp().injectMembers(xLYItemFragment);
  }

  @Override
  public void inject(XLYFinishFragment xLYFinishFragment) {
    MembersInjectors.<XLYFinishFragment>noOp().injectMembers(xLYFinishFragment);
  }

  @Override
  public void inject(YhDdFragment yhDdFragment) {
    MembersInjectors.<YhDdFragment>noOp().injectMembers(yhDdFragment);
  }

  @Override
  public void inject(YhListFragment yhListFragment) {
    MembersInjectors.<YhListFragment>noOp().injectMembers(yhListFragment);
  }

  @Override
  public void inject(PdfFragment pdfFragment) {
    MembersInjectors.<PdfFragment>noOp().injectMembers(pdfFragment);
  }

  @Override
  public void inject(BaoMingFragment baoMingFragment) {
    MembersInjectors.<BaoMingFragment>noOp().injectMembers(baoMingFragment);
  }

  @Override
  public void inject(SousuoFragment sousuoFragment) {
    MembersInjectors.<SousuoFragment>noOp().injectMembers(sousuoFragment);
  }

  @Override
  public void inject(ClassJXFragment classJXFragment) {
    MembersInjectors.<ClassJXFragment>noOp().injectMembers(classJXFragment);
  }

  @Override
  public void inject(CommonClassFragment commonClassFragment) {
    MembersInjectors.<CommonClassFragment>noOp().injectMembers(commonClassFragment);
  }

  @Override
  public void inject(CommonLiZhiFragment commonLiZhiFragment) {
    MembersInjectors.<CommonLiZhiFragment>noOp().injectMembers(commonLiZhiFragment);
  }

  /**
   * Uses the LiZhi chain, so a presenter reading from MainApis is set on the fragment.
   */
  @Override
  public void inject(LiZhiFragment liZhiFragment) {
    liZhiFragmentMembersInjector.injectMembers(liZhiFragment);
  }

  /**
   * Uses the XinLiFM chain, which also reads from MainApis.
   */
  @Override
  public void inject(XinLiFMFragment xinLiFMFragment) {
    xinLiFMFragmentMembersInjector.injectMembers(xinLiFMFragment);
  }

  @Override
  public void inject(XinComListFragment xinComListFragment) {
    MembersInjectors.<XinComListFragment>noOp().injectMembers(xinComListFragment);
  }

  @Override
  public void inject(XinLiItemFragment xinLiItemFragment) {
    // Shares its presenter source with the XinLiIMytemFragment overload just below.
    xinLiItemFragmentMembersInjector.injectMembers(xinLiItemFragment);
  }

  @Override
  public void inject(XinLiIMytemFragment xinLiIMytemFragment) {
    // Filled from xinLiItemPresenterProvider, the same provider that XinLiItemFragment uses.
    xinLiIMytemFragmentMembersInjector.injectMembers(xinLiIMytemFragment);
  }

  @Override
  public void inject(XinLiTjFragment xinLiTjFragment) {
    // Uses the XinLiTj chain over MainApis.
    xinLiTjFragmentMembersInjector.injectMembers(xinLiTjFragment);
  }

  @Override
  public void inject(XinLiDeImgFragment xinLiDeImgFragment) {
    MembersInjectors.<XinLiDeImgFragment>noOp().injectMembers(xinLiDeImgFragment);
  }

  @Override
  public void inject(XinLiDeTextFragment xinLiDeTextFragment) {
    MembersInjectors.<XinLiDeTextFragment>noOp().injectMembers(xinLiDeTextFragment);
  }

  @Override
  public void inject(MineFragment mineFragment) {
    MembersInjectors.<MineFragment>noOp().injectMembers(mineFragment);
  }

  @Override
  public void inject(PayFragment payFragment) {
    MembersInjectors.<PayFragment>noOp().injectMembers(payFragment);
  }

  @Override
  public void inject(SettingFragment settingFragment) {
    MembersInjectors.<SettingFragment>noOp().injectMembers(settingFragment);
  }

  @Override
  public void inject(ShiPinFragment shiPinFragment) {
    MembersInjectors.<ShiPinFragment>noOp().injectMembers(shiPinFragment);
  }

  @Override
  public void inject(TuiSongFragment tuiSongFragment) {
    MembersInjectors.<TuiSongFragment>noOp().injectMembers(tuiSongFragment);
  }

  @Override
  public void inject(HelpFragment helpFragment) {
    MembersInjectors.<HelpFragment>noOp().injectMembers(helpFragment);
  }

  @Override
  public void inject(LianXiFragment lianXiFragment) {
    MembersInjectors.<LianXiFragment>noOp().injectMembers(lianXiFragment);
  }

  @Override
  public void inject(AboutFragment aboutFragment) {
    MembersInjectors.<AboutFragment>noOp().injectMembers(aboutFragment);
  }

  @Override
  public void inject(PassChangeFragment passChangeFragment) {
    MembersInjectors.<PassChangeFragment>noOp().injectMembers(passChangeFragment);
  }

  @Override
  public void inject(MemberFragment memberFragment) {
    MembersInjectors.<MemberFragment>noOp().injectMembers(memberFragment);
  }

  @Override
  public void inject(MemMoreFragment memMoreFragment) {
    MembersInjectors.<MemMoreFragment>noOp().injectMembers(memMoreFragment);
  }

  @Override
  public void inject(UserInfoFragment userInfoFragment) {
    MembersInjectors.<UserInfoFragment>noOp().injectMembers(userInfoFragment);
  }

  @Override
  public void inject(InfoBjFragment infoBjFragment) {
    MembersInjectors.<InfoBjFragment>noOp().injectMembers(infoBjFragment);
  }

  @Override
  public void inject(UserWanShanFragment userWanShanFragment) {
    MembersInjectors.<UserWanShanFragment>noOp().injectMembers(userWanShanFragment);
  }

  @Override
  public void inject(XqtjFragment xqtjFragment) {
    MembersInjectors.<XqtjFragment>noOp().injectMembers(xqtjFragment);
  }

  @Override
  public void inject(SyghFragment syghFragment) {
    MembersInjectors.<SyghFragment>noOp().injectMembers(syghFragment);
  }

  @Override
  public void inject(ShouCangFragment shouCangFragment) {
    MembersInjectors.<ShouCangFragment>noOp().injectMembers(shouCangFragment);
  }

  /**
   * Uses the ShouCangSp chain, which reads AuthorApis rather than MainApis.
   */
  @Override
  public void inject(ShouCangSpFragment shouCangSpFragment) {
    shouCangSpFragmentMembersInjector.injectMembers(shouCangSpFragment);
  }

  /**
   * Uses the ShouCangKc chain over AuthorApis.
   */
  @Override
  public void inject(ShouCangKcFragment shouCangKcFragment) {
    shouCangKcFragmentMembersInjector.injectMembers(shouCangKcFragment);
  }

  /**
   * Uses the ShouCangPy chain over AuthorApis.
   */
  @Override
  public void inject(ShouCangPyFragment shouCangPyFragment) {
    shouCangPyFragmentMembersInjector.injectMembers(shouCangPyFragment);
  }

  /**
   * Uses the ShouCangSj chain over AuthorApis.
   */
  @Override
  public void inject(ShouCangSjFragment shouCangSjFragment) {
    shouCangSjFragmentMembersInjector.injectMembers(shouCangSjFragment);
  }

  /**
   * Uses the ShouCangJy chain over AuthorApis.
   */
  @Override
  public void inject(ShouCangJyFragment shouCangJyFragment) {
    shouCangJyFragmentMembersInjector.injectMembers(shouCangJyFragment);
  }

  @Override
  public void inject(MyDdFragment myDdFragment) {
    MembersInjectors.<MyDdFragment>noOp().injectMembers(myDdFragment);
  }

  @Override
  public void inject(MyDdItemFragment myDdItemFragment) {
    MembersInjectors.<MyDdItemFragment>noOp().injectMembers(myDdItemFragment);
  }

  @Override
  public void inject(MyYouHuiFragment myYouHuiFragment) {
    MembersInjectors.<MyYouHuiFragment>noOp().injectMembers(myYouHuiFragment);
  }

  @Override
  public void inject(MyYouHuiItemFragment myYouHuiItemFragment) {
    MembersInjectors.<MyYouHuiItemFragment>noOp().injectMembers(myYouHuiItemFragment);
  }

  /**
   * Receives a CardListPresenter whose fields come from AuthorApis.
   */
  @Override
  public void inject(CardListFragment cardListFragment) {
    cardListFragmentMembersInjector.injectMembers(cardListFragment);
  }

  @Override
  public void inject(CardDetailFragment cardDetailFragment) {
    MembersInjectors.<CardDetailFragment>noOp().injectMembers(cardDetailFragment);
  }

  /**
   * Receives a CardTypePresenter over AuthorApis.
   */
  @Override
  public void inject(CardFragment cardFragment) {
    cardFragmentMembersInjector.injectMembers(cardFragment);
  }

  @Override
  public void inject(CardBindFragment cardBindFragment) {
    MembersInjectors.<CardBindFragment>noOp().injectMembers(cardBindFragment);
  }

  @Override
  public void inject(LoginFragment loginFragment) {
    MembersInjectors.<LoginFragment>noOp().injectMembers(loginFragment);
  }

  @Override
  public void inject(LoginDXFragment loginDXFragment) {
    MembersInjectors.<LoginDXFragment>noOp().injectMembers(loginDXFragment);
  }

  @Override
  public void inject(RegisterFragment registerFragment) {
    MembersInjectors.<RegisterFragment>noOp().injectMembers(registerFragment);
  }

  @Override
  public void inject(FindMsgFragment findMsgFragment) {
    MembersInjectors.<FindMsgFragment>noOp().injectMembers(findMsgFragment);
  }

  @Override
  public void inject(PassSetFragment passSetFragment) {
    MembersInjectors.<PassSetFragment>noOp().injectMembers(passSetFragment);
  }

  @Override
  public void inject(LoginWanShanFragment loginWanShanFragment) {
    MembersInjectors.<LoginWanShanFragment>noOp().injectMembers(loginWanShanFragment);
  }

  /**
   * Sets its presenter from pyItemPresenterProvider, whose presenter has no injected fields.
   */
  @Override
  public void inject(PyClassFragment pyClassFragment) {
    pyClassFragmentMembersInjector.injectMembers(pyClassFragment);
  }

  /**
   * Shares pyItemPresenterProvider with PyClassFragment.
   */
  @Override
  public void inject(PyTypeClassFragment pyTypeClassFragment) {
    pyTypeClassFragmentMembersInjector.injectMembers(pyTypeClassFragment);
  }

  /**
   * Receives a PyDetailPresenter built with a no-op injector.
   */
  @Override
  public void inject(PyDetailFragment pyDetailFragment) {
    pyDetailFragmentMembersInjector.injectMembers(pyDetailFragment);
  }

  /**
   * Receives a PyTeacherPresenter built with a no-op injector.
   */
  @Override
  public void inject(PyTeacherFragment pyTeacherFragment) {
    pyTeacherFragmentMembersInjector.injectMembers(pyTeacherFragment);
  }

  @Override
  public void inject(PdfDetailFragment pdfDetailFragment) {
    MembersInjectors.<PdfDetailFragment>noOp().injectMembers(pdfDetailFragment);
  }

  /**
   * Uses the PdfList chain, the last injector assigned in initialize().
   */
  @Override
  public void inject(PdfListFragment pdfListFragment) {
    pdfListFragmentMembersInjector.injectMembers(pdfListFragment);
  }

  /**
   * Mutable holder for the two inputs. Setters reject null immediately, and build() applies the
   * default and the required check. Nothing stops build() from being called twice; each call
   * creates a separate component.
   */
  public static final class Builder {
    /**
     * Optional: left null, it is replaced by a new PageModule inside build().
     */
    private PageModule pageModule;

    /**
     * Required: build() throws if it is still null. Both API providers read it.
     */
    private ApiComponent apiComponent;

    private Builder() {  
    }

    /**
     * Runs the defaulting step before the required check, then constructs. The anonymous API
     * providers capture apiComponent during construction, so it must be non-null here, which the
     * check guarantees.
     */
    public FragmentComponent build() {  
      if (pageModule == null) {
        this.pageModule = new PageModule();
      }
      if (apiComponent == null) {
        // Fails fast with the type's canonical name. Without this, the missing component would
        // only show up later, as a NullPointerException inside a provider's get().
        throw new IllegalStateException(ApiComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * Accepts a FragmentModule only to reject null. The module is not stored, and the built
     * component does not depend on it.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Lets callers supply their own PageModule. Passing null throws a NullPointerException at once
     * instead of silently falling back to the default.
     */
    public Builder pageModule(PageModule pageModule) {
      this.pageModule = Preconditions.checkNotNull(pageModule);
      return this;
    }

    /**
     * Mandatory setter. Passing null throws a NullPointerException here, while leaving it unset
     * makes build() throw an IllegalStateException.
     */
    public Builder apiComponent(ApiComponent apiComponent) {
      this.apiComponent = Preconditions.checkNotNull(apiComponent);
      return this;
    }
  }
}
