package com.brabenia.app;

import static com.brabenia.server.Launcher.followNext;
import static com.brabenia.server.Launcher.nextStarted;
import static com.brabenia.server.Launcher.pass;
import static com.brabenia.server.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.brabenia.app.activity.FabuHuodongActivity;
import com.brabenia.app.activity.KaoShiActivity;
import com.brabenia.app.activity.KechengInfoActivity;
import com.brabenia.app.activity.QianDaoActivity;
import com.brabenia.app.activity.UserInfoActivity;
import com.brabenia.app.activity.VideoPlayActivity;
import com.brabenia.app.activity.WebViewImageOpen;
import com.brabenia.app.activity.XuexiInfoActivity;
import com.brabenia.app.adapter.ClassListAdapter;
import com.brabenia.app.adapter.SearchAdapter;
import com.brabenia.app.base.BaseAndroidJs;
import com.brabenia.app.base.Storage;
import com.brabenia.app.entity.SearchModel;
import com.brabenia.app.entity.TypeInfoModel;
import com.brabenia.app.entity.UniversItiesModel;
import com.huawei.hms.hmsscankit.ScanActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The Home tab's own screens: curated lists, H5 pages, activity posts, schools, teachers, search, joining a class, notices. */
public class HomeTabTest extends AppTestCase {

    /** Starts from the launcher with a stored login, as every start after the first. */
    private static Activity openMain() {
        com.brabenia.server.Launcher.launch();
        pass(2500);
        return followNext();
    }

    private static BaseAndroidJs bridge(Activity page) {
        return (BaseAndroidJs) shadowOf((WebView) view(page, "webview")).getJavascriptInterface("android");
    }

    private static String text(Activity activity, String name) {
        return ((TextView) view(activity, name)).getText().toString();
    }

    @Test
    public void theNationalQualityListShowsQualityCoursesOnly() {
        loggedIn(1);
        Activity main = openMain();
        click(main, "gjjp");
        RecyclerView list = view(followNext(), "rv_class_list");
        waitFor("courses", () -> count(list) > 0);
        List<TypeInfoModel> shown = ((ClassListAdapter) list.getAdapter()).getData();
        assertEquals(server.store.where("courses", c -> c.getIntValue("quality") == 1).size(), shown.size());
        for (TypeInfoModel course : shown) {
            assertEquals(course.getName(), 1, server.store.find("courses", "cid", course.getCid()).getIntValue("quality"));
        }
    }

    @Test
    public void theNewsPageIsServedAndItsCallsReachTheApp() throws IOException {
        loggedIn(1);
        Activity main = openMain();
        click(main, "tv_gdzx");
        Activity page = followNext();
        assertTrue(served(page).contains("Journalism: \"新闻资讯\""));
        // the page's payment is never made, and its home button closes it
        bridge(page).appDoAlipayPayment("order");
        assertEquals("支付失败", lastToast());
        bridge(page).appDoWechatPayment("{\"appid\":\"wx1\",\"prepayid\":\"p1\"}");
        assertEquals("您还未安装微信客户端", lastToast());
        bridge(page).appGoHome();
        assertTrue(page.isFinishing());
    }

