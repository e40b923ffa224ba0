package com.brabenia.app;

import static com.brabenia.server.Launcher.followNext;
import static com.brabenia.server.Launcher.pass;
import static com.brabenia.server.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.brabenia.app.activity.ExamPageActivity;
import com.brabenia.app.activity.KaoShiActivity;
import com.brabenia.app.activity.HuPiRenwuActivity;
import com.brabenia.app.activity.HupiInfoActivity;
import com.brabenia.app.activity.KaoShiTishiActivity;
import com.brabenia.app.activity.PiyueTaskActivity;
import com.brabenia.app.activity.PiyueTaskYulanActivity;
import com.brabenia.app.activity.SearchZuoyeActivity;
import com.brabenia.app.activity.XueFenKeFaseActivity;
import com.brabenia.app.activity.SuiTangLianXActivity;
import com.brabenia.app.face.HomeActivity;
import com.brabenia.app.activity.VideoPlayActivity;
import com.brabenia.app.activity.ZuoTiActivity;
import com.brabenia.server.Launcher;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

import java.util.List;

/** Practice, homework and exams: the task lists, the answering screen, shared homework, peer review and the face checks. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
public class ExamTest extends AppTestCase {

    /** Course 1's player, its task tab, and the row of a task type (0 homework, 1 exam, 2 practice, 3 peer review). */
    private <T extends Activity> T openTasks(int type) {
        VideoPlayActivity player = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra("cid", 1));
        click(player, "tv_2");
        RecyclerView types = view(player, "rv_renwu_recycle");
        waitFor("task types", () -> count(types) == 4);
        shot(player, "tasks_tab");
        row(types, type).performClick();
        return followNext();
    }

    /** A row of a list once it is laid out. */
    private static View row(RecyclerView list, int position) {
        pass(100);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits as a user does between two taps that the app guards against double taps. */
    private static void pause() {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps an option of the question on the page, in the question view named. */
    private static void choose(ZuoTiActivity paper, int page, String questionView, int option) {
        View question = row(view(paper, "recycle"), page).findViewById(id(questionView));
        row(question.findViewById(id("recycle")), option).performClick();
    }

    /** Taps a button that opens the answering screen, and waits for the paper of that many questions. */
    private static ZuoTiActivity openPaper(View button, int questions) {
        pause();
        button.performClick();
        waitFor("paper opened", () -> nextStartedIs(ZuoTiActivity.class));
        ZuoTiActivity paper = followNext();
        waitFor("paper", () -> count(view(paper, "recycle")) == questions);
        return paper;
    }

    /** Unfolds a row of the practice list and waits for its start button. */
    private static TextView unfold(RecyclerView list, int position) {
        waitFor("practice list", () -> count(list) == 2 && Launcher.answered()); // loaded on create and on resume
        row(list, position).findViewById(id("tv_sq")).performClick();
        TextView start = row(list, position).findViewById(id("tv_btn"));
        waitFor("records", () -> "开始做题".equals(start.getText().toString()));
        return start;
    }

    /** Opens the answer card and hands the paper in, confirming in the dialog; returns the dialog's question. */
    private static String handIn(ZuoTiActivity paper) {
        click(paper, "tv_tika");
        PopupWindow card = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        card.getContentView().findViewById(id("tv_jj")).performClick();
        pause();
        android.app.Dialog confirm = dialogWith("tv_confirm");
        String question = ((TextView) confirm.findViewById(id("tv_content"))).getText().toString();
        confirm.findViewById(id("tv_confirm")).performClick();
        return question;
    }

    static void shot(Activity a, String name) {
        try {
            Launcher.picture(a, name);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private List<JSONObject> sheets(int uid, int eid) {
        return server.store.where("sheets", s -> s.getIntValue("uid") == uid && s.getIntValue("eid") == eid);
    }

    /** Types into the text field of the question on the page (fill-in and short answers). */
    private static void write(ZuoTiActivity paper, int page, String questionView, String text) {
        View question = row(view(paper, "recycle"), page).findViewById(id(questionView));
        android.widget.EditText field = question.findViewById(id("et_text"));
        field.requestFocus();
        field.setText(text);
    }

    private static String text(Activity a, String name) {
        return ((TextView) view(a, name)).getText().toString();
    }

    private static String text(View v, String name) {
        return ((TextView) v.findViewById(id(name))).getText().toString();
    }

    /** The exam list of the task tab, and the page of one of its exams. */
    private ExamPageActivity openExam(int position) {
        KaoShiActivity exams = openTasks(1);
        RecyclerView list = view(exams, "recycle");
        waitFor("exams", () -> count(list) == 3);
        shot(exams, "exams");
        row(list, position).findViewById(id("tv_sq")).performClick();
        ExamPageActivity page = followNext();
        waitFor("exam page", () -> !text(page, "btn_login").isEmpty() && Launcher.answered()); // loaded on create and on resume
        return page;
    }

    @Test
    public void anExamIsAnsweredInEveryQuestionTypeAndWaitsForItsShortAnswerToBeMarked() throws Exception {
        loggedIn(1);
        ExamPageActivity page = openExam(0);
        assertEquals("开始考试", text(page, "btn_login"));
        assertEquals("题目数量: 5道（单选题1道、多选题1道、判断题1道、填空题1道、简答题1道)", text(page, "tv_tmsl"));
        assertEquals("答题时间: 30分钟", text(page, "tv_dtsj"));
        shot(page, "exam_page");
        ZuoTiActivity paper = openPaper(view(page, "btn_login"), 5);
        assertEquals("剩余时间 00:30:00", text(paper, "tv_time_out"));

        choose(paper, 0, "dx_view", 0);                          // A: right
        click(paper, "tv_xyt");                                  // the multiple choice stays unanswered
        click(paper, "tv_xyt");
        row(view(paper, "recycle"), 2).findViewById(id("tv_dui")).performClick();   // 对: the key is 错
        click(paper, "tv_xyt");
        write(paper, 3, "tk_view", "main");                      // right
        click(paper, "tv_xyt");
        write(paper, 4, "jdt_view", "JDK用来开发，JRE用来运行。");
        // a picture goes with the short answer: picked in the gallery, uploaded, attached
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        RecyclerView files = row(view(paper, "recycle"), 4).findViewById(id("jdt_view")).findViewById(id("recycle"));
        row(files, 0).performClick();
        pass(100);
        Intent gallery = Launcher.nextStarted();
        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "answer.png");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        org.robolectric.Shadows.shadowOf(paper).receiveResult(gallery, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new java.util.ArrayList<>(java.util.Collections.singletonList(media))));
        waitFor("picture attached", () -> count(files) == 2);
        shot(paper, "short_answer");
        click(paper, "tv_xyt");
        assertEquals("已经是最后一题了", lastToast());
        assertEquals("还有1道题未作答,确定交卷吗?", handIn(paper));
        waitFor("handed in", paper::isFinishing);

        JSONObject sheet = sheets(1, 1).get(0);
        assertEquals(3, sheet.getIntValue("status"));            // the short answer waits for a mark
        assertEquals("4.00", sheet.getString("score"));
        assertEquals("JDK用来开发，JRE用来运行。", sheet.getJSONArray("answers").getJSONObject(4).getString("answer"));
        assertTrue(sheet.getJSONArray("answers").getJSONObject(4).getString("img").matches(".*/uploads/\\d+_answer.png"));
        // the two wrong answers went to the collection of wrong answers
        assertEquals(2, server.store.where("qerrors", q -> q.getIntValue("uid") == 1 && q.getIntValue("eid") == 1).size());
        RecyclerView records = view(page, "rv_recycle");
        waitFor("record", () -> count(records) == 1);
        assertEquals("待批阅", text(row(records, 0), "tv_py"));
        assertEquals("再做一次", text(page, "btn_login"));
        shot(page, "exam_page_after");
    }

    @Test
    public void aCreditExamStopsAtTheFaceCheckWhoseLicenceIsRefused() throws Exception {
        loggedIn(1);
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        ExamPageActivity page = openExam(2);
        assertEquals("开始考试", text(page, "btn_login"));
        click(page, "btn_login");
        KaoShiTishiActivity rules = followNext();
        assertEquals("允许切屏次数：不限制", text(rules, "tv_qpcs"));
        assertEquals("试卷组成：1道题目，其中单选题1道。", text(rules, "tv_bhtm"));
        click(rules, "tv_submit");
        assertEquals("请先仔细阅读并同意以上协议", lastToast());
        click(rules, "iv_select");
        shot(rules, "rules");
        click(rules, "tv_submit");
        waitFor("face check", () -> nextStartedIs(HomeActivity.class));
        HomeActivity face = followNext();
        waitFor("licence", () -> String.valueOf(lastToast()).startsWith("初始化失败"));
        assertEquals("考试认证", text(face, "toolbar_title"));
        shot(face, "face");
        click(face, "is_check_box");
        click(face, "but_start_gather");
        assertEquals("初始化中，请稍候...", lastToast());
        assertEquals(null, Launcher.nextStarted());
        assertTrue(sheets(1, 8).isEmpty());
    }

    @Test
    public void aStartedCreditExamGoesOnWithSnapshotsAndCountsTimesAwayFromTheScreen() {
        loggedIn(1);
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        ExamPageActivity page = openExam(1);
        assertEquals("再做一次", text(page, "btn_login"));
        click(page, "btn_login");
        waitFor("verification", () -> String.valueOf(lastToast()).contains("未提交的答题"));
        assertEquals(null, Launcher.nextStarted());
        // the unfinished sheet goes on from its record
        RecyclerView records = view(page, "rv_recycle");
        waitFor("record", () -> count(records) == 1);
        assertEquals("做题", text(row(records, 0), "tv_tag"));
        row(records, 0).findViewById(id("tv_tag")).performClick();
        ActivityController<ZuoTiActivity> screen = Robolectric.buildActivity(ZuoTiActivity.class, Launcher.nextStarted()).setup();
        ZuoTiActivity paper = screen.get();
        waitFor("paper", () -> count(view(paper, "recycle")) == 2);
        assertEquals(View.VISIBLE, view(paper, "sf").getVisibility());
        assertEquals("切屏次数:0/3", text(paper, "qpsj"));
        choose(paper, 0, "dx_view", 1);                          // B: right
        // handing in before the shortest time is refused
        click(paper, "tv_tika");
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id("tv_jj")).performClick();
        assertEquals("答题时长未达到1分钟,不允许提交", lastToast());
        // six seconds away count (the exam allows five), two don't
        screen.pause().stop();
        pass(6000);
        screen.restart().start().resume();
        assertEquals("切屏次数:1/3", text(paper, "qpsj"));
        waitFor("leave recorded", () -> server.store.where("cuts", c -> c.getIntValue("seid") == 3).size() == 1);
        assertEquals(6, server.store.where("cuts", c -> c.getIntValue("seid") == 3).get(0).getIntValue("cuttimes"));
        screen.pause().stop();
        pass(2000);
        screen.restart().start().resume();
        assertEquals("切屏次数:1/3", text(paper, "qpsj"));
        // a snapshot every five minutes
        pass(300_000);
        waitFor("snapshot", () -> server.store.where("snaps", c -> c.getIntValue("seid") == 3).size() == 1);
        shot(paper, "credit_paper");
        assertEquals("还有1道题未作答,确定交卷吗?", handIn(paper));
        waitFor("handed in", paper::isFinishing);
        assertEquals("5.00", server.store.find("sheets", "seid", 3).getString("score"));
        screen.pause().stop().destroy();
    }

    @Test
    public void aTimedPaperIsHandedInByItselfWhenTheTimeRunsOut() {
        loggedIn(1);
        ExamPageActivity page = openExam(0);
        ZuoTiActivity paper = openPaper(view(page, "btn_login"), 5);
        choose(paper, 0, "dx_view", 0);
        pass(29 * 60_000);
        assertTrue(text(paper, "tv_time_out").startsWith("剩余时间 00:01:0"));
        pass(61_000);
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("答题时间到,自动交卷"));
        waitFor("handed in", paper::isFinishing);
        assertEquals("2.00", sheets(1, 1).get(0).getString("score"));
    }

    @Test
    public void answersStayOnThePhoneUntilThePaperIsHandedIn() {
        loggedIn(1);
        SuiTangLianXActivity tasks = openTasks(2);
        TextView start = unfold(view(tasks, "recycle"), 0);
        ZuoTiActivity paper = openPaper(start, 3);
        choose(paper, 0, "dx_view", 1);
        paper.finish();
        // opened again, the same sheet goes on with the answer given
        ZuoTiActivity again = openPaper(start, 3);
        assertEquals(1, sheets(1, 2).size());
        assertEquals("你的答案: B", text(row(view(again, "recycle"), 0), "tv_daan"));
        handIn(again);
        waitFor("handed in", again::isFinishing);
        assertTrue(com.brabenia.app.db.MyDBUtils.query(2).isEmpty());
    }

    @Test
    public void aMarkedPracticeOpensForReviewWithTheKeys() {
        loggedIn(1);
        SuiTangLianXActivity tasks = openTasks(2);
        RecyclerView list = view(tasks, "recycle");
        waitFor("practice list", () -> count(list) == 2 && Launcher.answered()); // loaded on create and on resume
        row(list, 1).findViewById(id("tv_sq")).performClick();
        RecyclerView records = row(list, 1).findViewById(id("rv_recycle"));
        waitFor("record", () -> count(records) == 1);
        assertEquals("查看", text(row(records, 0), "tv_tag"));
        row(records, 0).findViewById(id("tv_tag")).performClick();
        ZuoTiActivity paper = followNext();
        waitFor("paper", () -> count(view(paper, "recycle")) == 1);
        View question = row(view(paper, "recycle"), 0);
        assertEquals("你的答案: B", text(question, "tv_daan"));
        assertEquals("得分: 2.00分", text(question, "tv_df"));
        assertEquals(View.VISIBLE, question.findViewById(id("ll_jiexi_view")).getVisibility());
        assertEquals(View.GONE, view(paper, "tv_time_out").getVisibility());
        shot(paper, "review");
    }

    @Test
    public void classmatesSharedHomeworkOpensForReading() {
        loggedIn(1);
        VideoPlayActivity player = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra("cid", 1));
        click(player, "ll_fxzy");
        SearchZuoyeActivity shared = followNext();
        RecyclerView list = view(shared, "recycle");
        waitFor("shared homework", () -> count(list) == 2);
        assertEquals("来源:赵六", text(row(list, 0), "tv_name"));
        assertEquals("来源:王五", text(row(list, 1), "tv_name"));
        assertEquals("成绩:9.00", text(row(list, 1), "tv_cj"));
        shot(shared, "shared");
        row(list, 1).findViewById(id("tv_sq")).performClick();
        ZuoTiActivity paper = followNext();
        waitFor("paper", () -> count(view(paper, "recycle")) == 3);
        paper.onViewClicked(view(paper, "tv_xyt"));
        View fillIn = row(view(paper, "recycle"), 1);
        assertEquals("final", ((TextView) fillIn.findViewById(id("tk_view")).findViewById(id("et_text"))).getText().toString());
        assertEquals("得分: 3.00分", text(fillIn, "tv_df"));
    }

    @Test
    public void aClassmatesHomeworkIsPeerMarkedAndTheMarkShowsOnIt() {
        loggedIn(1);
        HuPiRenwuActivity tasks = openTasks(3);
        RecyclerView list = view(tasks, "recycle");
        waitFor("peer review tasks", () -> count(list) == 1);
        assertEquals("被批阅情况1/2   ~   待批阅个数0/2", text(row(list, 0), "tv_context"));
        row(list, 0).findViewById(id("tv_btn")).performClick();
        HupiInfoActivity task = followNext();
        RecyclerView sheets = view(task, "recycle");
        waitFor("sheets to mark", () -> count(sheets) == 2);
        assertEquals("王五", text(row(sheets, 0), "tv_title"));
        assertEquals("匿名", text(row(sheets, 1), "tv_title"));
        shot(task, "to_mark");
        row(sheets, 0).findViewById(id("tv_py")).performClick();
        ActivityController<PiyueTaskActivity> screen = Robolectric.buildActivity(PiyueTaskActivity.class, Launcher.nextStarted()).setup();
        PiyueTaskActivity marking = screen.get();
        RecyclerView pages = view(marking, "recycle");
        waitFor("sheet", () -> count(pages) == 2);
        assertEquals("得分:+0分", text(row(pages, 0), "tv_defen"));     // the single choice was wrong
        ((RecyclerView) pages).scrollToPosition(1);
        View essay = row(pages, 1);
        ((android.widget.EditText) essay.findViewById(id("et_fs"))).setText("9");
        assertEquals("输入的分数不能小于0或大于该题型的总分分值", lastToast());
        ((android.widget.EditText) essay.findViewById(id("et_fs"))).setText("6");
        ((android.widget.EditText) essay.findViewById(id("etpy"))).setText("举例充分。");
        shot(marking, "marking");
        click(marking, "tv_tika");
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id("tv_jj")).performClick();
        pause();
        dialogWith("tv_qx").findViewById(id("tv_qx")).performClick();
        waitFor("mark saved", marking::isFinishing);
        screen.pause().stop().destroy();

        JSONObject mark = server.store.find("marks", "evasid", 3);
        assertEquals(1, mark.getIntValue("status"));
        assertEquals("6.00", mark.getString("score"));
        assertEquals("举例充分。", mark.getJSONArray("answers").getJSONObject(1).getString("remark"));
        // the marked sheet now shows the mark, and opens with it
        waitFor("list reloaded", () -> "批阅成绩: 6.00 分".equals(text(row(sheets, 0), "tv_fs")));
        row(sheets, 0).findViewById(id("tv_ck")).performClick();
        PiyueTaskYulanActivity marked = followNext();
        waitFor("marked sheet", () -> count(view(marked, "recycle")) == 2);
        shot(marked, "marked");
    }

    @Test
    public void theMarksOnMySheetAreListedAndOneOpens() {
        loggedIn(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HupiInfoActivity.class)
                .putExtra("cid", 1).putExtra("eid", 5).putExtra("title", "Java程序设计").putExtra("etitle", "第二章 互评作业");
        HupiInfoActivity task = Launcher.start(intent);
        RecyclerView marks = view(task, "recycle");
        waitFor("sheets to mark", () -> count(marks) == 2);
        click(task, "ll2");
        waitFor("marks on mine", () -> "批阅成绩: 8.00 分".equals(text(row(marks, 0), "tv_fs")));
        assertEquals("王五", text(row(marks, 0), "tv_title"));
        assertEquals("匿名", text(row(marks, 1), "tv_title"));
        row(marks, 1).findViewById(id("tv_ck")).performClick();
        assertEquals("还未被批阅,请稍后再试!", lastToast());
        row(marks, 0).findViewById(id("tv_ck")).performClick();
        PiyueTaskYulanActivity mark = followNext();
        waitFor("the mark", () -> count(view(mark, "recycle")) == 2);
    }

    @Test
    public void theCourseFacePhotoShowsAndANewCaptureStopsAtTheLicence() {
        loggedIn(1);
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        Activity study = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), com.brabenia.app.activity.XuexiInfoActivity.class).putExtra("cid", 1));
        waitFor("face row", () -> "点击查看".equals(text(study, "tv_rxsc")));
        click(study, "tv_rxsc");
        XueFenKeFaseActivity photo = followNext();
        waitFor("photo", () -> "状态：审核通过".equals(text(photo, "tv_zt")));
        shot(photo, "photo");
        click(photo, "tv_btn");
        HomeActivity face = followNext();
        assertEquals("人像采集", text(face, "toolbar_title"));
        waitFor("licence", () -> String.valueOf(lastToast()).startsWith("初始化失败"));
        click(face, "is_check_box");
        click(face, "but_start_gather");
        assertEquals("初始化中，请稍候...", lastToast());
        assertEquals(null, Launcher.nextStarted());
    }

    @Test
    public void homeworkIsListedByChapter() {
        loggedIn(1);
        SuiTangLianXActivity tasks = openTasks(0);
        RecyclerView list = view(tasks, "recycle");
        waitFor("homework", () -> count(list) == 3);
        assertEquals("第一章 Java语言概述", text(row(list, 0), "tv_zjmc"));
        assertEquals("共1份作业", text(row(list, 0), "tv_zy"));
        assertEquals("第二章 面向对象", text(row(list, 1), "tv_zjmc"));
        assertEquals("共2份作业", text(row(list, 1), "tv_zy"));
        assertEquals(View.GONE, row(list, 2).findViewById(id("tv_zjmc")).getVisibility());
        assertEquals("(提交情况1/1）", text(row(list, 1), "tv_btn_info"));
    }

    @Test
    public void aPracticeIsAnsweredAndItsScoreShowsInItsRecords() throws Exception {
        loggedIn(1);
        SuiTangLianXActivity tasks = openTasks(2);
        RecyclerView list = view(tasks, "recycle");
        TextView start = unfold(list, 0);
        shot(tasks, "list");
        ZuoTiActivity paper = openPaper(start, 3);
        assertEquals("1/3 单选题", text(paper, "tv_tx"));

        choose(paper, 0, "dx_view", 1);                 // B: right
        shot(paper, "paper");
        click(paper, "tv_xyt");
        assertEquals("2/3 多选题", text(paper, "tv_tx"));
        choose(paper, 1, "duox_view", 0);
        choose(paper, 1, "duox_view", 1);               // A,B: the key is A,C
        // the answer card goes to a question
        click(paper, "tv_tika");
        View card = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("已答 2/3", text(card, "tv_tk"));
        RecyclerView judge = row(card.findViewById(id("rv_recycle")), 2).findViewById(id("rv_recycle"));
        row(judge, 0).performClick();
        assertEquals("3/3 判断题", text(paper, "tv_tx"));
        handIn(paper);
        waitFor("handed in", paper::isFinishing);

        JSONObject sheet = sheets(1, 2).get(0);
        assertEquals("2.00", sheet.getString("score"));
        assertEquals(2, sheet.getIntValue("status"));
        // the list reloads; unfolded again, the record shows the score
        waitFor("list reloaded", () -> "展开".equals(text(row(list, 0), "tv_sq")) && Launcher.answered());
        row(list, 0).findViewById(id("tv_sq")).performClick();
        RecyclerView records = row(list, 0).findViewById(id("rv_recycle"));
        waitFor("record", () -> count(records) == 1);
        assertEquals("2.00分", text(row(records, 0), "tv_fs"));
        shot(tasks, "list_after");
    }
}
