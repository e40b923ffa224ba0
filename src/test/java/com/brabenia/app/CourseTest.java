package com.brabenia.app;

import static com.brabenia.server.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.media.MediaMetadataRetriever;
import android.view.View;
import com.brabenia.app.activity.ExamPageActivity;
import com.brabenia.app.activity.PDFActivity;
import com.brabenia.app.activity.RichTextActivity;
import com.brabenia.app.activity.TaoLunActivity;
import com.brabenia.app.adapter.outline.XueXiDirectoryOneAdapter;
import com.brabenia.app.base.Storage;
import com.brabenia.app.entity.XuexiInfoModel;
import com.brabenia.app.util.LandLayoutVideo;
import com.luozm.captcha.Captcha;
import com.brabenia.app.activity.DownLoadInfoActivity;
import com.brabenia.app.activity.DownLoadSettingActivity;
import com.brabenia.app.activity.JiangYiActivity;
import com.brabenia.app.activity.LoclVideoPlayActivity;
import com.brabenia.app.activity.MyDownLoadActivity;
import com.brabenia.app.db.MyDBDownLoadUtils;
import com.github.barteksc.pdfviewer.PDFView;
import java.io.File;
import java.util.HashMap;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.brabenia.app.activity.KechengInfoActivity;
import com.brabenia.app.activity.VideoPlayActivity;
import com.brabenia.app.activity.XuexiInfoActivity;
import com.brabenia.server.Launcher;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A course's page, enrolling, the study page, the lesson player and its lessons, handouts, sharing and downloads. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h900dp")
public class CourseTest extends AppTestCase {

