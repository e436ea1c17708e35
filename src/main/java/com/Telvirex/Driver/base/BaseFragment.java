/*
 * Base for fragments. onCreateView inflates the subclass layout and binds it with ButterKnife, and
 * onDestroy releases that binding. It also offers two payment helpers to subclasses. The first
 * checks that the Alipay package is installed and sends the order string through the UnifyPay
 * plugin. The second opens a WeChat mini program page and passes request headers, post data and a
 * target URL in the page path.
 */
package com.Telvirex.Driver.base;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.tellevik.upbc.cashier.common.HashKeyProvider;
import com.tellevik.upbc.cashier.json.GsonUtil;
import com.tellevik.upbc.cashier.util.PrefsUtil;
import com.tellevik.upbc.cashier.util.ToastUtil;
import com.tellevik.upbc.cashier.util.VersionUtil;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseFragment extends Fragment {

    /**
     * Set in onCreateView. It stays null if no view was ever created, which is why onDestroy
     * checks it.
     */
    public Unbinder unbinder;
    public Gson gson = GsonUtil.getGson();


    /**
     * 获取布局id
     * @return layout id
     */
    public abstract int getLayoutId();


    //支付宝支付
    public void payWithAlipay(String orderInfo) {
        PackageManager packageManager = getActivity().getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, so
            // the catch below is the usual not-installed path and shows the same toast.
            PackageInfo packageInfo = packageManager.getPackageInfo("com.eg.android.AlipayGphone", 0);
            if (packageInfo != null) {

                UnifyPayRequest request = new UnifyPayRequest();
                request.payChannel = "04";
                request.payData = orderInfo;

                // The plugin is cleaned before each new pay request is sent.
                UnifyPayPlugin.getInstance(getActivity()).clean();
                UnifyPayPlugin.getInstance(getActivity()).sendPayRequest(request);
            }else {
                ToastUtil.show("未安装支付宝");
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            ToastUtil.show("未安装支付宝");
        }
    }

    public void launchMiniProgram(String postUrl,Map<String,String> postData) {


        // Gathers the token, hash key, registration id, app version and city tag into a header
        // map, along with fixed platform and port values.
        Map<String, String> header = new HashMap<>();
        String hashKey = HashKeyProvider.getInstance().getHashKey();
        String token = PrefsUtil.getString(getActivity(), "token");
        String registration_id1 = PrefsUtil.getString(getActivity(), "sp_registrationID");
        String currentVersionName = VersionUtil.getAppVersion(getActivity());
        String cityTag = PrefsUtil.getString(getActivity(), "city_tag");
        header.put("token",token);
        header.put("hash-key",hashKey);
        header.put("platform","android");
        header.put("app-version",currentVersionName);
        header.put("registration-id", registration_id1);
        header.put("port","driver");
        header.put("city-tag", cityTag);


        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        //初始化一个WXLaunchMiniProgramReq.Req
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();


        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        // The header map and the post data go into the query string as JSON text, followed by
        // postUrl as given, e.g. ?header={"token":"t",...}&postData={...}&postUrl=...
        req.path = "pages/thirdPay/pay"
                +"?header="+gson.toJson(header)
                +"&postData="+gson.toJson(postData)
                +"&postUrl="+postUrl;
        //可选打开 开发版，体验版和正式版
        req.miniprogramType = 0;
        api.sendReq(req);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding happens in onDestroy, not onDestroyView, so the bound fields stay set until
        // the fragment itself is destroyed.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
