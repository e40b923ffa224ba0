package com.brabenia.app;

import static com.brabenia.server.Launcher.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.brabenia.app.activity.KechengInfoActivity;
import com.brabenia.app.activity.VideoPlayActivity;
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
    public void playerLoadsTheTree() throws Exception {
        loggedIn(1);
        VideoPlayActivity player = Launcher.start(intent(VideoPlayActivity.class, 1));
        RecyclerView tree = view(player, "rv_mulu_recycle");
        waitFor("tree", () -> count(tree) > 0);
        assertEquals(2, count(tree));
        Launcher.picture(player, "player");
    }
}
