package org.valvadex.ybes.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.valvadex.ybes.R;
import org.valvadex.ybes.app.net.HttpFormat;
import org.valvadex.ybes.app.net.HttpMessage;
import org.valvadex.ybes.ui.setting.LoginActivity;

/**
 * 窗口基类: header, rows, dialogs and messages shared by the screens.
 */
public class QztActivity extends Activity {
	/**
	 * True from a startActivityForResult until the next onResume, so that onStart does not reload
	 * a screen that comes back from a picker or an editor.
	 */
	protected boolean isResetStart = false;

	private View mSelectedView;
	private ProgressDialog mProgressDialog;

	@Override
	public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
		// startActivity comes through here too, with a negative request code.
		if (requestCode >= 0)
			isResetStart = true;
		super.startActivityForResult(intent, requestCode, options);
	}

	@Override
	protected void onResume() {
		super.onResume();
		isResetStart = false;
	}

	public void setHeaderTitle(String title) {
		int[] ids = { R.id.widget_activity_header_title, R.id.widget_activity_header_back_title,
				R.id.widget_activity_header_back_save_title };
		for (int id : ids) {
			View view = findViewById(id);
			if (view != null)
				((TextView) view).setText(title);
		}
	}

	public void setBackButtonDefaultListener() {
		View.OnClickListener back = new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		};
		setViewOnClickListener(R.id.widget_activity_header_back_back, back);
		setViewOnClickListener(R.id.widget_activity_header_back_save_back, back);
	}

	public void setSaveButtonOnClickListener(View.OnClickListener listener) {
		setViewOnClickListener(R.id.widget_activity_header_back_save_save, listener);
	}

	public void setLinearLayoutOnClickListener(int id, View.OnClickListener listener) {
		View view = findViewById(id);
		if (view != null) {
			view.setClickable(true);
			view.setOnClickListener(listener);
		}
	}

	/**
	 * 设置箭头图标: each row of the container gets the navigation arrow at its end.
	 */
	public void setLinearLayoutArrows(int id) {
		ViewGroup container = (ViewGroup) findViewById(id);
		if (container == null)
			return;
		for (int i = 0; i < container.getChildCount(); i++) {
			View row = container.getChildAt(i);
			if (row instanceof LinearLayout) {
				ImageView arrow = new ImageView(this);
				arrow.setImageResource(R.drawable.navigation_next_item);
				((LinearLayout) row).addView(arrow);
			}
		}
	}

	public void setViewText(int id, String text) {
		((TextView) findViewById(id)).setText(text);
	}

	public String getViewText(int id) {
		return ((TextView) findViewById(id)).getText().toString();
	}

	public void setViewOnClickListener(int id, View.OnClickListener listener) {
		View view = findViewById(id);
		if (view != null)
			view.setOnClickListener(listener);
	}

	public Object getTagByRecId(int id) {
		return findViewById(id).getTag();
	}

	public View getSelectedView() {
		return mSelectedView;
	}

	public void setSelectedView(View view) {
		mSelectedView = view;
	}

	/**
	 * 列表加载中: the footer a list shows while its rows load.
	 */
	public View getLoadingView() {
		return View.inflate(this, R.layout.widget_activity_listview_loading, null);
	}

	public void showProgressDialog(String message, boolean cancelable) {
		dinsmissProgressDialog();
		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setMessage(message);
		mProgressDialog.setCancelable(cancelable);
		mProgressDialog.show();
	}

	public void dinsmissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing())
			mProgressDialog.dismiss();
		mProgressDialog = null;
	}

	public void showMessage(String message, int duration) {
		Toast.makeText(this, message, duration).show();
	}

	public void showHttpFormatMessage(HttpFormat<?> format) {
		showMessage(format.getMessage().getMessage(), Toast.LENGTH_SHORT);
	}

	/**
	 * A request that failed with an exception becomes an unsuccessful format, so that the
	 * handlers see one kind of answer.
	 */
	public <T> HttpFormat<T> buildErrotHttpFormat(Exception e) {
		return new HttpFormat<T>(false, new HttpMessage("与服务器断开连接，稍后重试"));
	}

	public void sendHttpMessage(Handler handler, Object obj) {
		Message msg = handler.obtainMessage();
		msg.obj = obj;
		handler.sendMessage(msg);
	}

	public boolean isLogin() {
		return Global.isUserLogin();
	}

	public void startActvityToLogin(boolean isFinish) {
		startActivity(new Intent(this, LoginActivity.class));
		if (isFinish)
			finish();
	}

	public boolean isNullOrEmpty(String text) {
		return text == null || text.trim().length() == 0;
	}

	/**
	 * Length of the text; with isDoubleByte a character outside ASCII counts as two.
	 */
	public int getTextLength(String text, boolean isDoubleByte) {
		int length = 0;
		for (int i = 0; i < text.length(); i++) {
			length += (isDoubleByte && text.charAt(i) > 127) ? 2 : 1;
		}
		return length;
	}
}