    /** The activity page's post button opens the post screen; a picture is picked, uploaded and posted with the text. */
    @Test
    public void aPostWithAPictureReachesTheActivitysDiscussion() throws IOException {
        loggedIn(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = openMain();
        click(main, "zthd");
        Activity page = followNext();
        assertTrue(shadowOf((WebView) view(page, "webview")).getLastLoadedUrl().endsWith("/pages/activity/activity?uid=1"));
        served(page);
        bridge(page).startNewPost("\"2\"");
        Activity post = followNext();
        assertTrue(post instanceof FabuHuodongActivity);

        RecyclerView pictures = view(post, "rv_recycle_view");
        tapItem(pictures, 0);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id("tv_xc")).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(post).getNextStartedActivityForResult();
        File photo = File.createTempFile("photo", ".png");
        Files.copy(new File("stubs/server/files/images/act2.png").toPath(), photo.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        shadowOf(post).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        waitFor("upload", () -> count(pictures) == 2);

        type(post, "et_content", "我报名参加编程挑战赛");
        click(post, "btn_login");
        waitFor("post", post::isFinishing);
        assertEquals("发布成功", lastToast());
        JSONObject saved = server.store.where("actposts", p -> p.getIntValue("uid") == 1).get(0);
        assertEquals(2, saved.getIntValue("act"));
        assertTrue(saved.getString("cont").contains("我报名参加编程挑战赛"));
        assertTrue(saved.getString("cont").contains(server.base + "/uploads/"));

        tapItem(pictures, 1);
        assertEquals(WebViewImageOpen.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aPostNeedsTextOrAPicture() {
        loggedIn(1);
        Activity post = com.brabenia.server.Launcher.start(new Intent(RuntimeEnvironment.getApplication(), FabuHuodongActivity.class).putExtra("act", "1"));
        click(post, "btn_login");
        assertEquals("活动内容和图片至少输入一项", lastToast());
        pass(1000);
        assertEquals(2, server.store.table("actposts").size());
    }

    @Test
    public void aSchoolsPageListsItsOwnCoursesAndTeachers() {
        loggedIn(1);
        Activity main = openMain();
        click(main, "tv_yxzs");
        Activity schools = followNext();
        RecyclerView list = view(schools, "rv_recycle");
        waitFor("schools", () -> count(list) == 2);
        type(schools, "et_word", "东方");
        waitFor("one school", () -> count(list) == 1);
        tapItem(list, 0);
        Activity school = followNext();
        assertEquals(2, school.getIntent().getIntExtra("id", 0));
        RecyclerView courses = view(school, "rv_yuanxiao_recycle");
        RecyclerView teachers = view(school, "rv_jiaoshi");
        waitFor("courses and teachers", () -> count(courses) > 0 && count(teachers) > 0);
        assertEquals("东方理工学院", text(school, "tv_title"));
        List<UniversItiesModel.CourseBean> shown = ((com.brabenia.app.adapter.UniversListAdapter) courses.getAdapter()).getData();
        assertEquals(server.store.where("courses", c -> c.getIntValue("oid") == 2).size(), shown.size());
        for (UniversItiesModel.CourseBean course : shown) {
            assertEquals(2, server.store.find("courses", "cid", course.getCid()).getIntValue("oid"));
        }
        assertEquals(1, count(teachers));
    }

    @Test
    public void aTeacherFoundByNameShowsTheirCourses() {
        loggedIn(1);
        Activity main = openMain();
        click(main, "mstj");
        Activity teachers = followNext();
        RecyclerView list = view(teachers, "recycle");
        waitFor("teachers", () -> count(list) == 3);
        click(teachers, "tv_sousuo");
        assertEquals("请输入搜索内容", lastToast());
        type(teachers, "ed_text", "陈晓梅");
        pass(1000);
        click(teachers, "tv_sousuo");
        waitFor("one teacher", () -> count(list) == 1);
        tapItem(list, 0);
        Activity teacher = followNext();
        RecyclerView courses = view(teacher, "recycle");
        waitFor("courses", () -> count(courses) > 0);
        assertEquals("陈晓梅", text(teacher, "tv_name"));
        assertEquals("示范大学", text(teacher, "tv_daxue"));
        assertEquals(server.store.where("courses", c -> c.getIntValue("tid") == 102).size(), count(courses));
    }

    /** Types the word in the search field and presses the keyboard's search key, as a user does. */
    private static void search(Activity screen, String word) {
        EditText field = view(screen, "et_word");
        field.setText(word);
        field.requestFocus();
        shadowOf(screen).setCurrentFocus(field);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchFindsTheCoursesHoldingTheWordAndKeepsTheWord() {
        loggedIn(1);
        Activity main = openMain();
        click(main, "rl_search");
        Activity screen = followNext();
        search(screen, "数据");
        RecyclerView list = view(screen, "recycle");
        waitFor("results", () -> list.getAdapter() instanceof SearchAdapter);
        List<String> names = new ArrayList<>();
        for (SearchModel course : ((SearchAdapter) list.getAdapter()).getData()) {
            names.add(course.getName());
        }
        Collections.sort(names);
        assertEquals(List.of("Python数据分析", "数据结构"), names);

        screen.finish();
        pass(1000);
        click(main, "rl_search");
        Activity again = followNext();
        RecyclerView history = view(again, "recycle");
        assertEquals(1, count(history));
        click(again, "tv_shanchu");
        dialogWith("tv_confirm").findViewById(id("tv_confirm")).performClick();
        assertEquals(0, count(history));
        assertEquals("", Storage.getSearchJson());
    }

    @Test
    public void searchingNothingIsRefused() {
        loggedIn(1);
        Activity screen = com.brabenia.server.Launcher.start(new Intent(RuntimeEnvironment.getApplication(), com.brabenia.app.activity.SearchActivity.class));
        search(screen, "");
        assertEquals("请输入搜索内容", lastToast());
        assertEquals("", Storage.getSearchJson());
    }

    /** The scanner (no camera here) reads the class's code; the course is previewed, its rules agreed to, and it is joined. */
    @Test
    public void scanningAClassCodeJoinsItsCourseWhichTheStudyTabThenLists() {
        loggedIn(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = openMain();
        click(main, "saoma");
        dialogWith("ll_saoma").findViewById(id("ll_saoma")).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        Intent withCode = new Intent(scan.intent).putExtra(ScanActivity.EXTRA_SCAN_TEXT, "{\"cc\":\"course\",\"code\":\"20300008\"}");
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, withCode).setup().get();
        shadowOf(main).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

        waitFor("course", () -> dialogWith("tv_confirm") != null);
        assertEquals("唐诗宋词鉴赏", ((TextView) dialogWith("tv_confirm").findViewById(id("tv_title"))).getText().toString());
        dialogWith("tv_confirm").findViewById(id("tv_confirm")).performClick();
        waitFor("rules", () -> dialogWith("imgcheckbox") != null);
        android.app.Dialog rules = dialogWith("imgcheckbox");
        rules.findViewById(id("tv_queding1")).performClick();
        assertEquals("请认真阅读并同意上述内容", lastToast());
        pass(1000);
        rules.findViewById(id("imgcheckbox")).performClick();
        pass(1000);
        rules.findViewById(id("tv_queding1")).performClick();
        waitFor("joined", () -> nextStartedIs(KechengInfoActivity.class));
        assertEquals("加入成功,课程未开课", lastToast());
        assertTrue(server.store.find("groups", "gid", 4).getJSONArray("members").contains(1));

        click(main, "btn_address_list");
        RecyclerView mine = view(main, "rv_wdxx_recycle");
        waitFor("my courses", () -> count(mine) == 5);
    }

    /** Opens the invite-code screen from the Home tab's scan button and sends the code. */
    private Activity enterCode(String code) {
        Activity main = openMain();
        click(main, "saoma");
        dialogWith("ll_kcm").findViewById(id("ll_kcm")).performClick();
        Activity screen = followNext();
        type(screen, "et_code", code);
        click(screen, "btn_forget");
        return screen;
    }

    @Test
    public void theCodeOfAnotherClassOfAJoinedCourseMovesTheUserThere() {
        loggedIn(1);
        Activity screen = enterCode("20240003");
        waitFor("course", () -> dialogWith("tv_confirm") != null);
        assertEquals("Java程序设计", ((TextView) dialogWith("tv_confirm").findViewById(id("tv_title"))).getText().toString());
        dialogWith("tv_confirm").findViewById(id("tv_confirm")).performClick();
        waitFor("joined", () -> nextStartedIs(XuexiInfoActivity.class));
        assertEquals("加入成功", lastToast());
        assertFalse(server.store.find("groups", "gid", 1).getJSONArray("members").contains(1));
        assertTrue(server.store.find("groups", "gid", 3).getJSONArray("members").contains(1));
    }

    @Test
    public void codesOfTheSameClassOrAnEndedCourseOrAnInactiveAccountAreRefused() {
        loggedIn(1);
        Activity screen = enterCode("");
        assertEquals("请输入课程邀请码", text(screen, "tv_tishi"));

        type(screen, "et_code", "20230004");
        pass(1000);
        click(screen, "btn_forget");
        waitFor("ended", () -> "该次课程已结课，无法继续加入班级".equals(text(screen, "tv_tishi")));

        type(screen, "et_code", "20240001");
        pass(1000);
        click(screen, "btn_forget");
        waitFor("course", () -> dialogWith("tv_confirm") != null);
        dialogWith("tv_confirm").findViewById(id("tv_confirm")).performClick();
        assertEquals("已加入Java程序设计的Java一班默认班级，请勿重复加入", lastToast());

        server.store.find("users", "user_id", 1).put("isenable", 0);
        pass(1000);
        click(screen, "btn_forget");
        waitFor("activation", () -> dialogWith("tv_content") != null
                && "此账号未激活,是否前往激活？".equals(((TextView) dialogWith("tv_content").findViewById(id("tv_content"))).getText().toString()));
        dialogWith("tv_content").findViewById(id("tv_confirm")).performClick();
        assertEquals(UserInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void pendingNoticesAreListedAndTheExamOneOpensTheExam() {
        loggedIn(1);
        openMain();
        waitFor("notices", () -> dialogWith("tv_queding1") != null);
        dialogWith("tv_queding1").findViewById(id("tv_queding1")).performClick();
        Activity notices = followNext();
        RecyclerView list = view(notices, "rv_recycle");
        waitFor("notices", () -> count(list) == 2);
        pass(100);
        TextView exam = list.findViewHolderForAdapterPosition(0).itemView.findViewById(id("tv_btn"));
        assertEquals("去考试", exam.getText().toString());
        exam.performClick();
        Intent next = nextStarted();
        assertEquals(KaoShiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("cid", 0));
        waitFor("read", () -> server.store.find("pushes", "pushid", 1).getIntValue("checked") == 1);
        assertEquals(0, server.store.find("pushes", "pushid", 2).getIntValue("checked"));
    }

    @Test
    public void aSingleSignInNoticeOpensTheCoursesSignIn() {
        server.store.find("pushes", "pushid", 1).put("checked", 1);
        loggedIn(1);
        openMain();
        waitFor("notice", () -> dialogWith("tv_kssj") != null);
        assertEquals("《金融学原理》的签到", ((TextView) dialogWith("tv_kssj").findViewById(id("tv_title"))).getText().toString());
        dialogWith("tv_kssj").findViewById(id("tv_queding1")).performClick();
        java.util.Set<String> opened = new java.util.HashSet<>(List.of(nextStarted().getComponent().getClassName(),
                nextStarted().getComponent().getClassName()));
        assertEquals(java.util.Set.of(VideoPlayActivity.class.getName(), QianDaoActivity.class.getName()), opened);
        waitFor("read", () -> server.store.find("pushes", "pushid", 2).getIntValue("checked") == 1);
    }
}
