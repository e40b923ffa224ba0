package com.brabenia.app;

import static com.brabenia.server.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.brabenia.app.activity.KechengInfoActivity;
import com.brabenia.app.activity.VideoPlayActivity;
import com.brabenia.app.activity.XuexiInfoActivity;
import com.brabenia.server.Launcher;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** A course's page, enrolling, the study page, the lesson player and its lessons, handouts, sharing and downloads. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        JSONObject newest = server.store.where("browses", b -> b.getIntValue("uid") == 1).stream()
                .max((a, b) -> a.getString("time").compareTo(b.getString("time"))).get();
        waitFor("browse record", () -> server.store.where("browses", b -> b.getIntValue("cid") == 1).get(0).getString("time").startsWith("20"));
        assertEquals(1, newest.getIntValue("cid"));
    }

    @Test
    public void theFavouriteButtonTogglesTheCourseInMyFavourites() {
        loggedIn(1);
        KechengInfoActivity page = Launcher.start(intent(KechengInfoActivity.class, 1));
        TextView fav = view(page, "tv_sc");
        waitFor("course", () -> fav.getText().toString().contains("收藏"));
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
        waitFor("course", () -> "加入课程".equals(action.getText().toString()));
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

    @Test
    public void playerLoadsTheTree() throws Exception {
        loggedIn(1);
        VideoPlayActivity player = Launcher.start(intent(VideoPlayActivity.class, 1));
        RecyclerView tree = view(player, "rv_mulu_recycle");
        waitFor("tree", () -> count(tree) > 0);
        assertEquals(2, count(tree));
        Launcher.picture(player, "player");
    }
}