    private static Intent intent(Class<?> cls, int cid) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("cid", cid);
    }

    /** From the launcher with a stored login to the main screen. */
    private Activity openMain() {
        Launcher.launch();
        Launcher.pass(2500);
        return Launcher.followNext();
    }

    /** Lets real time pass, as between two taps (the app drops a tap that follows the last one too closely). */
    private static void afterAWhile() {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        Launcher.pass(600);
    }

    @Test
    public void aCourseCardOpensItsPageWithOutlineTeachersAndBooks() throws Exception {
        loggedIn(1);
        Activity main = openMain();
        RecyclerView hot = view(main, "rv_hot_recycle");
        waitFor("home feed", () -> count(hot) > 1);
        tapItem(hot, 1);
        KechengInfoActivity page = Launcher.followNext();
        TextView title = view(page, "tv_title");
        waitFor("course", () -> "Java程序设计".equals(title.getText().toString()));
        assertEquals("示范大学    王建国    |    学习人数 12860人", ((TextView) view(page, "tv_context")).getText().toString());
        assertEquals("继续学习", ((TextView) view(page, "tv_jrkc")).getText().toString());
        waitFor("books", () -> count(view(page, "rv_book")) == 1 && count(view(page, "rv_zhiliao")) == 1);
        assertEquals(1, count(view(page, "rv_teacher")));
        assertEquals(2, count(view(page, "rv_cjwt")));
        Launcher.picture(page, "course_page");
        click(page, "tv_2");
        assertEquals(2, count(view(page, "rv_dagang_recycle")));
        Launcher.picture(page, "course_outline");
        // the visit is the newest in the browsing history
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(new java.util.Date());
        waitFor("browse record", () -> server.store.where("browses", b -> b.getIntValue("cid") == 1).get(0).getString("time").startsWith(today));
        JSONObject newest = server.store.where("browses", b -> b.getIntValue("uid") == 1).stream()
                .max((a, b) -> a.getString("time").compareTo(b.getString("time"))).get();
        assertEquals(1, newest.getIntValue("cid"));
    }

    @Test
    public void theFavouriteButtonTogglesTheCourseInMyFavourites() {
        loggedIn(1);
        KechengInfoActivity page = Launcher.start(intent(KechengInfoActivity.class, 1));
        TextView fav = view(page, "tv_sc");
        waitFor("course", Launcher::answered);
        fav.performClick();
        waitFor("collected", () -> "取消收藏".equals(fav.getText().toString()));
        assertEquals(1, server.store.where("collects", r -> r.getIntValue("uid") == 1 && r.getIntValue("cid") == 1).size());
        Launcher.pass(1000);
        fav.performClick();
        waitFor("uncollected", () -> fav.getText().toString().strip().equals("收藏"));
        assertEquals(0, server.store.where("collects", r -> r.getIntValue("uid") == 1 && r.getIntValue("cid") == 1).size());
    }

    @Test
    public void myStudyPageShowsTheOutlineAndTheClassGroup() throws Exception {
        loggedIn(1);
        Activity main = openMain();
        click(main, "btn_address_list");
        RecyclerView mine = view(main, "rv_wdxx_recycle");
        waitFor("my courses", () -> count(mine) == 4);
        tapItem(mine, 1);
        XuexiInfoActivity study = Launcher.followNext();
        TextView title = view(study, "tv_title");
        waitFor("study page", () -> "Java程序设计".equals(title.getText().toString()));
        assertEquals(2, count(view(study, "rv_dagang_recycle")));
        click(study, "tv_2");
        waitFor("group", () -> count(view(study, "rv_xiaozu_recycle")) == 2);
        assertEquals("Java一班(2)人", ((TextView) view(study, "tv_xz_name_rs")).getText().toString());
        Launcher.picture(study, "study_page");
    }

    @Test
    public void quittingACourseTakesItOffMyStudyAndJoiningItAgainOpensThePlayer() throws Exception {
        loggedIn(1);
        Activity main = openMain();
        click(main, "btn_address_list");
        RecyclerView mine = view(main, "rv_wdxx_recycle");
        waitFor("my courses", () -> count(mine) == 4);
        XuexiInfoActivity study = Launcher.start(intent(XuexiInfoActivity.class, 1));
        waitFor("study page", () -> ((TextView) view(study, "tv_title")).length() > 0);
        click(study, "tv_tuichu");
        dialogWith("tv_confirm").findViewById(id("tv_confirm")).performClick();
        waitFor("quit", study::isFinishing);
        assertTrue(server.store.where("studies", st -> st.getIntValue("uid") == 1 && st.getIntValue("cid") == 1).isEmpty());
        waitFor("study tab refreshed", () -> count(mine) == 3);

        KechengInfoActivity page = Launcher.start(intent(KechengInfoActivity.class, 1));
        TextView action = view(page, "tv_jrkc");
        waitFor("course", Launcher::answered);
        action.performClick();
        waitFor("rules before joining", () -> dialogWith("imgcheckbox") != null);
        android.app.Dialog rules = dialogWith("imgcheckbox");
        Launcher.pass(1000);
        rules.findViewById(id("tv_queding1")).performClick();
        assertEquals("请认真阅读并同意上述内容", lastToast());
        rules.findViewById(id("imgcheckbox")).performClick();
        Launcher.pass(1000);
        rules.findViewById(id("tv_queding1")).performClick();
        waitFor("joined", () -> nextStartedIs(VideoPlayActivity.class));
        assertEquals("join", server.store.where("studies", st -> st.getIntValue("uid") == 1 && st.getIntValue("cid") == 1).get(0).getString("kind"));
    }

    @Test
    public void aCourseNotStartedIsBookedAndAnAccountNotActivatedIsSentToActivateIt() {
        loggedIn(1);
        KechengInfoActivity page = Launcher.start(intent(KechengInfoActivity.class, 8));
        TextView action = view(page, "tv_jrkc");
        waitFor("course", () -> "预约课程".equals(action.getText().toString()));
        action.performClick();
        waitFor("booked", () -> "取消预约".equals(action.getText().toString()));
        assertEquals("book", server.store.where("studies", st -> st.getIntValue("uid") == 1 && st.getIntValue("cid") == 8).get(0).getString("kind"));

        server.store.find("users", "user_id", 1).put("isenable", 0);
        afterAWhile();
        action.performClick();
        waitFor("activation offered", () -> dialogWith("tv_content") != null);
        assertEquals("此账号未激活,是否前往激活？", ((TextView) dialogWith("tv_content").findViewById(id("tv_content"))).getText().toString());
        assertEquals(1, server.store.where("studies", st -> st.getIntValue("uid") == 1 && st.getIntValue("cid") == 8).size());
    }

    /** The platform tells the lesson video's length (the player stand-in decodes nothing); the user allows mobile data. */
    private void lessonsPlayable(String file, int millis) {
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(server.base + "/media/" + file, new HashMap<>()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
        Storage.savewlbf(true);
    }

    /** Waits twice Launcher.waitFor's time, for a lesson played at its own pace. */
    private static void waitLong(String what, java.util.function.BooleanSupplier condition) {
        try {
            waitFor(what, condition);
        } catch (AssertionError notYet) {
            waitFor(what, condition);
        }
    }

    private VideoPlayActivity openPlayer() {
        XuexiInfoActivity study = Launcher.start(intent(XuexiInfoActivity.class, 1));
        waitFor("study page", () -> ((TextView) view(study, "tv_title")).length() > 0);
        click(study, "tv_jixu");
        waitFor("player", () -> nextStartedIs(VideoPlayActivity.class));
        VideoPlayActivity player = Launcher.followNext();
        waitFor("tree", () -> count(view(player, "rv_mulu_recycle")) == 2);
        return player;
    }

    /** The player on lesson 2.1 (task 21), a subtitled video of 10 s. */
    private VideoPlayActivity openLesson21() {
        loggedIn(1);
        lessonsPlayable("java-oop.mp4", 10000);
        VideoPlayActivity player = openPlayer();
        tapItem(chapter(player, 1), 0);
        assertEquals(21, VideoPlayActivity.taskId);
        return player;
    }

    /** The tasks of a chapter as the tree shows them. */
    private static RecyclerView chapter(VideoPlayActivity player, int position) {
        RecyclerView tree = view(player, "rv_mulu_recycle");
        Launcher.pass(100);
        return tree.findViewHolderForAdapterPosition(position).itemView.findViewById(id("rv_recycle"));
    }

    private static XuexiInfoModel.PartBean.ChildrenBean task(VideoPlayActivity player, int chapter, int position) {
        RecyclerView tree = view(player, "rv_mulu_recycle");
        return ((XueXiDirectoryOneAdapter) tree.getAdapter()).getData().get(chapter).getChildren().get(position);
    }

    @Test
    public void aVideoLessonPlayedToItsEndIsSavedAndShownStudiedOnReopening() throws Exception {
        loggedIn(1);
        lessonsPlayable("java-intro.mp4", 4000);
        VideoPlayActivity player = openPlayer();
        // the last task studied (1.1) is loaded, not yet finished
        assertEquals(11, VideoPlayActivity.taskId);
        assertEquals(0, task(player, 0, 0).getLr_status());
        LandLayoutVideo video = view(player, "detail_player");
        waitFor("video ready", () -> view(player, "iv_fm").getVisibility() == View.GONE);
        Launcher.picture(player, "player");
        video.findViewById(id("start")).performClick();
        waitFor("lesson saved", () -> server.store.where("studyrecords", r -> r.getIntValue("uid") == 1
                && r.getIntValue("task_id") == 11 && r.getIntValue("lr_status") == 1).size() == 1);
        assertTrue(server.store.find("studies", "study_id", 1).getIntValue("progress") > 0);
        Launcher.endProcess();

        VideoPlayActivity again = openPlayer();
        assertEquals(1, task(again, 0, 0).getLr_status());
    }

    @Test
    public void aLessonWithOneVideoQualityPlaysIt() throws Exception {
        server.store.find("courseware", "task_id", 21).getJSONArray("morevideo").subList(1, 3).clear();
        VideoPlayActivity player = openLesson21();
        LandLayoutVideo video = view(player, "detail_player");
        video.findViewById(id("start")).performClick();
        waitFor("playing", () -> video.getCurrentState() == LandLayoutVideo.CURRENT_STATE_PLAYING);
    }

    @Test
    public void aLessonWithAnIdleCheckShowsSubtitlesAndIsSavedOnceTheCaptchaIsSolved() throws Exception {
        VideoPlayActivity player = openLesson21();
        LandLayoutVideo video = view(player, "detail_player");
        waitFor("video ready", () -> video.getVisibility() == View.VISIBLE);
        video.findViewById(id("start")).performClick();
        TextView subtitle = video.findViewById(id("tv_zimu"));
        waitFor("subtitle", () -> subtitle.getText().toString().contains("什么是类？"));
        assertEquals("What is a class?\n什么是类？", subtitle.getText().toString());
        waitFor("idle check", () -> dialogWith("captCha") != null);
        Launcher.picture(player, "player_captcha");
        // the check asks again while the lesson is in its first seconds; each time it is solved
        waitLong("lesson saved", () -> {
            if (dialogWith("captCha") != null) {
                solve((Captcha) dialogWith("captCha").findViewById(id("captCha")));
            }
            return server.store.where("studyrecords", r -> r.getIntValue("uid") == 1
                    && r.getIntValue("task_id") == 21 && r.getIntValue("lr_status") == 1).size() == 1;
        });
    }

    @Test
    public void eachTaskTypeOpensItsScreen() {
        loggedIn(1);
        lessonsPlayable("java-intro.mp4", 4000);
        VideoPlayActivity player = openPlayer();
        RecyclerView one = chapter(player, 0);
        tapItem(one, 1);
        Intent rich = Launcher.nextStarted();
        assertEquals(RichTextActivity.class.getName(), rich.getComponent().getClassName());
        assertTrue(rich.getStringExtra("html").contains("安装JDK"));
        tapItem(one, 2);
        Intent pdf = Launcher.nextStarted();
        assertEquals(PDFActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals(server.base + "/media/java-ch1.pdf", pdf.getStringExtra("file"));
        tapItem(one, 4);
        Intent discuss = Launcher.nextStarted();
        assertEquals(TaoLunActivity.class.getName(), discuss.getComponent().getClassName());
        assertEquals(2, discuss.getIntExtra("dfid", 0));
        RecyclerView two = chapter(player, 1);
        tapItem(two, 3);
        Intent exam = Launcher.nextStarted();
        assertEquals(ExamPageActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("1", exam.getStringExtra("eid"));
    }

    @Test
    public void studyingPastTheCoursesLongestStretchSuggestsARestAndIsNoted() {
        loggedIn(1);
        server.store.find("study_rules", "cid", 1).put("maxlearn_time", 3);
        VideoPlayActivity player = openPlayer();
        waitFor("rest suggested", () -> dialogWith("tv_text") != null);
        assertTrue(((TextView) dialogWith("tv_text").findViewById(id("tv_text"))).getText().toString().contains("为避免疲劳学习"));
        waitFor("noted", () -> server.store.table("oversteps").size() == 1);
        JSONObject noted = server.store.table("oversteps").getJSONObject(0);
        assertEquals(1, noted.getIntValue("cid"));
        assertEquals("11", noted.getString("taskids"));
    }

    @Test
    public void aCourseBarredFromStudyClosesThePlayer() {
        loggedIn(1);
        server.store.find("studies", "study_id", 1).put("disable_status", 1);
        VideoPlayActivity player = Launcher.start(intent(VideoPlayActivity.class, 1));
        waitFor("refused", () -> dialogWith("tv_queding") != null);
        assertTrue(((TextView) dialogWith("tv_queding").findViewById(id("tv_text"))).getText().toString().contains("禁止学习"));
        dialogWith("tv_queding").findViewById(id("tv_quxiao")).performClick();
        assertTrue(player.isFinishing());
    }
    @Test
    public void aPdfReadToItsLastPageAndARichTextLessonAreSavedByThePlayer() throws Exception {
        loggedIn(1);
        VideoPlayActivity player = openPlayer();
        tapItem(chapter(player, 0), 2);
        PDFActivity pdf = Launcher.followNext();
        TextView pages = view(pdf, "tv_ys");
        waitFor("pdf shown", () -> "1 / 3".equals(pages.getText().toString()));
        Launcher.picture(pdf, "pdf_lesson");
        // a swipe to the last page: the view moves there, then reports the page it rests on
        PDFView document = view(pdf, "pdfView");
        document.jumpTo(2);
        document.moveRelativeTo(0, 0);
        Launcher.pass(500);
        assertEquals("3 / 3", pages.getText().toString());
        Launcher.back(pdf);
        waitFor("pdf saved", () -> server.store.where("studyrecords", r -> r.getIntValue("task_id") == 13
                && r.getIntValue("lr_status") == 1 && r.getIntValue("view_length") == 3).size() == 1);

        afterAWhile();
        tapItem(chapter(player, 0), 1);
        RichTextActivity rich = Launcher.followNext();
        Launcher.pass(5000);
        Launcher.picture(rich, "rich_lesson");
        Launcher.back(rich);
        waitFor("reading time added", () -> server.store.find("studyrecords", "task_id", 12).getIntValue("cumulative") >= 125);
    }

    @Test
    public void theMenuOpensALessonsHandoutAsPdfOrText() throws Exception {
        loggedIn(1);
        VideoPlayActivity player = openPlayer();
        click(player, "iv_menu");
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id("ll_jy")).performClick();
        JiangYiActivity handout = Launcher.followNext();
        waitFor("handout file", () -> nextStartedIs(PDFActivity.class));
        Intent pdf = Launcher.nextStarted();
        assertEquals(server.base + "/media/java-handout.pdf", pdf.getStringExtra("file"));
        assertEquals("课程讲义", pdf.getStringExtra("title"));
        assertTrue(handout.isFinishing());

        afterAWhile();
        tapItem(chapter(player, 1), 0);
        click(player, "iv_menu");
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id("ll_jy")).performClick();
        JiangYiActivity text = Launcher.followNext();
        Launcher.pass(1000);
        assertTrue(!text.isFinishing() && Launcher.nextStarted() == null);
        Launcher.picture(text, "handout_text");
    }

    @Test
    public void sharingACourseWithoutWeChatSaysSo() {
        loggedIn(1);
        KechengInfoActivity page = Launcher.start(intent(KechengInfoActivity.class, 1));
        waitFor("course", () -> ((TextView) view(page, "tv_title")).length() > 0);
        click(page, "img_right");
        waitFor("share dialog", () -> dialogWith("wx_chat") != null);
        assertTrue(server.calls.contains("/api/Pmethod/getsc_url 1"));
        dialogWith("wx_chat").findViewById(id("wx_chat")).performClick();
        assertEquals("您还未安装微信客户端", lastToast());
    }

    @Test
    public void aDownloadedLessonOpensOfflineFromMyDownloads() throws Exception {
        loggedIn(1);
        VideoPlayActivity player = openPlayer();
        // on mobile data, downloading needs the setting first
        chapter(player, 1).findViewHolderForAdapterPosition(0).itemView.findViewById(id("iv_download")).performClick();
        waitFor("setting offered", () -> dialogWith("tv_submit") != null);
        dialogWith("tv_submit").findViewById(id("tv_submit")).performClick();
        DownLoadSettingActivity settings = Launcher.followNext();
        click(settings, "switch2");
        assertTrue(Storage.getwlxz());
        Launcher.back(settings);

        afterAWhile();
        chapter(player, 1).findViewHolderForAdapterPosition(0).itemView.findViewById(id("iv_download")).performClick();
        waitFor("confirm", () -> dialogWith("tv_confirm") != null);
        dialogWith("tv_confirm").findViewById(id("tv_confirm")).performClick();
        waitFor("downloaded", () -> "下载成功,请到我的下载中查看!".equals(lastToast()));
        File file = new File(MyDBDownLoadUtils.query(21).get(0).getPath_url());
        assertTrue(file.isFile());
        Launcher.endProcess();

        Activity main = openMain();
        click(main, "btn_setting");
        view(main, "xiazai").performClick();
        MyDownLoadActivity downloads = Launcher.followNext();
        RecyclerView courses = view(downloads, "rv_recycle");
        waitFor("downloaded courses", () -> count(courses) == 1);
        Launcher.picture(downloads, "my_downloads");
        tapItem(courses, 0);
        DownLoadInfoActivity course = Launcher.followNext();
        RecyclerView lessons = view(course, "rv_recycle");
        waitFor("lessons", () -> count(lessons) == 1);
        tapItem(lessons, 0);
        LoclVideoPlayActivity offline = Launcher.followNext();
        assertEquals(file.getPath(), offline.getIntent().getStringExtra("urlPath"));
        assertTrue(!offline.isFinishing());
    }

}
