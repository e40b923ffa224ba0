package com.brabenia.app;

import static com.brabenia.server.Launcher.followNext;
import static com.brabenia.server.Launcher.pass;
import static com.brabenia.server.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.brabenia.app.activity.SuiTangLianXActivity;
import com.brabenia.app.activity.ZuoTiActivity;
import com.brabenia.server.Launcher;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Practice, homework and exams: the task lists, the answering screen, shared homework, peer review and the face checks. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
public class ExamTest extends AppTestCase {

    /** The player's task tab opens a task list with the course and the row's title. */
    private Activity openTasks(Class<? extends Activity> screen, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("cid", 1).putExtra("outexpire", 0).putExtra("title", title);
        return Launcher.start(intent);
    }

    /** A row of a list once it is laid out. */
    private static View row(RecyclerView list, int position) {
        pass(100);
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

    /** Opens the answer card and hands the paper in, confirming in the dialog. */
    private static void handIn(ZuoTiActivity paper) {
        click(paper, "tv_tika");
        PopupWindow card = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        card.getContentView().findViewById(id("tv_jj")).performClick();
        pause();
        dialogWith("tv_confirm").findViewById(id("tv_confirm")).performClick();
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

    @Test
    public void aPracticeIsAnsweredAndItsScoreShowsInItsRecords() throws Exception {
        loggedIn(1);
        Activity tasks = openTasks(SuiTangLianXActivity.class, "练习");
        RecyclerView list = view(tasks, "recycle");
        waitFor("practice list", () -> count(list) == 2);
        View practice = row(list, 0);
        practice.findViewById(id("tv_sq")).performClick();
        TextView start = practice.findViewById(id("tv_btn"));
        waitFor("records", () -> "开始做题".equals(start.getText().toString()));
        shot(tasks, "j23_list");
        pause();
        start.performClick();
        waitFor("paper opened", () -> nextStartedIs(ZuoTiActivity.class));
        ZuoTiActivity paper = followNext();
        RecyclerView pages = view(paper, "recycle");
        waitFor("paper", () -> count(pages) == 3);
        assertEquals("1/3 单选题", ((TextView) view(paper, "tv_tx")).getText().toString());

        choose(paper, 0, "dx_view", 1);                 // B: right
        shot(paper, "j23_paper");
        click(paper, "tv_xyt");
        assertEquals("2/3 多选题", ((TextView) view(paper, "tv_tx")).getText().toString());
        choose(paper, 1, "duox_view", 0);
        choose(paper, 1, "duox_view", 1);               // A,B: the key is A,C
        click(paper, "tv_tika");
        shot(paper, "j23_card");
        Launcher.save(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "j23_card_pop");
        handIn(paper);
        waitFor("handed in", paper::isFinishing);

        JSONObject sheet = sheets(1, 2).get(0);
        assertEquals("2.00", sheet.getString("score"));
        assertEquals(2, sheet.getIntValue("status"));
        // the list reloads; unfolded again, the record shows the score
        waitFor("list reloaded", () -> "展开".equals(((TextView) row(list, 0).findViewById(id("tv_sq"))).getText().toString()));
        row(list, 0).findViewById(id("tv_sq")).performClick();
        RecyclerView records = row(list, 0).findViewById(id("rv_recycle"));
        waitFor("record", () -> count(records) == 1);
        assertEquals("2.00分", ((TextView) row(records, 0).findViewById(id("tv_fs"))).getText().toString());
        shot(tasks, "j23_list_after");
    }
}
