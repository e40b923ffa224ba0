// The start command (README), written for this project: boots the app with the server stand-in
// running and the app pointed at it, goes through the first start as a user does (agreement, login
// with a seeded account, the four tabs) and saves a picture of each screen under target/screens.
// Run with: mvn -B test -Dtest=AppStart
package com.brabenia.server;

import static com.brabenia.server.Launcher.followNext;
import static com.brabenia.server.Launcher.latestDialog;
import static com.brabenia.server.Launcher.pass;
import static com.brabenia.server.Launcher.picture;
import static com.brabenia.server.Launcher.waitFor;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer().pointAppHere();
        Launcher.installProviders();
        try {
            Activity welcome = Launcher.launch();
            picture(welcome, "01_welcome");
            pass(2600);
            picture(welcome, "02_agreement");
            latestDialog().findViewById(id("tv_sure")).performClick();
            Activity login = followNext();
            picture(login, "03_login");
            ((EditText) login.findViewById(id("et_phone"))).setText("zhangsan");
            ((EditText) login.findViewById(id("et_password"))).setText("abc123");
            login.findViewById(id("btn_login")).performClick();
            waitFor("login", () -> login.isFinishing());
            Activity main = followNext();
            pass(1000);
            picture(main, "04_home");
            String[] tabs = {"btn_conversation", "btn_address_list", "btn_setting"};
            for (int i = 0; i < tabs.length; i++) {
                main.findViewById(id(tabs[i])).performClick();
                pass(1000);
                picture(main, "0" + (5 + i) + "_" + tabs[i]);
            }
            System.out.println("screens saved under target/screens, server was " + server.base);
        } finally {
            server.stop();
        }
    }

    private static int id(String name) {
        android.content.Context c = org.robolectric.RuntimeEnvironment.getApplication();
        return c.getResources().getIdentifier(name, "id", c.getPackageName());
    }
}
