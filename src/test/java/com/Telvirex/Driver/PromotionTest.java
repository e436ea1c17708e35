/*
 * Robolectric tests of promotion tasks, the invitation web page, the in-app browser's share, the
 * latest-activity list and the franchise form, each run on a fresh AppDriver with a fixed device
 * location. Screens are opened by ARouter path or by intent, then driven by taps and by direct
 * calls on the JavaScript interface object a web view registered. Two helpers play other apps'
 * parts: takePhoto returns a camera result to the picker's listener, and installWeChat registers a
 * package that the WeChat SDK accepts. Intents leaving the app are read from driver.outside, and
 * stored proofs and applications are read from the backend State.
 */
package com.Telvirex.Driver;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.Telvirex.Driver.aty.AdvertReportActivity;
import com.Telvirex.Driver.aty.AttractInvestmentActivity;
import com.Telvirex.Driver.aty.ShareUrlActivity;
import com.Telvirex.Driver.aty.my.HotActivity;
import com.Telvirex.Driver.aty.my.wallet.WalletDepositActivity;
import com.Telvirex.Driver.aty.promotion.PromotionActivity;
import com.Telvirex.Driver.aty.promotion.PromotionDetailsActivity;
import com.Telvirex.Driver.aty.promotion.PromotionGoActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tellevik.upbc.cashier.util.PrefsUtil;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Promotion tasks, the invitation page and its WeChat share, the in-app browser's share, the latest
 * activities and the franchise application. The promotion tasks, the latest activities and the
 * franchise screen have no caller in the app and the invitation's entry on "Me" is not in the build
 * yet: they are opened by their route or intent, as a push or an H5 page would.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {
    /**
     * New for each test; holds the app, the backend State and the list of intents sent out of the
     * app.
     */
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.deviceWithLocation(22.543, 114.058, "440300");
    }

    @After
    public void tearDown() {
        driver.shutdown();
    }

    /**
     * Navigates by path and returns the activity on top once the work has settled; callers cast
     * it, so landing on another screen fails the test.
     */
    private Activity route(String path) {
        ARouter.getInstance().build(path).navigation();
        return driver.settle();
    }

    /**
     * Clicks the row's item view; this works only for a position that is bound on screen, because
     * findViewHolderForAdapterPosition returns null otherwise.
     */
    private static void clickRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps the task at this position of the list; the details screen waits out the repeated-tap guard. */
    private PromotionDetailsActivity details(PromotionActivity promotions, int position) {
        clickRow(promotions.promotion_recycle, position);
        // advance moves the scheduled time one second forward and returns the activity on top
        // after that.
        return (PromotionDetailsActivity) driver.advance(Duration.ofSeconds(1));
    }

    /**
     * The camera's part: the photo taken for the slot just tapped comes back to the app. Taking it
     * takes a moment (the picker ignores a second opening within 800 ms of the first, on the wall clock).
     */
    private void takePhoto(String name) throws Exception {
        // The slot tap must have opened the picker's camera activity, whose result listener is fed
        // below.
        assertTrue(driver.top() instanceof PictureSelectorCameraEmptyActivity);
        // Sleeps on the real clock for longer than the 800 ms guard, so a second photo in the same
        // test is not ignored.
        Thread.sleep(1000);
        File photo = new File(driver.app.getCacheDir(), name + ".jpg");
        // Fills an 8×8 bitmap with a colour taken from the name's hash code; OR-ing 0xFF000000
        // forces full alpha. Different names therefore give different JPEG bytes and different
        // stored hashes.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(name.hashCode() | 0xFF000000);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The media is marked compressed, with its compress path pointing at the same file, and is
        // passed as a one-item result to the static listener the picker was opened with.
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressed(true);
        media.setCompressPath(photo.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // Finishing the camera activity returns to the upload screen, and settle runs the result
        // handling.
        driver.top().finish();
        driver.settle();
    }

    /** WeChat installed, signed with the certificate the served opensdk checks for. */
    private void installWeChat() throws Exception {
        String classFile;
        // Reads the SDK class's bytes as ISO-8859-1, which maps every byte to exactly one char, so
        // a regex can search the binary as text.
        try (InputStream in = WXAPIFactory.class.getResourceAsStream("WXApiImplComm.class")) {
            classFile = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
        // Takes the first hex run of over a thousand digits that begins with 3082; the assert
        // fails if the class holds none.
        Matcher certificate = Pattern.compile("3082[0-9a-f]{1000,}").matcher(classFile);
        assertTrue(certificate.find());
        // Installs com.tencent.mm with that hex string as its only signature, so the SDK's check
        // for an installed, matching WeChat passes.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature(certificate.group())};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(driver.app.getPackageManager()).installPackage(weChat);
    }

    /** The request handed to WeChat: the last intent for its package, as one text. */
    private String lastWeChatRequest() {
        // Walks the outgoing intents newest first and returns the extras of the first one aimed at
        // the WeChat package, so earlier requests in a test are skipped; if there is none, it
        // fails and lists every outgoing intent.
        for (int i = driver.outside.size() - 1; i >= 0; i--) {
            Intent intent = driver.outside.get(i);
            if (intent.getComponent() != null && "com.tencent.mm".equals(intent.getComponent().getPackageName())) {
                return intent.getExtras().toString();
            }
        }
        throw new AssertionError("no request to WeChat in " + driver.outside);
    }

    @Test
    public void aPromotionTasksDetailsShowItsReward() {
        driver.loggedInStart();
        PromotionActivity promotions = (PromotionActivity) route("/promotion/PromotionAty");
        // The backend seeds three tasks: position 0 is within its period, position 1 has ended and
        // position 2 has not yet begun, as the tests below rely on.
        assertEquals(3, promotions.promotionAdapter.getData().size());
        PromotionDetailsActivity details = details(promotions, 0);
        assertEquals("车身广告推广", details.promotionTitle.getText().toString());
        assertEquals("推广周期:30天", details.num_txt.getText().toString());
        assertEquals("活动积分:+10", details.activityPoint.getText().toString());
        assertEquals("优先派单券:+1", details.priorityCoupon.getText().toString());
        // The description arrives as HTML through loadDataWithBaseURL, so the check reads that
        // call's data, not a loaded URL.
        assertTrue(shadowOf(details.urlView).getLastLoadDataWithBaseURL().data.contains("在车身张贴平台广告"));
    }

    @Test
    public void submittingTwoPhotosStoresAProofWithTwoHashes() throws Exception {
        driver.loggedInStart();
        details((PromotionActivity) route("/promotion/PromotionAty"), 0);
        PromotionGoActivity go = (PromotionGoActivity) driver.click(R.id.go_view);
        // The upload screen starts with one photo slot, and each photo taken reveals the next, so
        // two photos leave the third slot visible.
        assertEquals(View.GONE, go.twoImg.getVisibility());
        driver.click(R.id.one_img);
        takePhoto("first");
        assertEquals(View.VISIBLE, go.twoImg.getVisibility());
        driver.click(R.id.two_img);
        takePhoto("second");
        assertEquals(View.VISIBLE, go.threeImg.getVisibility());

        // Submitting returns to MainActivity and stores one proof for task P001.
        assertTrue(driver.click(R.id.sumit) instanceof MainActivity);
        assertEquals(1, driver.backend.state().promoteProofs.size());
        State.PromoteProof proof = driver.backend.state().promoteProofs.get(0);
        assertEquals("P001", proof.driverPromoteConfCode);
        assertEquals(2, proof.imgHashes.size());
        // The proof's hashes must equal the backend's image keys in the order they are iterated,
        // i.e. both photos in the order they were stored.
        assertEquals(new java.util.ArrayList<>(driver.backend.state().images.keySet()), proof.imgHashes);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // After a successful submit the one_img preference is left as an empty string.
        assertEquals("", PrefsUtil.getString(driver.app, "one_img"));
    }

    @Test
    public void submittingNoPhotoIsRefused() {
        driver.loggedInStart();
        details((PromotionActivity) route("/promotion/PromotionAty"), 0);
        driver.click(R.id.go_view);
        // With no photo, the submit stays on the upload screen and no proof is stored.
        assertTrue(driver.click(R.id.sumit) instanceof PromotionGoActivity);
        assertEquals("请上传推广照片", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.backend.state().promoteProofs.isEmpty());
    }

    @Test
    public void aTaskOutOfItsPeriodOpensNoUpload() {
        driver.loggedInStart();
        PromotionActivity promotions = (PromotionActivity) route("/promotion/PromotionAty");
        details(promotions, 1);
        // For an ended task, go_view stays on the details screen with a toast; back_img closes the
        // details so the list is on top again for position 2.
        assertTrue(driver.click(R.id.go_view) instanceof PromotionDetailsActivity);
        assertEquals("推广时间已经到期，请积极参与其他推广", ShadowToast.getTextOfLatestToast());
        driver.click(R.id.back_img);

        details(promotions, 2);
        assertTrue(driver.click(R.id.go_view) instanceof PromotionDetailsActivity);
        assertEquals("推广时间还没有开始，请耐心等待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theInvitePageSharesToWeChatWithTheShareUrl() throws Exception {
        // WeChat has to be installed before the page shares, and city_tag is seeded so that its
        // value appears in both URLs.
        installWeChat();
        PrefsUtil.putString(driver.app, "city_tag", "shenzhen");
        driver.loggedInStart();
        String token = PrefsUtil.getString(driver.app, "token");
        ARouter.getInstance().build("/adver/AdvertReportAty").withString("url", "https://h5.driver.example/#/pages/activity/ShareP").navigation();
        AdvertReportActivity invite = (AdvertReportActivity) driver.settle();
        WebView web = invite.agentWeb.getWebCreator().getWebView();
        // The screen appends city_tag, the stored token and from_ide=android, in that order, after
        // a ? on the given URL.
        assertEquals("https://h5.driver.example/#/pages/activity/ShareP?city_tag=shenzhen&token=" + token + "&from_ide=android",
                shadowOf(web).getLastLoadedUrl());

        // the page calls android.shareFriend()
        ((AdvertReportActivity) shadowOf(web).getJavascriptInterface("android")).shareFriend();
        driver.settle();
        String request = lastWeChatRequest();
        // The shared link is a different page, passeQR, with the token placed before city_tag; the
        // request text is the extras Bundle's toString.
        assertTrue(request, request.contains("_wxwebpageobject_webpageUrl=https://h5.driver.example/#/pages/activity/passeQR?token=" + token + "&city_tag=shenzhen"));
    }

    @Test
    public void withoutWeChatTheInvitePageSaysSharingIsUnsupported() {
        // No WeChat package is installed here, so the share stops with 不支持分享功能 and no intent
        // leaves the app.
        driver.loggedInStart();
        ARouter.getInstance().build("/adver/AdvertReportAty").withString("url", "https://h5.driver.example/#/pages/activity/ShareP").navigation();
        AdvertReportActivity invite = (AdvertReportActivity) driver.settle();
        invite.shareFriendCircle();
        driver.settle();
        assertEquals("不支持分享功能", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.outside.isEmpty());
    }

    @Test
    public void theInvitePagesWithdrawalOpensTheWithdrawalWithTheAmount() {
        driver.loggedInStart();
        ARouter.getInstance().build("/adver/AdvertReportAty").withString("url", "https://h5.driver.example/#/pages/activity/ShareP").navigation();
        AdvertReportActivity invite = (AdvertReportActivity) driver.settle();
        WebView web = invite.agentWeb.getWebCreator().getWebView();
        ((AdvertReportActivity) shadowOf(web).getJavascriptInterface("android")).withDrawalToALi("{\"exchange_money\":\"25.00\"}");
        WalletDepositActivity withdrawal = (WalletDepositActivity) driver.settle();
        assertEquals("zfb", withdrawal.mode);
        assertEquals("提现到支付宝", withdrawal.aty_title.getText().toString());
        assertEquals("25.00", withdrawal.myDeposit.getText().toString());
    }

    @Test
    public void theInAppBrowserSharesTheInvitationToWeChat() throws Exception {
        installWeChat();
        driver.loggedInStart();
        ARouter.getInstance().build("/share/ShareUrl").withString("title", "邀请有礼")
                .withString("url", "https://h5.driver.example/#/pages/activity/reward").withString("show", "1").navigation();
        // Routed with show set to "1", the page loads the given URL unchanged and shows its share
        // action.
        ShareUrlActivity page = (ShareUrlActivity) driver.settle();
        assertEquals("https://h5.driver.example/#/pages/activity/reward", shadowOf(page.agentWeb.getWebCreator().getWebView()).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.actionView.getVisibility());
        driver.click(R.id.share_btn);
        // The share sheet is the latest dialog, and the img_frend_share option inside it sends the
        // request.
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.img_frend_share);
        sheet.performClick();
        driver.settle();
        String request = lastWeChatRequest();
        // The shared link is a fixed invitation page on another host, with the token appended, not
        // the page that is open; the request must also carry scene 1.
        assertTrue(request, request.contains("_wxwebpageobject_webpageUrl=https://h5.app.example/#/pages/driverInvitation/driverInvitation-consumer?token="));
        assertTrue(request, request.contains("_wxapi_sendmessagetowx_req_scene=1"));
    }

    @Test
    public void theLatestActivityOpensTheBannerOfTheDriversCity() {
        // Overrides setUp's location and area code before the app starts; the row then opens that
        // area's page, taiyuan_banner.
        driver.deviceWithLocation(37.870, 112.549, "140105");
        driver.loggedInStart();
        ARouter.getInstance().build("/hot/HotAty").withString("type", "最新活动").navigation();
        HotActivity hot = (HotActivity) driver.settle();
        assertEquals("最新活动", hot.titleView.getText().toString());
        clickRow(hot.hotView, 0);
        ShareUrlActivity banner = (ShareUrlActivity) driver.settle();
        assertEquals("https://h5.driverapp.example/#/pages/banner/taiyuan_banner",
                shadowOf(banner.agentWeb.getWebCreator().getWebView()).getLastLoadedUrl());
    }

    @Test
    public void withoutACityCodeTheLatestActivitySaysSo() {
        driver.loggedInStart();
        ARouter.getInstance().build("/hot/HotAty").withString("type", "最新活动").navigation();
        HotActivity hot = (HotActivity) driver.settle();
        // sp_adCode is removed after the list has shown but before the tap, so the row finds no
        // area code, shows a toast and stays on HotActivity.
        PrefsUtil.remove(driver.app, "sp_adCode");
        clickRow(hot.hotView, 0);
        assertTrue(driver.settle() instanceof HotActivity);
        assertEquals("城市编码获取为空，无法查看活动，请检查网络和定位重新启动APP重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFranchiseApplicationIsSubmittedWithTheDriversNameAndPhone() {
        driver.loggedInStart();
        // The franchise screen is started by an explicit intent, not a route.
        AttractInvestmentActivity franchise = (AttractInvestmentActivity) driver.open(new Intent(driver.app, AttractInvestmentActivity.class));
        String url = shadowOf(franchise.agentWeb.getWebCreator().getWebView()).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://h5.driver.example/#/pages/attract/merchants??token="));
        // The URL starts with the token parameter and carries the logged-in driver's name and
        // phone as league_name and league_phone.
        assertTrue(url, url.contains("&league_name=王建国&league_phone=13800000001&"));

        driver.click(R.id.btn_call);
        // The call button hands an ACTION_DIAL intent out of the app, which is the newest entry in
        // outside.
        Intent dial = driver.outside.get(driver.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());

        // Submitting returns to MainActivity and stores one application carrying the driver's
        // phone.
        assertTrue(driver.click(R.id.btn_submit) instanceof MainActivity);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, driver.backend.state().leagueApplications.size());
        assertEquals("13800000001", driver.backend.state().leagueApplications.get(0).leaguePhone);
    }
}
