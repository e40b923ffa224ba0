package com.brabenia.app;

import static com.brabenia.server.Launcher.followNext;
import static com.brabenia.server.Launcher.pass;
import static com.brabenia.server.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.brabenia.app.activity.CertificateActivity;
import com.brabenia.app.activity.GongGaoActivity;
import com.brabenia.app.activity.KaoHeBzActivity;
import com.brabenia.app.activity.KechengInfoActivity;
import com.brabenia.app.activity.KechengPJActivity;
import com.brabenia.app.activity.MainActivity;
import com.brabenia.app.activity.MyCertiFicateActivity;
import com.brabenia.app.activity.MyFankuiActivity;
import com.brabenia.app.activity.ProgressReportActivity;
import com.brabenia.app.activity.QianDaoActivity;
import com.brabenia.app.activity.RecomInfoActivity;
import com.brabenia.app.activity.ReportActivity;
import com.brabenia.app.activity.ReportListActivity;
import com.brabenia.app.activity.ShenSuActivity;
import com.brabenia.app.activity.VideoPlayActivity;
import com.brabenia.app.activity.XuexiInfoActivity;
import com.brabenia.app.activity.YichangInfoActivity;
import com.brabenia.app.activity.YichangJiluActivity;
import com.brabenia.server.Launcher;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The course services: sign-in, announcements, rules, ratings, complaints, feedback, reports, certificates, appeals. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class CourseServiceTest extends AppTestCase {

    /** Starts a screen with the extras that the screen opening it (the player, the study page) puts in its bundle. */
    private static <T extends Activity> T open(Class<T> cls, Bundle extras) {
        return Launcher.start(new Intent(RuntimeEnvironment.getApplication(), cls).putExtras(extras));
    }

    private static Bundle cid(int cid) {
        Bundle bundle = new Bundle();
        bundle.putInt("cid", cid);
        return bundle;
    }

    /** Opens a course's screen (the player, the study page) as user 1, once it has loaded the course. */
    private <T extends Activity> T course(Class<T> cls, int cid) {
        loggedIn(1);
        T screen = open(cls, cid(cid));
        waitFor("the course", () -> org.robolectric.util.ReflectionHelpers.getField(screen, "model") != null);
        pass(100);
        return screen;
    }

    /** Taps a view of a screen and follows the screen it opens. */
    private static <T extends Activity> T tap(Activity from, String name) {
        click(from, name);
        pass(100);
        return followNext();
    }

    /** Opens a row of the Me tab as the logged-in user 1, from the launcher. */
    private Activity fromMe(String row) {
        loggedIn(1);
        Launcher.launch();
        pass(2500);
        Activity main = followNext();
        assertTrue(main instanceof MainActivity);
        click(main, "btn_setting");
        pass(100);
        click(main, row);
        return followNext();
    }

    private static String text(View parent, String name) {
        return ((TextView) parent.findViewById(id(name))).getText().toString();
    }

    private static String text(Activity activity, String name) {
        return text(activity.getWindow().getDecorView(), name);
    }

    private static View row(RecyclerView list, int position) {
        pass(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** As a user pauses between two taps: Utils.isFastClick drops a tap within 500 ms (real time) of the last. */
    private static void pause() throws InterruptedException {
        Thread.sleep(600);
        pass(1000);
    }

    /**
     * Picks an image as a user does: the add tile, the album in the popup, the gallery's answer (the
     * storage permission held); the screen then compresses and uploads it.
     */
    private static void pickImage(Activity activity, RecyclerView images) throws Exception {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        row(images, images.getAdapter().getItemCount() - 1).performClick();
        pass(600);
        android.widget.PopupWindow pop = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(id("tv_xc")).performClick();
        pass(600);
        Intent gallery = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        java.io.File photo = java.io.File.createTempFile("photo", ".png");
        java.nio.file.Files.copy(new java.io.File("stubs/server/files/images/teacher.png").toPath(), photo.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(photo.getPath());
        org.robolectric.Shadows.shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK,
                com.luck.picture.lib.PictureSelector.putIntentResult(new java.util.ArrayList<>(java.util.Collections.singletonList(media))));
    }

    /** Opens the player's menu and taps one of its entries. */
    private static Activity fromMenu(Activity player, String entry) {
        click(player, "iv_menu");
        pass(100);
        android.widget.PopupWindow menu = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(id(entry)).performClick();
        pass(100);
        return followNext();
    }

    private List<JSONObject> rows(String table) {
        return server.store.where(table, r -> r.getIntValue("uid") == 1);
    }

    private static int signMark(View row) {
        return shadowOf(((ImageView) row.findViewById(id("iv_tp"))).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void signingInToAnOpenSessionIsRecordedOnce() throws Exception {
        QianDaoActivity signin = tap(course(VideoPlayActivity.class, 1), "tv_qiandoa1");
        RecyclerView list = view(signin, "rv_recycle");
        waitFor("sessions", () -> count(list) == 4);
        Launcher.picture(signin, "qiandao");
        assertEquals("《第16周 课堂签到》", text(row(list, 1), "tv_title"));
        assertEquals("未签到", text(row(list, 1), "tv_sfqd"));
        assertEquals(R.mipmap.wqd, signMark(row(list, 1)));
        row(list, 1).findViewById(id("tv_btn")).performClick();
        waitFor("signed in", () -> "签到成功".equals(lastToast()));
        assertEquals("已签到", text(row(list, 1), "tv_sfqd"));
        assertEquals(R.mipmap.yqd, signMark(row(list, 1)));
        assertEquals(R.mipmap.ygq, signMark(row(list, 2)));
        assertEquals(View.GONE, row(list, 1).findViewById(id("tv_btn")).getVisibility());
        assertEquals(2, rows("signin_records").size());

        signin.qiandao("3", "1", 1);
        waitFor("second sign-in", () -> "您已签到".equals(lastToast()));
        assertEquals(2, rows("signin_records").size());
        // a session that hasn't begun shows no button, and the server refuses it too
        assertEquals(View.GONE, row(list, 0).findViewById(id("tv_btn")).getVisibility());
        signin.qiandao("4", "1", 0);
        waitFor("refused", () -> "签到尚未开始".equals(lastToast()));
        assertEquals("未签到", text(row(list, 0), "tv_sfqd"));
    }

    @Test
    public void theAnnouncementsOfACourseAreListedNewestFirst() throws Exception {
        Activity notices = tap(course(VideoPlayActivity.class, 1), "tv_gonggao");
        assertTrue(notices instanceof GongGaoActivity);
        RecyclerView list = view(notices, "recycle");
        waitFor("notices", () -> count(list) == 2);
        Launcher.picture(notices, "gonggao");
        assertEquals("期末考试安排", text(row(list, 0), "tv_title"));
        assertEquals("第一次作业已发布", text(row(list, 1), "tv_title"));

        Activity none = open(GongGaoActivity.class, cid(2));
        waitFor("no notices", () -> view(none, "rv_nodata").getVisibility() == View.VISIBLE);
    }

    @Test
    public void theAssessmentRulesShowTheWeightsAndThePenalties() throws Exception {
        Activity rules = tap(course(VideoPlayActivity.class, 1), "tv_khbz");
        assertTrue(rules instanceof KaoHeBzActivity);
        waitFor("rules", () -> view(rules, "ll_guize").getVisibility() == View.VISIBLE && text(rules, "tv_fenzhu").length() > 0);
        pass(2500);
        Launcher.picture(rules, "kaohe");
        assertTrue(text(rules, "tv_fenzhu"), text(rules, "tv_fenzhu").startsWith("1.本课程考核评分中,综合成绩100分的构成占比为：视频30.0%、图文10.0%、考试20%"));
        assertTrue(text(rules, "tv_fenzhu").contains("大于等于60分且小于85 分为合格"));
        assertEquals("第1次 不处罚 \n第2次 锁定课程学习的天数 7\n第3次 锁定课程学习至课程结束 \n", text(rules, "tv_cfxq"));
        assertEquals(View.GONE, view(rules, "xx").getVisibility());

        // a course with two parts and no rules of conduct: the others and the rules panel are hidden
        Activity other = open(KaoHeBzActivity.class, cid(5));
        waitFor("weights", () -> text(other, "tv_fenzhu").length() > 0);
        assertEquals(View.VISIBLE, view(other, "sp").getVisibility());
        assertEquals(View.GONE, view(other, "tw").getVisibility());
        assertEquals(View.GONE, view(other, "qd").getVisibility());
        assertEquals(View.GONE, view(other, "ll_guize").getVisibility());
        assertTrue(text(other, "tv_fenzhu").contains("总成绩大于等于 60 分为合格"));
    }

    @Test
    public void aCourseRatedFourStarsWithACommentHoldsTheReview() throws Exception {
        Activity rate = fromMenu(course(VideoPlayActivity.class, 1), "ll_pj");
        assertTrue(rate instanceof KechengPJActivity);
        // course 1 asks for no progress: once its rules have arrived, the hint is hidden
        waitFor("the rating's rules", () -> view(rate, "tv_txt").getVisibility() == View.GONE);
        click(rate, "btn_login");
        assertEquals("请输入评价内容", lastToast());
        ((RatingBar) view(rate, "rating")).setRating(4);
        type(rate, "ed_text", "条理清晰，练习很实用。");
        Launcher.picture(rate, "pingjia");
        pause();
        click(rate, "btn_login");
        waitFor("saved", rate::isFinishing);
        assertEquals("评价成功", lastToast());
        JSONObject review = rows("rates").get(0);
        assertEquals(4, review.getIntValue("level"));
        assertEquals("条理清晰，练习很实用。", review.getString("cont"));

        // opened again, the screen shows the review; rating it again replaces it
        Activity again = open(KechengPJActivity.class, cid(1));
        waitFor("my review", () -> "条理清晰，练习很实用。".equals(text(again, "ed_text")));
        assertEquals(4f, ((RatingBar) view(again, "rating")).getRating(), 0f);
        type(again, "ed_text", "改为五星。");
        ((RatingBar) view(again, "rating")).setRating(5);
        pause();
        click(again, "btn_login");
        waitFor("replaced", again::isFinishing);
        assertEquals(1, rows("rates").size());
        assertEquals(5, rows("rates").get(0).getIntValue("level"));
    }

    @Test
    public void aReviewNeedsTheProgressTheCourseAsksFor() throws Exception {
        // course 5 asks for 30%: the player hands on the user's 20% from the server, and the review is refused
        Activity rate = fromMenu(progressKnown(course(VideoPlayActivity.class, 5)), "ll_pj");
        waitFor("threshold", () -> text(rate, "tv_txt").length() > 0);
        assertEquals("学习进度达到30%才可以进行评价，当前进度20.0%", text(rate, "tv_txt"));
        type(rate, "ed_text", "还没学多少。");
        click(rate, "btn_login");
        assertEquals("学习进度达到30%才可以进行评价，当前进度20.0%", lastToast());
        assertEquals(0, server.store.where("rates", r -> r.getIntValue("cid") == 5 && r.getIntValue("uid") == 1).size());

        // studied on to 40%, the review is saved from the player and listed on the course page
        server.store.where("studies", r -> r.getIntValue("uid") == 1 && r.getIntValue("cid") == 5).get(0).put("progress", 40);
        Activity again = fromMenu(progressKnown(course(VideoPlayActivity.class, 5)), "ll_pj");
        waitFor("threshold", () -> text(again, "tv_txt").length() > 0);
        assertEquals("学习进度达到30%才可以进行评价，当前进度40.0%", text(again, "tv_txt"));
        ((RatingBar) view(again, "rating")).setRating(3);
        type(again, "ed_text", "学到四成，讲得不错。");
        pause();
        click(again, "btn_login");
        waitFor("saved", again::isFinishing);
        Activity page = course(KechengInfoActivity.class, 5);
        click(page, "tv_3");
        RecyclerView reviews = view(page, "rv_pjrecycle");
        waitFor("reviews", () -> count(reviews) == 2);
        assertEquals("学到四成，讲得不错。", text(row(reviews, 0), "tv_context"));
    }

    /** The player, once its request for the user's progress is answered. */
    private static Activity progressKnown(Activity player) {
        waitFor("my progress", Launcher::answered);
        return player;
    }

    @Test
    public void theCoursePageListsTheReviewsAndALikeIsCounted() throws Exception {
        Activity page = course(KechengInfoActivity.class, 1);
        click(page, "tv_3");
        RecyclerView reviews = view(page, "rv_pjrecycle");
        waitFor("reviews", () -> count(reviews) == 2);
        assertEquals("作业有难度，但收获很大。", text(row(reviews, 0), "tv_context"));
        Launcher.picture(page, "course_reviews");
        TextView like = row(reviews, 0).findViewById(id("tv_zan"));
        assertEquals("1", like.getText().toString());
        pause();
        like.performClick();
        waitFor("liked", () -> "2".equals(like.getText().toString()));
        assertEquals(2, server.store.find("rates", "id", 2).getIntValue("praise"));
        pause();
        like.performClick();
        waitFor("like taken back", () -> "1".equals(like.getText().toString()));
        assertTrue(server.store.table("rate_praises").isEmpty());
    }

    @Test
    public void aCoursewareProblemIsReportedFromThePlayer() throws Exception {
        Activity report = tap(course(VideoPlayActivity.class, 1), "tv_tousu");
        assertTrue(report instanceof ReportActivity);
        RecyclerView types = view(report, "rv_type");
        waitFor("types", () -> count(types) == 4);
        type(report, "et_text", "第3分钟后没有声音。");
        click(report, "tv_submit");
        assertEquals("请先选择一个投诉类型", lastToast());
        row(types, 2).performClick();
        RecyclerView images = view(report, "rv_img_recycle");
        pickImage(report, images);
        waitFor("uploaded", () -> count(images) == 2);
        Launcher.picture(report, "report");
        click(report, "tv_submit");
        waitFor("reported", report::isFinishing);
        JSONObject complaint = server.store.find("complaints", "recomid", 3);
        assertEquals("1.1 Java语言简介", complaint.getString("partname"));
        assertEquals(3, complaint.getIntValue("recom_typeid"));
        assertEquals("第3分钟后没有声音。", complaint.getString("reason"));
        assertEquals(0, complaint.getIntValue("status"));
        assertTrue(complaint.getString("pic1"), complaint.getString("pic1").startsWith(server.base + "/uploads/"));
    }

    @Test
    public void myComplaintsAreListedEditedAndDeleted() throws Exception {
        Activity list = fromMe("wode_tousu");
        assertTrue(list instanceof ReportListActivity);
        RecyclerView complaints = view(list, "rv_recycle");
        waitFor("complaints", () -> count(complaints) == 2);
        Launcher.picture(list, "report_list");
        assertEquals("投诉类型：内容有错误", text(row(complaints, 0), "tv_tvlx"));
        row(complaints, 0).performClick();
        Activity detail = followNext();
        assertTrue(detail instanceof RecomInfoActivity);
        waitFor("detail", () -> text(detail, "tv_tsly").length() > 0);
        assertEquals("公式中的利率写错了。", text(detail, "tv_tsly"));
        Launcher.picture(detail, "recom_info");

        click(detail, "tv_update");
        Activity edit = followNext();
        waitFor("saved complaint", () -> "修改投诉".equals(text(edit, "tv_submit")));
        type(edit, "et_text", "第五章公式里的年利率应为5%。");
        click(edit, "tv_submit");
        waitFor("edited", edit::isFinishing);
        waitFor("detail reloaded", () -> text(detail, "tv_tsly").equals("第五章公式里的年利率应为5%。"));

        pause();
        click(detail, "tv_delect");
        dialogWith("tv_confirm").findViewById(id("tv_confirm")).performClick();
        waitFor("deleted", detail::isFinishing);
        waitFor("list reloaded", () -> count(complaints) == 1);
        assertNull(server.store.find("complaints", "recomid", 2));
    }

    @Test
    public void feedbackIsSentAndListedWithItsReplies() throws Exception {
        Activity feedback = fromMe("wode_fankui");
        assertTrue(feedback instanceof MyFankuiActivity);
        RecyclerView list = view(feedback, "rv_recycle");
        waitFor("my feedback", () -> count(list) == 2);
        assertEquals(View.GONE, row(list, 0).findViewById(id("ll_hf")).getVisibility());
        assertEquals("感谢反馈，下个版本修复。", text(row(list, 1), "tv_hfnr"));
        Launcher.picture(feedback, "fankui");

        click(feedback, "tv_2");
        click(feedback, "tv_submit");
        assertEquals("请填写反馈", lastToast());
        type(feedback, "et_text", "希望能调节播放倍速。");
        RecyclerView images = view(feedback, "ll_2").findViewById(id("img_recycle"));  // the list's rows hold the same id
        pickImage(feedback, images);
        waitFor("uploaded", () -> count(images) == 2);
        Launcher.picture(feedback, "fankui_new");
        pause();
        click(feedback, "tv_submit");
        // the list comes back filtered by the type just used (其他)
        waitFor("listed", () -> count(list) == 1 && "其他".equals(text(feedback, "tv_zt")));
        assertEquals("希望能调节播放倍速。", text(row(list, 0), "tv_context"));
        assertEquals("反馈类型：其他", text(row(list, 0), "tv_fklx"));
        assertEquals(3, rows("feedbacks").size());
        assertTrue(server.store.find("feedbacks", "id", 4).getString("fileurl").startsWith(server.base + "/uploads/"));
    }

    @Test
    public void feedbackOnALessonNeedsTheProblemPicked() throws Exception {
        Activity feedback = tap(course(VideoPlayActivity.class, 1), "tv_fankui");
        assertTrue(feedback instanceof MyFankuiActivity);
        RecyclerView problems = view(feedback, "rv_type");
        waitFor("problems", () -> count(problems) == 4 && view(feedback, "ll_task_type").getVisibility() == View.VISIBLE);
        assertEquals("课件播放", text(feedback, "tv_zt"));
        type(feedback, "et_text", "画面一直在转圈。");
        click(feedback, "tv_submit");
        assertEquals("请选择课件反馈类型", lastToast());
        row(problems, 0).performClick();
        row(problems, 1).performClick();
        pause();
        click(feedback, "tv_submit");
        waitFor("sent", () -> rows("feedbacks").size() == 3);
        JSONObject sent = server.store.find("feedbacks", "id", 4);
        assertEquals(4, sent.getIntValue("type"));
        assertEquals("1,2", sent.getString("task_type"));
        assertEquals(11, sent.getIntValue("task_id"));
        // listed under its lesson with the problems picked
        waitFor("listed", () -> count(view(feedback, "rv_recycle")) == 1);
        View row = row(view(feedback, "rv_recycle"), 0);
        assertEquals("反馈类型：课件播放-视频卡顿、黑屏", text(row, "tv_fklx"));
        assertEquals("所属课程-任务：Java程序设计-1.1 Java语言简介", text(row, "tv_sskc"));
    }

    @Test
    public void theProgressReportIsComputedFromMyStudy() throws Exception {
        Activity report = tap(course(XuexiInfoActivity.class, 1), "tv_bg");
        assertTrue(report instanceof ProgressReportActivity);
        RecyclerView parts = view(report, "recycle");
        waitFor("report", () -> count(parts) == 8);
        Launcher.picture(report, "progress");
        // course 1 is updated (is_updated 1): its progress block shows the user's progress
        assertEquals(View.VISIBLE, view(report, "ll_jindu").getVisibility());
        assertEquals("45%", text(report, "tv_jindu"));
        // each part: what was done of what there is, its weight, the score it gives
        java.util.Map<String, String> shown = new java.util.HashMap<>();
        for (int i = 0; i < 8; i++) {
            View part = row(parts, i);
            shown.put(text(part, "tv_name"), text(part, "tv_jd") + " " + text(part, "tv_qz") + " " + text(part, "tv_df"));
        }
        assertEquals("1 / 2 10% 5.0分", shown.get("图文"));
        assertEquals("0 / 2 30% 0.0分", shown.get("视频"));
        assertEquals("1 / 4 10% 2.5分", shown.get("签到"));
        assertEquals("2 / 5 10% 4.0分", shown.get("讨论"));
        assertEquals("0 / 0 / /", shown.get("线下成绩"));
        assertEquals("11.5分", text(report, "tv_zongfen"));
    }

    @Test
    public void aCertificateIsAppliedForAndListed() throws Exception {
        Activity apply = tap(course(XuexiInfoActivity.class, 1), "tv_shenqing");
        assertTrue(apply instanceof CertificateActivity);
        waitFor("rules", () -> text(apply, "tv_title").length() > 0);
        assertEquals("1.合格证书:大于 60 分", text(apply, "tv_hgzs"));
        click(apply, "tv_submit");
        assertEquals("请输入申请内容", lastToast());
        type(apply, "et_sqly", "已完成全部视频与作业。");
        Launcher.picture(apply, "certificate");
        click(apply, "tv_submit");
        waitFor("applied", apply::isFinishing);
        assertEquals(2, rows("cert_applies").size());

        Activity again = open(CertificateActivity.class, cid(1));
        waitFor("rules", () -> text(again, "tv_title").length() > 0);
        type(again, "et_sqly", "再申请一次。");
        click(again, "tv_submit");
        waitFor("refused", () -> "您已申请过该课程的证书".equals(lastToast()));
        assertEquals(2, rows("cert_applies").size());

        Activity none = open(CertificateActivity.class, cid(5));
        waitFor("no certificate", none::isFinishing);
        assertEquals("当前课程未开放证书申请", lastToast());
    }

    @Test
    public void myCertificatesAreListedFromTheMeTab() throws Exception {
        Activity mine = fromMe("wode_zhengshu");
        assertTrue(mine instanceof MyCertiFicateActivity);
        RecyclerView list = view(mine, "rv_recycle");
        waitFor("certificates", () -> count(list) == 1);
        pass(500);
        Launcher.picture(mine, "my_certificates");
    }

    @Test
    public void anAppealIsFiledAgainstAPenaltyAndWithdrawn() throws Exception {
        Activity records = fromMe("wode_yichangjilu");
        assertTrue(records instanceof YichangJiluActivity);
        RecyclerView list = view(records, "rv_recycle");
        waitFor("abnormal records", () -> count(list) == 3 && Launcher.answered()); // loaded on create and on resume
        Launcher.picture(records, "yichang");
        click(records, "ll_tab2");
        waitFor("penalties", () -> count(list) == 2 && text(row(list, 1), "tv_name").equals("Java程序设计"));
        assertEquals("维持处罚", text(row(list, 0), "tv_ss_zt"));
        Launcher.picture(records, "chufa");
        row(list, 1).performClick();
        Activity info = followNext();
        assertTrue(info instanceof YichangInfoActivity);
        waitFor("record", () -> text(info, "tv_kjmc").length() > 0);
        assertEquals("1.1 Java语言简介", text(info, "tv_kjmc"));
        Launcher.picture(info, "yichang_info");

        click(info, "tv_shensu");
        Activity appeal = followNext();
        assertTrue(appeal instanceof ShenSuActivity);
        click(appeal, "tv_submit");
        assertEquals("请输入申诉内容", lastToast());
        type(appeal, "et_text", "当天网络断开，并非多开窗口。");
        pause();
        click(appeal, "tv_submit");
        waitFor("filed", appeal::isFinishing);
        assertEquals(2, rows("appeals").size());
        waitFor("pending appeal", () -> "取消申诉".equals(text(info, "tv_shensu")));
        assertEquals("当天网络断开，并非多开窗口。", text(info, "tv_ssnr"));
        Launcher.picture(info, "appealed");

        pause();
        click(info, "tv_shensu");
        waitFor("withdrawn", info::isFinishing);
        assertEquals(1, rows("appeals").size());
    }

    @Test
    public void anAbnormalRecordShowsItsSnapshotsAndAppealsAreListed() throws Exception {
        Activity records = fromMe("wode_yichangjilu");
        RecyclerView list = view(records, "rv_recycle");
        waitFor("abnormal records", () -> count(list) == 3 && Launcher.answered()); // loaded on create and on resume
        assertEquals("2.4 期中考试", text(row(list, 1), "tv_name"));
        row(list, 1).performClick();
        Activity detail = followNext();
        RecyclerView snaps = view(detail, "rv_zpjl");
        waitFor("snapshots", () -> count(snaps) == 2);
        assertEquals("考试行为异常", text(detail, "yclx"));
        assertEquals("正常", text(detail, "bdjg"));
        Launcher.picture(detail, "abnormal_detail");

        pause();
        click(records, "ll_tab3");
        waitFor("appeals", () -> count(list) == 1);
        assertEquals("经核查维持处罚。", text(row(list, 0), "tv_ss_jieguo"));
        Launcher.picture(records, "appeals");
    }

    @Test
    public void aDisabledCourseLeadsToItsPenaltyWhichCanBeAppealed() throws Exception {
        loggedIn(1);
        Activity study = open(XuexiInfoActivity.class, cid(9));
        waitFor("study forbidden", () -> dialogWith("tv_queding") != null);
        dialogWith("tv_queding").findViewById(id("tv_queding")).performClick();
        Activity records = followNext();
        assertTrue(records instanceof YichangJiluActivity);
        RecyclerView list = view(records, "rv_recycle");
        waitFor("abnormal records", () -> count(list) == 3 && Launcher.answered()); // loaded on create and on resume
        click(records, "ll_tab2");
        pause();
        click(records, "tv_kechengchufa");
        waitFor("course penalties", () -> count(list) == 1 && text(row(list, 0), "tv_sfjy").equals("是"));
        assertEquals("《数据结构》异常", text(row(list, 0), "tv_name"));
        Launcher.picture(records, "kecheng_chufa");
        row(list, 0).performClick();
        Activity info = followNext();
        waitFor("penalty", () -> "2".equals(text(info, "ycspcs")));
        assertEquals(View.VISIBLE, view(info, "ll_kcyc").getVisibility());
        click(info, "tv_shensu");
        Activity appeal = followNext();
        type(appeal, "et_text", "请求恢复学习。");
        click(appeal, "tv_submit");
        waitFor("filed", appeal::isFinishing);
        JSONObject filed = server.store.find("appeals", "apid", 2);
        assertEquals(2, filed.getIntValue("atype"));
        assertEquals(6, filed.getIntValue("aid"));
    }
}
