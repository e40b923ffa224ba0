/*
 * Shows the activity_my_dialog layout in a window that is 70% of the screen wide and closes when
 * the user touches outside it.
 */
package com.brabenia.app.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.brabenia.app.R;

public class MyDialogActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_dialog);
		setActivityDialogSize();
		setFinishOnTouchOutside(true);//点击空白处退出

	}
	private void setActivityDialogSize() {
		Display display=getWindowManager().getDefaultDisplay();
		DisplayMetrics dm=new DisplayMetrics();
		display.getMetrics(dm);
		WindowManager.LayoutParams params=getWindow().getAttributes();

		// Only the width changes, and the height keeps the window's existing value. On a display
		// 1000 pixels wide, 1000 * 0.7 gives 700, and the cast drops any fraction.
		params.width= (int) (dm.widthPixels * 0.7);//宽填充屏幕的0.7
		getWindow().setAttributes(params);
	}
}
