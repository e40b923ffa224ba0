package com.brabenia.app;

import static com.brabenia.server.Launcher.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabenia.app.activity.KechengInfoActivity;
import com.brabenia.app.activity.VideoPlayActivity;
import com.brabenia.server.Launcher;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A course's page, enrolling, the study page, the lesson player and its lessons, handouts, sharing and downloads. */
public class CourseTest extends AppTestCase {

    private static Intent intent(Class<?> cls, int cid) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("cid", cid);
    }

    @Test
    public void coursePageShowsTheCourse() throws Exception {
        loggedIn(1);
        KechengInfoActivity page = Launcher.start(intent(KechengInfoActivity.class, 1));
        TextView title = view(page, "tv_title");
        waitFor("course", () -> "Java程序设计".equals(title.getText().toString()));
        assertEquals("继续学习", ((TextView) view(page, "tv_jrkc")).getText().toString());
        Launcher.picture(page, "course_page");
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
