package com.brabenia.app;

import static com.brabenia.server.Launcher.followNext;
import static com.brabenia.server.Launcher.idle;
import static com.brabenia.server.Launcher.pass;
import static com.brabenia.server.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabenia.app.activity.ChaKanPiyueActivity;
import com.brabenia.app.activity.ClassroomActivity;
import com.brabenia.app.activity.DemoActivity;
import com.brabenia.app.activity.HuPizyActivity;
import com.brabenia.app.activity.KaoShiActivity;
import com.brabenia.app.activity.LoginActivity;
import com.brabenia.app.activity.MainActivity;
import com.brabenia.app.activity.MyDialogActivity;
import com.brabenia.app.activity.MyHuodongActivity;
import com.brabenia.app.activity.MyMessageActivity;
import com.brabenia.app.activity.MyTaskActivity;
import com.brabenia.app.activity.MyXuexiActivity;
import com.brabenia.app.activity.NewPDFActivity;
import com.brabenia.app.activity.NewZhuXiaoActivity;
import com.brabenia.app.activity.PiYueInfoActivity;
import com.brabenia.app.activity.SettingActivity;
import com.brabenia.app.activity.TaoLunInfoActivity;
import com.brabenia.app.activity.TestActivity;
import com.brabenia.app.activity.TongZhiActivity;
import com.brabenia.app.activity.VideoPlayActivity;
import com.brabenia.app.activity.WebViewActivity;
import com.brabenia.app.activity.YhxyYszcActivity;
import com.brabenia.app.activity.YichangJiluActivity;
import com.brabenia.app.activity.ZhuXiaoActivity;
import com.brabenia.app.base.MyApplication;
import com.brabenia.app.base.Storage;
import com.brabenia.app.entity.ZuiJinXuexiModel;
import com.brabenia.app.http.AppConfig;
import com.brabenia.server.Launcher;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * Push notifications, the network watcher, crash reporting, and the screens that nothing in the app
 * opens, opened by their intents.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundAndOrphansTest extends AppTestCase {

    private Activity openMain() {
        Launcher.launch();
        pass(2500);
        Activity main = followNext();
        assertTrue(main instanceof MainActivity);
        pass(3000);  // the alias is set 3 s after the main screen starts
        return main;
    }

    /** A push to the user's alias from the push service; whether it reached this device. */
    private static boolean push(String alias, String extras) {
        return JPushInterface.push(RuntimeEnvironment.getApplication(), alias, "通知", extras);
    }

    /** Taps the newest notification and starts the screen it opens. */
    private static Activity tapNotification() throws PendingIntent.CanceledException {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        shown.get(shown.size() - 1).contentIntent.send();
        idle();
        return followNext();
    }

    @Test
    public void pushesReachTheUserOnlyWhileLoggedIn() {
        loggedIn(1);
        Activity main = openMain();
        assertTrue(push("1", "{\"code\":\"singin\",\"id\":1}"));

        click(main, "btn_setting");
        click(main, "iv_shezhi");
        Activity settings = followNext();
        assertTrue(settings instanceof SettingActivity);
        click(settings, "tv_out_login");
        dialogWith("tv_confirm").findViewById(id("tv_confirm")).performClick();
        Activity login = followNext();
        assertTrue(login instanceof LoginActivity);
        assertFalse(push("1", "{\"code\":\"singin\",\"id\":1}"));

        type(login, "et_phone", "zhangsan");
        type(login, "et_password", "abc123");
        click(login, "btn_login");
        waitFor("login", login::isFinishing);
        pass(3000);
        assertTrue(push("1", "{\"code\":\"singin\",\"id\":1}"));
        assertFalse(push("2", "{\"code\":\"singin\",\"id\":1}"));
    }

    @Test
    public void aCoursePushTappedOpensThatCoursesPlayer() throws Exception {
        loggedIn(1);
        openMain();
        push("1", "{\"code\":\"course\",\"id\":1}");
        Activity main = tapNotification();
        assertTrue(main instanceof MainActivity);
        Activity player = followNext();
        assertTrue(player instanceof VideoPlayActivity);
        assertEquals(1, player.getIntent().getIntExtra("cid", 0));
        waitFor("the course's lessons", () -> count(view(player, "rv_mulu_recycle")) == 2);
    }

    @Test
    public void aSignInPushOpensTheNotices() throws Exception {
        loggedIn(1);
        openMain();
        push("1", "{\"code\":\"singin\",\"id\":1}");
        tapNotification();
        Activity notices = followNext();
        assertTrue(notices instanceof TongZhiActivity);
        waitFor("the notices", () -> count(view(notices, "rv_recycle")) == 2);
    }

    @Test
    public void examActivityAndAbnormalPushesOpenTheirScreens() throws Exception {
        loggedIn(1);
        openMain();
        push("1", "{\"code\":\"exam\",\"id\":1}");
        tapNotification();
        Activity exams = followNext();
        assertTrue(exams instanceof KaoShiActivity);
        waitFor("the course's exams", () -> count(view(exams, "recycle")) == 3);

        push("1", "{\"code\":\"act\",\"id\":2}");
        tapNotification();
        Activity act = followNext();
        assertTrue(act instanceof WebViewActivity);
        assertEquals(AppConfig.event_details + "id=2&uid=1", act.getIntent().getStringExtra("url"));
        assertTrue(served(act).length() > 0);

        push("1", "{\"code\":\"abnormal\",\"id\":3}");
        tapNotification();
        Activity records = followNext();
        assertTrue(records instanceof YichangJiluActivity);
        assertEquals("3", records.getIntent().getStringExtra("id"));
        waitFor("the abnormal records", () -> count(view(records, "rv_recycle")) == 3);
    }

    /** Lets half a second of real time pass: Utils.isFastClick (the network watcher, guarded taps) counts it so. */
    private static void halfASecond() {
        long from = System.currentTimeMillis();
        waitFor("half a second", () -> System.currentTimeMillis() - from > 500);
    }

    /** The device's network becomes Wi-Fi or mobile data, and the system tells the app. */
    private static void network(int type) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0,
                true, NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    @Test
    public void losingWifiWhileALessonPlaysPausesIt() {
        loggedIn(1);
        network(ConnectivityManager.TYPE_WIFI);
        VideoPlayActivity player = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra("cid", 1));
        GSYBaseVideoPlayer video = view(player, "detail_player");
        waitFor("the lesson", () -> video.getTitleTextView().getText().length() > 0);
        video.findViewById(id("start")).performClick();
        waitFor("the lesson playing", () -> video.getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING);
        pass(2000);
        halfASecond();

        network(ConnectivityManager.TYPE_MOBILE);
        assertEquals(2, MyApplication.WIFIZHUANGTAI);
        assertEquals("当前WiFi中断,视频播放已暂停,请前往设置中允许4G网络播放", lastToast());
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PAUSE, video.getCurrentState());
    }

    @Test
    public void crashesGoToTheCrashReporterOnceTheAppHasStarted() {
        agreed();
        String handler = Thread.getDefaultUncaughtExceptionHandler().getClass().getName();
        assertTrue(handler, handler.startsWith("com.tencent.bugly."));
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return Launcher.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    private static String names(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        for (Object row : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.append(((ZuiJinXuexiModel) row).getCoursename()).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void myTasksListADepartmentsCoursesAndQuitsOne() throws Exception {
        loggedIn(1);
        MyTaskActivity tasks = open(MyTaskActivity.class);
        RecyclerView depts = view(tasks, "recycle_type");
        RecyclerView courses = view(tasks, "recycle_list");
        waitFor("the courses to choose", () -> count(courses) == 2);
        assertEquals(2, count(depts));
        assertEquals("机器学习导论 市场营销学", names(courses));

        click(tasks, "tv_2");
        waitFor("the joined courses", () -> "Java程序设计 Python数据分析".equals(names(courses)));
        Launcher.picture(tasks, "my_tasks");
        click(tasks, "toolbar_subtitle");
        halfASecond();
        courses.findViewHolderForAdapterPosition(0).itemView.findViewById(id("iv_xz")).performClick();
        click(tasks, "submit");
        waitFor("the quit course back to choose", () -> "Java程序设计 机器学习导论 市场营销学".equals(names(courses)));
        assertEquals("已退出课程", lastToast());
        assertTrue(server.store.where("studies", st -> st.getIntValue("uid") == 1 && st.getIntValue("cid") == 1).isEmpty());
    }

    private static String richText(Activity screen) {
        android.webkit.WebView web = view(screen, "webview");
        waitFor("the text", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void theAgreementAndTheCancellationTermsShowTheServersTexts() throws Exception {
        YhxyYszcActivity agreement = open(YhxyYszcActivity.class);
        String html = richText(agreement);
        assertTrue(html, html.contains(server.store.find("texts", "code", "notice").getString("cont")));
        Launcher.picture(agreement, "agreement");
        html = richText(open(NewZhuXiaoActivity.class));
        assertTrue(html, html.contains(server.store.find("texts", "code", "cancelagree").getString("cont")));
    }

    @Test
    public void anAccountIsCancelledWithTheSmsCodeSentToItsPhone() throws Exception {
        loggedIn(1);
        ZhuXiaoActivity cancel = open(ZhuXiaoActivity.class);
        click(cancel, "btn_zhuxiao");
        assertEquals("请输入验证码", lastToast());

        pass(1000);
        String code = requestCode(cancel, "tv_code", "13800000001");
        type(cancel, "et_code", "000000".equals(code) ? "111111" : "000000");
        pass(1000);
        click(cancel, "btn_zhuxiao");
        assertEquals("验证码错误,请重新输入", lastToast());

        type(cancel, "et_code", code);
        pass(1000);
        click(cancel, "btn_zhuxiao");
        dialogWith("tv_confirm").findViewById(id("tv_confirm")).performClick();
        Launcher.picture(cancel, "account_cancellation");
        waitFor("cancelled", () -> server.store.find("users", "user_id", 1).getIntValue("cancelstatus") == 1);
        waitFor("logged out", () -> Storage.GetUserInfo() == null);
        assertTrue(followNext() instanceof LoginActivity);
    }

    @Test
    public void myActivitiesOpenTheEventPage() throws Exception {
        MyHuodongActivity activities = open(MyHuodongActivity.class);
        RecyclerView list = view(activities, "recycel");
        assertEquals(5, count(list));
        tapItem(list, 2);
        Activity page = followNext();
        assertTrue(page instanceof WebViewActivity);
        assertEquals(AppConfig.Event_details, page.getIntent().getStringExtra("url"));
        assertTrue(served(page).length() > 0);
        // the page's own links stay in it; a link to another site opens in the browser, out of reach of the page's bridge
        android.webkit.WebView web = view(page, "webview");
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(web, shadowOf(web).getLastLoadedUrl() + "&page=2"));
        assertTrue(client.shouldOverrideUrlLoading(web, "https://example.com/"));
        assertEquals("https://example.com/", Launcher.nextStarted().getDataString());
    }

    @Test
    public void aPdfIsDownloadedAndShownInItsPageOrder() throws Exception {
        NewPDFActivity pdf = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), NewPDFActivity.class)
                .putExtra("file", server.base + "/docs/guide.pdf"));
        com.github.barteksc.pdfviewer.PDFView view = view(pdf, "pdfView");
        waitFor("the pdf", () -> view.getPageCount() > 0);
        assertEquals(4, view.getPageCount());
        long shown = System.currentTimeMillis();
        waitFor("the first pages drawn", () -> System.currentTimeMillis() - shown > 1000);
        Launcher.picture(pdf, "new_pdf");
    }

    @Test
    public void theCameraDemoAddsAPictureAndAScreenshot() {
        DemoActivity demo = open(DemoActivity.class);
        LinearLayout content = view(demo, "ll_content");
        click(demo, "btn_test");
        idle();
        assertEquals(1, content.getChildCount());
        pass(600);
        click(demo, "btn_test1");
        pass(4000);
        assertEquals(2, content.getChildCount());
    }

    @Test
    public void theBannerTestAndTheScreensWithOnlyALayoutOpen() {
        TestActivity banner = open(TestActivity.class);
        assertEquals(10, ((com.youth.banner.Banner<?, ?>) view(banner, "banner")).getRealCount());
        HuPizyActivity peerReview = open(HuPizyActivity.class);
        assertEquals("互批作业", ((TextView) view(peerReview, "toolbar_title")).getText().toString());
        for (Class<? extends Activity> screen : java.util.Arrays.asList(ChaKanPiyueActivity.class, ClassroomActivity.class,
                PiYueInfoActivity.class, MyXuexiActivity.class, MyDialogActivity.class)) {
            assertFalse(screen.getSimpleName(), open(screen).isFinishing());
        }
    }

    @Test
    public void theDiscussionListIsTitledByItsArea() throws Exception {
        TaoLunInfoActivity discussions = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), TaoLunInfoActivity.class)
                .putExtra("type", 3));
        assertEquals("教师解答区", ((TextView) view(discussions, "toolbar_title")).getText().toString());
        assertEquals(10, count(view(discussions, "recycle")));
        Launcher.picture(discussions, "discussion_area");
    }

    private static String firstTitle(RecyclerView list) {
        List<com.brabenia.app.entity.MessageList1Model> rows = ((com.brabenia.app.adapter.MessageListAdapter) ((com.yanzhenjie.recyclerview.SwipeRecyclerView) list).getOriginAdapter()).getData();
        return rows.isEmpty() ? null : rows.get(0).getTitle();
    }

    @Test
    public void theOldMessageCentreListsNoticesByTabCategoryAndReadState() throws Exception {
        loggedIn(1);
        MyMessageActivity messages = open(MyMessageActivity.class);
        RecyclerView list = view(messages, "recycel");
        RecyclerView types = view(messages, "rv_message_type");
        waitFor("unread user messages", () -> count(list) == 4);
        com.brabenia.app.entity.MessageTypeModel abnormal = ((com.brabenia.app.adapter.MessageTypeAdapter) types.getAdapter()).getData().get(4);
        assertEquals("异常行为", abnormal.getName());
        waitFor("the abnormal count", () -> abnormal.getSl() == 1);
        Launcher.picture(messages, "old_messages");

        com.google.android.material.tabs.TabLayout tabs = view(messages, "tblayout");
        tabs.getTabAt(1).select();
        waitFor("maintenance notices", () -> "平台维护通知".equals(firstTitle(list)));
        assertEquals(2, count(list));
        tabs.getTabAt(2).select();
        waitFor("penalty notices", () -> "平台异常学习处罚规则调整".equals(firstTitle(list)));
        assertEquals(2, count(list));
        tapItem(types, 3);
        waitFor("the course's penalty notice", () -> count(list) == 1);
        pass(1000);
        click(messages, "tv_yd");
        waitFor("none read", () -> view(messages, "rv_nodata").getVisibility() == android.view.View.VISIBLE);
        assertEquals(0, count(list));
    }
}
