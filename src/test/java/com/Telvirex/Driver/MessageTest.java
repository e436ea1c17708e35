/*
 * Drives the app under Robolectric through its message list, its notice list and its handling of
 * pushes, then checks screens, stored preferences, bus events and the requests sent to the
 * backend. Each test gets a fresh AppDriver that setUp places at a location and tearDown shuts
 * down. A screen is reached by its route or by a push broadcast. driver.settle() then runs the
 * pending work and returns the activity on top, which the test casts to the class it expects. The
 * push helper builds the intent the receiver reads, and shownHtml reads back the HTML loaded into
 * the details web view.
 */
package com.Telvirex.Driver;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.Telvirex.Driver.aty.LoginActivity;
import com.Telvirex.Driver.aty.my.MessageActivity;
import com.Telvirex.Driver.aty.my.MessageDetailsActivity;
import com.Telvirex.Driver.aty.my.NoticeActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tellevik.upbc.cashier.event.EventMessage;
import com.tellevik.upbc.cashier.util.PrefsUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.Reply;
import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message centre, the notices and acting on pushes. The message centre has no caller in the
 * app and the notices' entry on "Me" is not in the build yet: both are opened by their route. A push
 * is handed to the app's receiver as the push service does, as its broadcast with the push's extras.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    /**
     * A new instance is made for every test. It gives access to the app, the backend fake
     * (driver.backend) and the settling of pending work.
     */
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.deviceWithLocation(22.543, 114.058, "440300");
    }

    @After
    public void tearDown() {
        // Releases what this test's driver started, so the next test begins with its own
        // AppDriver.
        driver.shutdown();
    }

    /** The push service's broadcast to the app's receiver: event, notification title and text, extras (JSON). */
    private void push(String event, String title, String text, String extras) {
        // The intent action and the package category route the broadcast to the app's own
        // receiver. The push event itself travels in the "action" extra, not in the intent action.
        Intent intent = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE");
        intent.addCategory(driver.app.getPackageName());
        intent.putExtra("action", event);
        intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, title);
        intent.putExtra(JPushInterface.EXTRA_ALERT, text);
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extras);
        // Only queued here: the tests settle or idle the main looper after each push before they
        // assert anything.
        driver.app.sendBroadcast(intent);
    }

    private String shownHtml(MessageDetailsActivity details) {
        // The details screen loads its body with loadDataWithBaseURL, so the shadow's last such
        // call holds the HTML. A later load would replace an earlier one.
        return shadowOf(details.agentWeb.getWebCreator().getWebView()).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void messagesPageOneAndTwoComeFromTheBackend() {
        driver.loggedInStart();
        ARouter.getInstance().build("/message/MessageAty").navigation();
        MessageActivity messages = (MessageActivity) driver.settle();
        // The first page has 10 messages. Page two adds 2 more for 12 in all, and the call count
        // shows that the list endpoint was asked exactly twice.
        assertEquals(10, messages.messageAdapter.getData().size());
        assertEquals("订单提醒", messages.messageAdapter.getData().get(0).getTitle());
        // Calls the load-more listener directly with the refresh view, so the paging path runs
        // without a swipe gesture.
        messages.onLoadMore(messages.messageRefresh);
        driver.settle();
        assertEquals(12, messages.messageAdapter.getData().size());
        assertEquals("活动通知", messages.messageAdapter.getData().get(11).getTitle());
        assertEquals(2, driver.backend.calls().stream().filter("driver.service.example/push/pushLists"::equals).count());

        RecyclerView list = messages.message_view;
        // Row 0 must already be laid out, or findViewHolderForAdapterPosition returns null and the
        // click throws.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        MessageDetailsActivity details = (MessageDetailsActivity) driver.settle();
        assertEquals("消息详情", details.titleView.getText().toString());
        assertEquals("订单提醒", details.title_txt.getText().toString());
        assertTrue(shownHtml(details).contains("您有一笔订单已完成，收入已入账。"));
    }

    @Test
    public void aNoticeOpensWithItsHtml() {
        driver.loggedInStart();
        ARouter.getInstance().build("/notice/NoticeAty").navigation();
        NoticeActivity notices = (NoticeActivity) driver.settle();
        assertEquals(3, notices.noticeAdapter.getData().size());
        assertEquals("关于春节期间服务安排的公告", notices.noticeAdapter.getData().get(0).getTitle());
        // Position 1 is the second notice. Its details use the 公告详情 header, where a message uses
        // 消息详情, and they show the notice's own HTML.
        notices.noticeView.findViewHolderForAdapterPosition(1).itemView.performClick();
        MessageDetailsActivity details = (MessageDetailsActivity) driver.settle();
        assertEquals("公告详情", details.titleView.getText().toString());
        assertEquals("司机服务规范更新", details.title_txt.getText().toString());
        assertTrue(shownHtml(details).contains("<p>自下月起执行新版司机服务规范。</p>"));
    }

    @Test
    public void aLogoutPushClearsTheTokenAndShowsLogin() {
        MainActivity main = driver.loggedInStart();
        // A received push, not an opened one, is enough here: push_mode logout empties the token,
        // brings login to the top and finishes the home screen.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "账号下线", "您的账号已在其他设备登录", "{\"push_mode\":\"logout\"}");
        assertTrue(driver.settle() instanceof LoginActivity);
        assertEquals("", PrefsUtil.getString(driver.app, "token"));
        assertTrue(main.isFinishing() || main.isDestroyed());
    }

    @Test
    public void aNoticePushOpensThatNotice() {
        driver.loggedInStart();
        // The HTML that is checked is not in the push, so the details are fetched for notice code
        // N003. The alert text matches the shown title.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "新公告", "冬季安全驾驶提示", "{\"push_mode\":\"notice\",\"notice_code\":\"N003\"}");
        MessageDetailsActivity details = (MessageDetailsActivity) driver.settle();
        assertEquals("冬季安全驾驶提示", details.title_txt.getText().toString());
        assertTrue(shownHtml(details).contains("<p>雨雪天气请减速慢行。</p>"));
    }

    @Test
    public void aPlainPushOpensItsMessage() {
        driver.loggedInStart();
        // With empty extras an opened push is shown as a message: its notification title and alert
        // text become the details title and body.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "系统通知", "平台将于今晚02:00进行系统维护。", "{}");
        MessageDetailsActivity details = (MessageDetailsActivity) driver.settle();
        assertEquals("消息详情", details.titleView.getText().toString());
        assertEquals("系统通知", details.title_txt.getText().toString());
        assertTrue(shownHtml(details).contains("平台将于今晚02:00进行系统维护。"));
    }

    @Test
    public void aPointsPushOpensMeWithThePointsDialog() {
        driver.loggedInStart();
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "积分变动", "您获得了新的积分", "{\"push_mode\":\"driver_point\"}");
        // Runs the receiver's queued work on the main looper so that the activity start it makes
        // is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        // "Me" is not in the build yet: the started intent is checked, not the screen
        Intent me = shadowOf(driver.app).getNextStartedActivity();
        assertEquals("com.Telvirex.Driver.aty.my.MyActivity", me.getComponent().getClassName());
        assertEquals("showDialog", me.getStringExtra("show_dialog"));
        // Equality on the whole flag set, so any flag beyond NEW_TASK and CLEAR_TOP fails the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, me.getFlags());
    }

    /** Records the app's events on the bus. */
    public static class Events {
        /**
         * Keeps types in arrival order. The test compares the whole list, so any extra event also
         * fails it.
         */
        final List<String> types = new ArrayList<>();

        @Subscribe
        public void on(EventMessage event) {
            types.add(event.getType());
        }
    }

    @Test
    public void aSigningPushTellsTheAppThatTheSigningStateChanged() {
        driver.loggedInStart();
        Events events = new Events();
        // Registered after the start, so only events posted after this point are recorded.
        EventBus.getDefault().register(events);
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "签约通知", "您的签约已生效", "{\"push_mode\":\"legwork_sign\"}");
        driver.settle();
        // A legwork_sign push must produce exactly one driver_sign event.
        assertEquals(List.of("driver_sign"), events.types);
    }

    @Test
    public void theRegistrationIdGoesWithEachRequest() {
        driver.loggedInStart();
        // The same broadcast shape as push, but it carries a registration id instead of a
        // notification.
        Intent registration = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE");
        registration.addCategory(driver.app.getPackageName());
        registration.putExtra("action", JPushInterface.ACTION_REGISTRATION_ID);
        registration.putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "1a0018970a8b2c3d4e5");
        driver.app.sendBroadcast(registration);
        driver.settle();

        List<String> sent = new ArrayList<>();
        // Replaces the list route after the id has been delivered. It records the registration-id
        // header of each list request and answers with an empty page whose total is 0.
        driver.backend.route("driver.service.example/push/pushLists", c -> {
            sent.add(c.header("registration-id"));
            return Reply.page(List.of(), 0);
        });
        ARouter.getInstance().build("/message/MessageAty").navigation();
        driver.settle();
        // Exactly one list request was made, and it carried the id as it was delivered.
        assertEquals(List.of("1a0018970a8b2c3d4e5"), sent);
    }

    @Test
    public void aPushWithoutItsModeFieldIsIgnoredOnArrival() {
        MainActivity main = driver.loggedInStart();
        // The extras have no push_mode, so the app stays on the home screen, keeps its token and
        // does not finish.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "系统通知", "平台维护", "{\"title\":\"x\"}");
        assertTrue(driver.settle() instanceof MainActivity);
        assertFalse(PrefsUtil.getString(driver.app, "token").isEmpty());
        assertFalse(main.isFinishing());
    }
}
