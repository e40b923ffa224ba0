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
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.brabenia.app.activity.AllDiscussActivity;
import com.brabenia.app.activity.MainActivity;
import com.brabenia.app.activity.MyNoteActivity;
import com.brabenia.app.activity.VideoPlayActivity;
import com.brabenia.app.adapter.BJBottomAdapter;
import com.brabenia.app.adapter.NoteListAdapter;
import com.brabenia.app.adapter.WodexxNewListAdapter;
import com.brabenia.app.adapter.ZhuTiAdapter;
import com.brabenia.app.entity.ZhuTiModel;
import com.brabenia.app.entity.BJTopModel;
import com.brabenia.app.adapter.AllTaolunAdapter;
import com.brabenia.app.entity.TaolunModel;
import com.brabenia.server.Launcher;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

/** Course discussions and lesson notes. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DiscussTest extends AppTestCase {

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static List<TaolunModel> topics(RecyclerView list) {
        return ((AllTaolunAdapter) list.getAdapter()).getData();
    }

    /** Lets a second go by: the app takes a second tap on the same kind of button within a second as a double tap. */
    private static void aSecondLater() {
        long at = System.currentTimeMillis() + 1000;
        waitFor("a second", () -> System.currentTimeMillis() >= at);
    }

    private static int position(RecyclerView list, int dfid) {
        List<TaolunModel> shown = topics(list);
        for (int i = 0; i < shown.size(); i++) {
            if (shown.get(i).getDfid() == dfid) {
                return i;
            }
        }
        return -1;
    }

    /** The lesson player of course 1, its tree loaded. */
    private VideoPlayActivity openPlayer(int userId) {
        loggedIn(userId);
        VideoPlayActivity player = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra("cid", 1));
        RecyclerView tree = view(player, "rv_mulu_recycle");
        waitFor("tree", () -> count(tree) > 0);
        return player;
    }

    /** All discussions of course 1, from the player's discussion tab. */
    private Activity openDiscussions() {
        click(openPlayer(1), "tv_3");
        Activity all = followNext();
        assertTrue(all instanceof AllDiscussActivity);
        return all;
    }

    /** A discussion area of course 1 (1 general, 3 questions to the teacher, 4 marked topics), once its topics are in. */
    private Activity openArea(String entry, int topics) {
        Activity area = followNextOf(openDiscussions(), entry);
        RecyclerView list = view(area, "recycle");
        waitFor("topics of the area", () -> count(list) == topics);
        return area;
    }

    private static Activity followNextOf(Activity screen, String button) {
        click(screen, button);
        return followNext();
    }

    @Test
    public void aTopicIsPostedRepliedToLikedAndDeleted() throws Exception {
        Activity all = openDiscussions();
        RecyclerView list = view(all, "rv_recycle");
        waitFor("topics", () -> count(list) == 5);
        Launcher.picture(all, "discuss_all");

        click(all, "tv_zhtl");
        Activity general = followNext();
        RecyclerView generalList = view(general, "recycle");
        waitFor("general topics", () -> count(generalList) == 2);
        Launcher.picture(general, "discuss_general");
        click(general, "tv_fabu");
        Activity post = followNext();
        type(post, "et_content", "编译以后泛型信息还在吗？");
        click(post, "btn_login");
        assertEquals("请输入标题", lastToast());
        aSecondLater();
        type(post, "et_title", "泛型擦除是什么意思");
        type(post, "et_content", "编译以后泛型信息还在吗？");
        click(post, "btn_login");
        waitFor("posted", post::isFinishing);
        JSONObject topic = server.store.find("topics", "df_title", "泛型擦除是什么意思");
        assertEquals(3, topic.getIntValue("module"));

        Launcher.comeBack(all);
        RecyclerView fresh = list;
        waitFor("new topic", () -> count(fresh) == 6);
        tapItem(fresh, position(fresh, topic.getIntValue("dfid")));
        Activity thread = followNext();
        click(thread, "et_text");
        EditText reply = dialogWith("et_text_te").findViewById(id("et_text_te"));
        reply.requestFocus();
        reply.setText("运行时拿不到类型参数");
        dialogWith("tv_send").findViewById(id("tv_send")).performClick();
        RecyclerView replies = view(thread, "rv_recycle");
        waitFor("reply", () -> count(replies) == 1);
        Launcher.picture(thread, "discuss_thread");

        aSecondLater();
        TextView like = replies.findViewHolderForAdapterPosition(0).itemView.findViewById(id("tv_zan"));
        like.performClick();
        waitFor("like", () -> "1".equals(like.getText().toString()));
        int drid = server.store.find("replies", "dfid", topic.getIntValue("dfid")).getIntValue("drid");
        assertEquals(1, server.store.where("praises", p -> p.getIntValue("type") == 2 && p.getIntValue("about") == drid).size());
        // shown again, as when scrolled back into view, the reply keeps its new count
        replies.getAdapter().notifyItemChanged(0);
        pass(100);
        assertEquals("1", ((TextView) replies.findViewHolderForAdapterPosition(0).itemView.findViewById(id("tv_zan"))).getText().toString());

        replies.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity replyThread = followNext();
        aSecondLater();
        click(replyThread, "et_text");
        EditText answer = dialogWith("et_text_te").findViewById(id("et_text_te"));
        answer.requestFocus();
        answer.setText("类型参数被擦成了Object");
        aSecondLater();
        dialogWith("tv_send").findViewById(id("tv_send")).performClick();
        waitFor("reply to the reply", () -> count(view(replyThread, "rv_recycle")) == 1);
        assertEquals(drid, server.store.where("replies", r -> r.getString("cont").contains("类型参数被擦成了Object")).get(0).getIntValue("parent"));

        click(thread, "tv_caozuo");
        waitFor("menu", () -> popup() != null && popup().isShowing());
        popup().getContentView().findViewById(id("ll_sc")).performClick();
        waitFor("deleted", thread::isFinishing);
        assertNull(server.store.find("topics", "dfid", topic.getIntValue("dfid")));
        waitFor("list without it", () -> count(fresh) == 5);
        for (TaolunModel t : topics(fresh)) {
            assertTrue(t.getDfid() != topic.getIntValue("dfid"));
        }
    }

    /** The player of course 1 on its notes tab: my notes and classmates' shared notes of the current lesson. */
    private VideoPlayActivity openNotes(int userId) {
        VideoPlayActivity player = openPlayer(userId);
        click(player, "tv_4");
        return player;
    }

    @Test
    public void aNoteIsWrittenEditedAndSharedAndAClassmateSeesIt() throws Exception {
        VideoPlayActivity player = openNotes(1);
        RecyclerView mine = view(player, "rv_biji_top_recycle");
        waitFor("my notes", () -> count(mine) == 1);
        Launcher.picture(player, "notes_tab");

        click(player, "ll_biji");
        Activity write = followNext();
        TextView save = view(write, "toolbar_subtitle");
        save.performClick();
        assertEquals("笔记和图片至少输入一项", lastToast());
        aSecondLater();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView images = view(write, "rv_recycle");
        tapItem(images, 0);
        pass(600);
        View gallery = popup().getContentView().findViewById(id("tv_xc"));
        gallery.performClick();
        Intent pick = Launcher.nextStarted();
        File picture = new File(write.getCacheDir(), "board.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        shadowOf(write).receiveResult(pick, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media))));
        waitFor("picture uploaded", () -> count(images) == 2);
        type(write, "et_text", "static方法属于类");
        click(write, "st_ix");
        Launcher.picture(write, "notes_write");
        aSecondLater();
        save.performClick();
        waitFor("note saved", write::isFinishing);
        JSONObject note = server.store.where("notes", n -> n.getString("note_cont").contains("static方法属于类")).get(0);
        assertTrue(note.getString("note_cont").contains("<img"));
        assertEquals(1, note.getIntValue("uid"));
        assertEquals(1, note.getIntValue("is_share"));

        click(player, "tv_4");
        waitFor("the new note listed", () -> count(mine) == 2);

        Launcher.launch();
        pass(2500);
        Activity main = followNext();
        click(main, "btn_setting");
        pass(1000);
        click(main, "wode_biji");
        Activity notes = followNext();
        RecyclerView courses = view(notes, "recycle");
        waitFor("my courses", () -> count(courses) == 4);
        int course1 = 0;
        while (((NoteListAdapter) courses.getAdapter()).getData().get(course1).getCid() != 1) {
            course1++;
        }
        tapItem(courses, course1);
        RecyclerView courseNotes = courses.findViewHolderForAdapterPosition(course1).itemView.findViewById(id("recycle"));
        waitFor("course notes", () -> count(courseNotes) == 3);
        Launcher.picture(notes, "my_notes");
        tapItem(courseNotes, 0);
        courseNotes.findViewHolderForAdapterPosition(0).itemView.findViewById(id("tv_bianji")).performClick();
        Activity edit = followNext();
        assertEquals("static方法属于类", ((EditText) view(edit, "et_text")).getText().toString());
        click(edit, "switch1");
        waitFor("no longer shared", () -> note.getIntValue("is_share") == 0);
        click(edit, "switch1");
        waitFor("shared again", () -> note.getIntValue("is_share") == 1);
        type(edit, "et_text", "static方法属于类，不能访问实例成员");
        aSecondLater();
        click(edit, "toolbar_subtitle");
        waitFor("edited", edit::isFinishing);
        assertTrue(note.getString("note_cont").contains("不能访问实例成员"));

        Launcher.endProcess();
        VideoPlayActivity classmate = openNotes(3);
        RecyclerView shared = view(classmate, "rv_biji_bottom_recycle");
        waitFor("shared notes", () -> count(shared) == 1);
        BJTopModel.RowsBean seen = ((BJBottomAdapter) shared.getAdapter()).getData().get(0);
        assertEquals(note.getIntValue("note_id"), seen.getNote_id());
        assertEquals("张三", seen.getTrue_name());
    }

    @Test
    public void aQuestionToTheTeacherIsFiledUnderTheLessonPicked() throws Exception {
        Activity questions = openArea("tv_jsjd", 1);
        click(questions, "tv_kc_name");
        RecyclerView lessons = popup().getContentView().findViewById(id("recycle"));
        assertEquals(6, count(lessons));  // 全部课件 and the tree's video, rich, pdf and exam tasks
        Launcher.picture(questions, "discuss_questions");
        tapItem(lessons, 1);
        waitFor("none on that lesson yet", () -> count(view(questions, "recycle")) == 0);
        Activity ask = followNextOf(questions, "tv_fabu");
        type(ask, "et_title", "JDK和JRE有什么区别");
        type(ask, "et_content", "视频里提到了两个名词");
        aSecondLater();
        click(ask, "btn_login");
        waitFor("asked", ask::isFinishing);
        JSONObject question = server.store.find("topics", "df_title", "JDK和JRE有什么区别");
        assertEquals(1, question.getIntValue("module"));
        assertEquals(11, question.getIntValue("distask"));
    }

    @Test
    public void aClassDiscussionOfTheTreeOpensItsThreadAndTakesAnAnswer() throws Exception {
        VideoPlayActivity player = openPlayer(1);
        RecyclerView tree = view(player, "rv_mulu_recycle");
        Launcher.pass(100);
        RecyclerView chapter1 = tree.findViewHolderForAdapterPosition(0).itemView.findViewById(id("rv_recycle"));
        tapItem(chapter1, 4);  // 1.5 讨论：Java能做什么
        Activity area = followNext();
        waitFor("the discussion found", area::isFinishing);
        Activity thread = followNext();
        assertEquals("Java能做什么", ((TextView) view(thread, "tv_title")).getText().toString());
        assertEquals("a teacher's topic", View.VISIBLE, view(thread, "tv_jscy").getVisibility());
        click(thread, "et_text");
        EditText answer = dialogWith("et_text_te").findViewById(id("et_text_te"));
        answer.requestFocus();
        answer.setText("安卓应用和很多网站的后台");
        Launcher.picture(thread, "discuss_answer");
        dialogWith("tv_send").findViewById(id("tv_send")).performClick();
        waitFor("answer", () -> count(view(thread, "rv_recycle")) == 1);
        assertTrue(server.calls.contains("/api/discuss/publishDiscussOnClass 1"));
        assertEquals(1, server.store.where("replies", r -> r.getIntValue("dfid") == 2 && r.getString("cont").contains("安卓应用")).size());
    }

    @Test
    public void aTopicIsReportedForAReasonAndOnlyItsAuthorMayDeleteIt() throws Exception {
        Activity general = openArea("tv_zhtl", 2);
        RecyclerView list = view(general, "recycle");
        int others = position(list, 3);
        tapItem(list, others);
        Activity thread = followNext();
        click(thread, "tv_caozuo");
        waitFor("menu", () -> popup() != null && popup().isShowing());
        View menu = popup().getContentView();
        assertEquals(View.GONE, menu.findViewById(id("ll_sc")).getVisibility());
        menu.findViewById(id("ll_jb")).performClick();
        View reasons = popup().getContentView();
        RecyclerView reasonList = reasons.findViewById(id("rv_recycle"));
        reasons.findViewById(id("tv_queding")).performClick();
        assertEquals("请选择举报内容", lastToast());
        click(thread, "tv_caozuo");
        waitFor("menu again", () -> popup().getContentView().findViewById(id("ll_jb")) != null && popup().isShowing());
        popup().getContentView().findViewById(id("ll_jb")).performClick();
        reasons = popup().getContentView();
        reasonList = reasons.findViewById(id("rv_recycle"));
        tapItem(reasonList, 2);
        Launcher.picture(thread, "discuss_report");
        reasons.findViewById(id("tv_queding")).performClick();
        waitFor("reported", () -> "举报成功".equals(lastToast()));
        JSONObject report = server.store.find("reports", "about", 3);
        assertEquals(3, report.getIntValue("reason"));
        assertEquals(1, report.getIntValue("uid"));
        click(thread, "tv_caozuo");
        waitFor("menu after the report", () -> popup().isShowing()
                && "取消举报".equals(((TextView) popup().getContentView().findViewById(id("tv_text"))).getText().toString()));
    }

    @Test
    public void theStudyPageListsMyTopicsMyRepliesAndTheRepliesToMe() throws Exception {
        // under the classmate's reply to my topic 4, one to my topic 5, then a second one to topic 4
        JSONObject other = (JSONObject) server.store.find("replies", "drid", 4).clone();
        other.put("dfid", 5);
        other.put("ctime", "2024-11-02 08:00:00");
        server.store.insert("replies", "drid", other);
        JSONObject second = (JSONObject) server.store.find("replies", "drid", 4).clone();
        second.put("ctime", "2024-11-01 08:00:00");
        int secondId = server.store.insert("replies", "drid", second).getIntValue("drid");
        loggedIn(1);
        Launcher.launch();
        pass(2500);
        Activity main = followNext();
        click(main, "btn_address_list");
        RecyclerView mine = view(main, "rv_wdxx_recycle");
        waitFor("my courses", () -> count(mine) > 0);
        int course1 = 0;
        while (((WodexxNewListAdapter) mine.getAdapter()).getData().get(course1).getCid() != 1) {
            course1++;
        }
        tapItem(mine, course1);
        Activity study = followNext();
        click(study, "tv_3");
        RecyclerView list = view(study, "rv_pinglun_recycle");
        waitFor("my topics", () -> list.getAdapter() instanceof ZhuTiAdapter && count(list) == 2);
        Launcher.picture(study, "study_topics");
        click(study, "tv_fbhf");
        waitFor("my replies", () -> count(list) == 2 && !(list.getAdapter() instanceof ZhuTiAdapter));
        click(study, "tv_fbpl");
        waitFor("replies to me", () -> list.getAdapter() instanceof com.brabenia.app.adapter.ZhuPlAdapter && count(list) == 3);
        ZhuTiModel answer = ((com.brabenia.app.adapter.ZhuPlAdapter) list.getAdapter()).getData().get(0);
        assertEquals("李四", answer.getUsername());
        assertEquals("分享我整理集合框架的方法", answer.getPtitle());

        Launcher.pass(100);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(id("sc")).performClick();
        popup().getContentView().findViewById(id("ll_sc")).performClick();
        waitFor("deleted", () -> count(list) == 2);
        assertNull(server.store.find("replies", "drid", 4));
        // the second reply to the same topic stays, listed and on the server
        assertEquals(secondId, ((com.brabenia.app.adapter.ZhuPlAdapter) list.getAdapter()).getData().get(1).getDrid());
        assertEquals(secondId, server.store.find("replies", "dfid", 4).getIntValue("drid"));
    }

    @Test
    public void aClassmatesSharedNoteReadsAsTextAndMyNoteIsDeletedFromTheTab() throws Exception {
        VideoPlayActivity player = openNotes(1);
        RecyclerView mine = view(player, "rv_biji_top_recycle");
        RecyclerView shared = view(player, "rv_biji_bottom_recycle");
        waitFor("notes", () -> count(mine) == 1 && count(shared) == 1);
        tapItem(shared, 0);
        Activity read = followNext();
        assertEquals("一次编写，到处运行：字节码由各平台的JVM执行。", ((TextView) view(read, "et_text")).getText().toString().trim());
        Launcher.picture(read, "notes_shared");

        Launcher.pass(100);
        mine.findViewHolderForAdapterPosition(0).itemView.findViewById(id("iv_delete")).performClick();
        dialogWith("tv_confirm").findViewById(id("tv_confirm")).performClick();
        waitFor("deleted", () -> count(mine) == 0);
        assertNull(server.store.find("notes", "note_id", 1));
    }

    @Test
    public void topicsAreFilteredByTeacherTakingPartAndMarkedOnesByTerm() throws Exception {
        Activity all = openDiscussions();
        Activity general = followNextOf(all, "tv_zhtl");
        RecyclerView list = view(general, "recycle");
        waitFor("general topics", () -> count(list) == 2);
        click(general, "ll_jscy");
        tapItem(popup().getContentView().findViewById(id("recycle")), 1);  // 教师参与
        waitFor("answered by a teacher", () -> count(list) == 1);
        assertEquals(3, topics(list).get(0).getDfid());

        Activity marked = followNextOf(all, "tv_jht");
        RecyclerView markedList = view(marked, "recycle");
        TextView term = view(marked, "tv_kc_xueqi");
        waitFor("this term's marked topics", () -> count(markedList) == 1 && "第3学期".equals(term.getText().toString()));
        assertEquals(3, topics(markedList).get(0).getDfid());
        term.performClick();
        tapItem(popup().getContentView().findViewById(id("recycle")), 0);  // 第1学期
        waitFor("the first term's", () -> count(markedList) == 1 && topics(markedList).get(0).getDfid() == 6);
        Launcher.picture(marked, "discuss_marked");
    }
}
