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

/** Course discussions (J27) and lesson notes (J28). */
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

    private Activity openDiscussions(int cid) {
        loggedIn(1);
        return Launcher.start(new Intent(RuntimeEnvironment.getApplication(), AllDiscussActivity.class).putExtra("cid", cid));
    }

    @Test
    public void aTopicIsPostedRepliedToLikedAndDeleted() throws Exception {
        Activity all = openDiscussions(1);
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
        loggedIn(userId);
        VideoPlayActivity player = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra("cid", 1));
        RecyclerView tree = view(player, "rv_mulu_recycle");
        waitFor("tree", () -> count(tree) > 0);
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
        aSecondLater();
        save.performClick();
        waitFor("note saved", write::isFinishing);
        JSONObject note = server.store.where("notes", n -> n.getString("note_cont").contains("static方法属于类")).get(0);
        assertTrue(note.getString("note_cont").contains("<img"));
        assertEquals(1, note.getIntValue("uid"));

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
        waitFor("shared", () -> note.getIntValue("is_share") == 1);
        type(edit, "et_text", "static方法属于类，不能访问实例成员");
        aSecondLater();
        click(edit, "toolbar_subtitle");
        waitFor("edited", edit::isFinishing);
        assertTrue(note.getString("note_cont").contains("不能访问实例成员"));
    }
}
