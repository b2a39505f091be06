/*
 * Shows a checkout screen for a course or package whose id, price, name, order id and type arrive
 * in the fragment arguments, lets the user pick a coupon and a payment method, and starts payment.
 * On setup it fetches usable and unusable coupons from the server and fills the price rows.
 * Tapping a coupon row opens YhDdFragment for a result, and the returned coupon id and price
 * update the total shown. The pay button sends the arguments plus the coupon id and regionType to
 * one of two order endpoints. The Alipay path runs PayTask on a worker thread and hands the result
 * back through mHandler, while the WeChat path builds a WXPayUtils request from the server's
 * reply. Any PayEvent received on the EventBus, including the ones mHandler posts, pops this
 * screen.
 */
package com.talvitro.readbook.ui.pay;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.bean.YhjResponse;
import com.talvitro.readbook.model.bean.mine.YouHuiBean;
import com.talvitro.readbook.model.bean.mine.YouHuiKBean;
import com.talvitro.readbook.model.event.PayEvent;
import com.talvitro.readbook.ui.youhuijuan.YhDdFragment;
import com.talvitro.readbook.util.GsonCallback;
import com.talvitro.readbook.util.JsonCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tamsiree.rxkit.view.RxToast;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayFragment extends BaseFragment {

	@BindView(R.id.btn_pay)
	AppCompatButton btnWx;

	@BindView(R.id.cb_zfb)
	AppCompatCheckBox cbZfb;

	@BindView(R.id.cb_wx)
	AppCompatCheckBox cbWx;

    /**
     * Read from the arguments in initViewAndEvent and sent unchanged with either payment request.
     */
    private String regionType;
	//优惠卷ID
	private String yhjId;

	@BindView(R.id.tv_yhj_name)
	TextView tv_yhj_name;
	@BindView(R.id.tv_yhj_count)
	TextView tv_yhj_count;

	@BindView(R.id.tv_yhj_t)
	TextView tv_yhj_t;
	@BindView(R.id.tv_yhj_title)
	TextView tv_yhj_title;

	//课程金额
	private String kcPrice;
	//商品金额
	@BindView(R.id.tv_sp_price)
	TextView tv_sp_price;
	//优惠金额
	@BindView(R.id.tv_yh_price)
	TextView tv_yh_price;
	//合计金额
	@BindView(R.id.tv_hj_price)
	TextView tv_hj_price;

	//1是支付宝 2是微信
	private int payType;

	//可用的优惠卷
	private List<YouHuiKBean> youHuiBeans;
	//不可用的优惠卷
	private List<YouHuiBean> bYouHuiBeans;
	//优惠卷选择的序列
	private int yhjPos;

	/**
	 * The bundle supplies the string keys productId, price, productName, currOrPackage, orderId
	 * and regionType, which the other methods read back through getArguments().
	 */
	public static PayFragment newInstance(Bundle args) {
		PayFragment fragment = new PayFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_pay;
	}

	/**
	 * 获取优惠卷
	 */
	private void getYhjData() {
		// Shows the undiscounted price in both the goods row and the total row before the request
		// returns, so the total already matches the case where no coupon is chosen.
		String currOrPackage=getArguments().getString("currOrPackage");
		String productId = getArguments().getString("productId");
		String price = getArguments().getString("price");
		tv_sp_price.setText("￥" + price);
		tv_hj_price.setText("￥" + price);
		JSONObject jsonObject = new JSONObject();
		// currOrPackage "1" maps to type 0, and any other value, including null, maps to type 1.
		jsonObject.put("type", "1".equals(currOrPackage) ? 0 : 1);
		jsonObject.put("curriculumId", productId);
		jsonObject.put("price", price);
		PostRequest<YhjResponse<YouHuiKBean, YouHuiBean>> stringPostRequest = OkGo.<YhjResponse<YouHuiKBean, YouHuiBean>>post("https://course.api.example/coupons/getCouponsUse").tag(this);
		stringPostRequest.upJson(jsonObject.toJSONString())
				.execute(new GsonCallback<YhjResponse<YouHuiKBean, YouHuiBean>>() {

					@Override
					public void onSuccess(Response<YhjResponse<YouHuiKBean, YouHuiBean>> response) {
						// A status of 0 is treated as success; any other status shows the server's
						// msg as an error toast.
						if (response.body().getStatus() == 0) {
							if (response.body() != null) {
								if (response.body().getData() != null) {
									// Replaces the empty lists made in initViewAndEvent; the
									// usable list drives the count shown here and the check in the
									// coupon click handlers.
									youHuiBeans = response.body().getData().getCouponsUse();
									bYouHuiBeans = response.body().getData().getCouponsNoUse();
									// The views may already be unbound when the reply arrives; the
									// lists are still stored, but nothing is drawn.
									if (tv_yhj_count != null) {
                                        tv_yhj_count.setText(youHuiBeans.size() + "张");
                                        if (youHuiBeans.size() > 0) {
                                            tv_yhj_count.setTextColor(getResources().getColor(R.color.colorPrimary));
                                            tv_yhj_name.setText("请选择");
                                        } else {
                                            tv_yhj_count.setTextColor(getResources().getColor(R.color.index_card_text_light));
                                            tv_yhj_name.setText("暂无可用");
                                        }
                                    }
								}
							}
						} else {
							RxToast.error(response.body().getMsg());
						}
					}
				});
	}

	/**
	 * Message code that marks an Alipay result handed from the pay thread to mHandler.
	 */
	private static final int SDK_PAY_FLAG = 1;

	/**
	 * The no-argument Handler uses the Looper of the thread that constructs the fragment, so the
	 * toasts and PayEvent posts run there rather than on the pay thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case SDK_PAY_FLAG: {
					// msg.obj holds the map returned by PayTask.payV2 in payV2.
					PayResult payResult = new PayResult((Map<String, String>) msg.obj);
					String resultInfo = payResult.getResult();
					String resultStatus = payResult.getResultStatus();
					// 判断resultStatus 为9000则代表支付成功
					if (TextUtils.equals(resultStatus, "9000")) {
						RxToast.success("支付成功");
						// Success and failure both post a PayEvent, and onEvent pops this screen
						// in either case.
						EventBus.getDefault().post(new PayEvent(true));
					} else {
						RxToast.error("支付失败");
						EventBus.getDefault().post(new PayEvent(false));
					}
					break;
				}
				default:
					break;
			}
		}
	};

	/**
	 * 支付宝支付
	 */
	public void payV2() {
		// Disables the pay button until onResume, onHiddenChanged or setUserVisibleHint turns it
		// back on; nothing on this path re-enables it after the request itself.
		btnWx.setEnabled(false);
		String productId = getArguments().getString("productId");
		String price = getArguments().getString("price");
		String productName = getArguments().getString("productName");
		String currOrPackage = getArguments().getString("currOrPackage");
		String orderId = getArguments().getString("orderId");
		JSONObject post = new JSONObject();
		post.put("productId", productId);
		post.put("price", price);
		post.put("productName", productName);
		post.put("currOrPackage", currOrPackage);
		post.put("orderId", orderId);
		// couponsId stays null until a coupon result arrives, and it is reset to null when the
		// picker returns no data.
		post.put("couponsId", yhjId);
        post.put("regionType", regionType);
		PostRequest<String> stringPostRequest = OkGo.<String>post("https://user.api.example/User-Server/azAliPayCurr").tag(this);
		stringPostRequest.upJson(post.toJSONString())
				.execute(new JsonCallback() {

					@Override
					public void onSuccess(Response<String> response) {
						if (isAdded()) {
							// The whole response body is passed to PayTask as the order info.
							final String orderInfo = response.body();
							// PayTask.payV2 blocks until the payment UI finishes, so it runs on a
							// new thread and reports back through mHandler.
							Runnable payRunnable = new Runnable() {
								@Override
								public void run() {
									if (_mActivity != null) {
										PayTask alipay = new PayTask(_mActivity);
										Map<String, String> result = alipay.payV2(orderInfo, true);
										Message msg = new Message();
										msg.what = SDK_PAY_FLAG;
										msg.obj = result;
										mHandler.sendMessage(msg);
									} else {
										// Without an activity PayTask cannot be created, so only
										// an error toast is shown and no PayEvent is posted.
										mHandler.post(() -> RxToast.error("付款失败，请重新打开页面"));
									}
								}
							};

							Thread payThread = new Thread(payRunnable);
							payThread.start();
						}
					}
				});
	}

	/**
	 * The checkbox and its surrounding row both select Alipay (1) and uncheck WeChat, which keeps
	 * the two boxes exclusive.
	 */
	@OnClick(R.id.cb_zfb)
	void clickCbZfb() {
		this.payType = 1;
		cbZfb.setChecked(true);
		cbWx.setChecked(false);
	}

	/**
	 * Same as clickCbZfb, but for WeChat (2).
	 */
	@OnClick(R.id.cb_wx)
	void clickCbWx() {
		this.payType = 2;
		cbZfb.setChecked(false);
		cbWx.setChecked(true);
	}

	@OnClick(R.id.cl_zfb)
	void clickZfb() {
		this.payType = 1;
		cbZfb.setChecked(true);
		cbWx.setChecked(false);
	}

	@OnClick(R.id.cl_wx)
	void clickWx() {
		this.payType = 2;
		cbZfb.setChecked(false);
		cbWx.setChecked(true);
	}

	@OnClick(R.id.btn_pay)
	void clickPay() {
		RxToast.normal("正在发起支付...");
		// Any payType other than 1 goes to WeChat; initViewAndEvent sets 1, so Alipay is the
		// default.
		if (payType == 1) {
			payV2();
		} else {
			payWeiXin();
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		// Coming back to this screen re-enables the pay button that payV2 and payWeiXin disable;
		// the null check covers calls after the views are unbound.
		if (isAdded()) {
			super.onHiddenChanged(hidden);
			if (btnWx != null) {
				btnWx.setEnabled(true);
			}
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		if (isAdded()) {
			super.setUserVisibleHint(isVisibleToUser);
			if (btnWx != null) {
				btnWx.setEnabled(true);
			}
		}
	}

	@Override
	public void onResume() {
		// Re-enables the pay button when the fragment resumes, for example after returning from a
		// payment app.
		if (isAdded()) {
			super.onResume();
			if (btnWx != null) {
				btnWx.setEnabled(true);
			}
		}
	}

	private void payWeiXin() {
		// Registers the app id with the WeChat API before the order request; the same id is used
		// again when the pay request is built.
		IWXAPI wxapi = WXAPIFactory.createWXAPI(getContext(), null);
		//APP appid
		wxapi.registerApp("YOUR_WX_APP_ID");
		btnWx.setEnabled(false);
		String productId = getArguments().getString("productId");
		String price = getArguments().getString("price");
		String productName = getArguments().getString("productName");
		String currOrPackage = getArguments().getString("currOrPackage");
		String orderId = getArguments().getString("orderId");
		JSONObject post = new JSONObject();
		post.put("productId", productId);
		post.put("price", price);
		post.put("productName", productName);
		post.put("currOrPackage", currOrPackage);
		post.put("orderId", orderId);
		post.put("couponsId", yhjId);
        post.put("regionType", regionType);
		PostRequest<String> stringPostRequest = OkGo.<String>post("https://user.api.example/User-Server/azWxCreateOrder").tag(this);
		stringPostRequest.upJson(post.toJSONString())
				.execute(new JsonCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						if (isAdded()) {
							JSONObject jsonObject = JSON.parseObject(response.body());
							// On status 0, the data object carries the fields of a WeChat pay
							// request, which are copied into the WXPayUtils builder; the extra key
							// goes to toWXPayAndSign along with the app id.
							if (jsonObject.getIntValue("status") == 0) {
								JSONObject data = jsonObject.getJSONObject("data");
								String prepayId = data.getString("prepayid");
								String partnerId = data.getString("partnerid");
								String aPackage = data.getString("package");
								String timestamp = data.getString("timestamp");
								String noncestr = data.getString("noncestr");
								String datasign = data.getString("sign");
								String key = data.getString("key");
								WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder();
								builder.setAppId("YOUR_WX_APP_ID")
										.setPartnerId(partnerId)
										.setPrepayId(prepayId)
										.setPackageValue(aPackage)
										.setNonceStr(noncestr)
										.setTimeStamp(timestamp)
										.setSign(datasign)
										.build().toWXPayAndSign(getContext(), "YOUR_WX_APP_ID", key);
							} else {
								RxToast.error(jsonObject.getString("msg"));
							}
							// Unlike the Alipay path, this path re-enables the button whether or
							// not the order was created.
							if (btnWx != null) {
								btnWx.setEnabled(true);
							}
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						if (isAdded()) {
							btnWx.setEnabled(true);
						}
					}
				});
	}

	@OnClick(R.id.iv_back)
	void clickBack() {
		pop();
	}

	@Override
	protected void initInject() {
		App.getInstance().getFragmentComponent().inject(this);
	}

	@Override
	protected void initViewAndEvent() {
		// Registers for PayEvent here; the matching unregister is in onDestroyView.
		EventBus.getDefault().register(this);
        regionType=getArguments().getString("regionType");
		kcPrice = getArguments().getString("price");
		String currOrPackage = getArguments().getString("currOrPackage");
		// Coupon rows are shown only for currOrPackage "1" or "2"; for other values, INVISIBLE
		// keeps their space in the layout.
		if ("1".equals(currOrPackage)||"2".equals(currOrPackage)) {
			tv_yhj_title.setVisibility(View.VISIBLE);
			tv_yhj_t.setVisibility(View.VISIBLE);
			tv_yhj_name.setVisibility(View.VISIBLE);
			tv_yhj_count.setVisibility(View.VISIBLE);
		} else {
			tv_yhj_title.setVisibility(View.INVISIBLE);
			tv_yhj_t.setVisibility(View.INVISIBLE);
			tv_yhj_name.setVisibility(View.INVISIBLE);
			tv_yhj_count.setVisibility(View.INVISIBLE);
		}
		// With empty lists, the coupon click handlers show the no-coupon warning until getYhjData
		// fills them.
		youHuiBeans = new ArrayList<>();
		bYouHuiBeans = new ArrayList<>();
		cbWx.setChecked(false);
		cbZfb.setChecked(true);
		payType = 1;
		// -1 means no coupon is selected; it is passed to the picker as yhjPos.
		yhjPos = -1;
		// Called last, after the lists exist and the views are bound, because its reply writes
		// into both.
		getYhjData();
	}

	@OnClick(R.id.tv_yhj_name)
	void clickYhjName() {
		// Both coupon rows open YhDdFragment with request code 2, passing the usable and unusable
		// lists and the current selection; onFragmentResult reads the answer.
		if (youHuiBeans == null || youHuiBeans.size() == 0) {
			RxToast.warning("暂无符合条件的优惠券，快去首页领取吧！");
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putSerializable("kyList", (Serializable) youHuiBeans);
		bundle.putSerializable("bkyList", (Serializable) bYouHuiBeans);
		bundle.putInt("yhjPos", yhjPos);
		startForResult(YhDdFragment.newInstance(bundle), 2);
	}

	@OnClick(R.id.tv_yhj_count)
	void clickYhj() {
		// Same as clickYhjName, for the count text.
		if (youHuiBeans == null || youHuiBeans.size() == 0) {
			RxToast.warning("暂无符合条件的优惠券，快去首页领取吧！");
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putSerializable("kyList", (Serializable) youHuiBeans);
		bundle.putSerializable("bkyList", (Serializable) bYouHuiBeans);
		bundle.putInt("yhjPos", yhjPos);
		startForResult(YhDdFragment.newInstance(bundle), 2);
	}

	@Override
	public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
		super.onFragmentResult(requestCode, resultCode, data);
		// 选择优惠卷
		if (resultCode == RESULT_OK && requestCode == 2) {
			if (data != null) {
				// A result with data stores the picked position, id, name and price; a null data
				// bundle clears the coupon and restores the full price.
				yhjPos = data.getInt("yhjPos", -1);
				// 优惠卷ID
				yhjId = data.getString("yhjId");
				// 优惠卷名称
				String yhjName = data.getString("yhjName");
				// 优惠卷金额
				String yhjPrice = data.getString("yhjPrice");
				tv_yhj_name.setText(yhjName);
				tv_yh_price.setText("-￥" + yhjPrice);

				// The name and discount rows are already updated at this point, so a missing price
				// leaves the previous total in place.
				if (yhjPrice == null || kcPrice == null) {
					return;
				}
				//计算出合计的金额
				double yhkj = Double.parseDouble(yhjPrice);
				double kcj = Double.parseDouble(kcPrice);
				double lastJ = kcj - yhkj;
				// When the discount is equal to or greater than the price, the total never drops
				// to zero or below; the floor is 0.01.
				if (lastJ <= 0) {
					lastJ = 0.01;
				}
				// new BigDecimal(double) keeps the binary error of the subtraction, and
				// setScale(2, HALF_UP) rounds it away; doubleValue then drops trailing zeros, so
				// 89.90 is shown as 89.9.
				BigDecimal b = new BigDecimal(lastJ);
				//保留2位小数
				double total = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
				tv_hj_price.setText("￥" + total);
			} else {
				// With yhjId cleared, the next payment request sends couponsId as null.
				yhjId = null;
				tv_yhj_name.setText("请选择");
				tv_yh_price.setText("-￥0");
				tv_hj_price.setText("￥" + kcPrice);
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(PayEvent message) {
		// Runs on the main thread for every PayEvent, success or failure, and closes the screen.
		pop();
	}

	@Override
	public void onDestroyView() {
		// Pairs with the register call in initViewAndEvent.
		EventBus.getDefault().unregister(this);
		super.onDestroyView();
	}
}
