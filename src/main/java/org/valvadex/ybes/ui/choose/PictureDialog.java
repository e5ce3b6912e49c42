/*
 * AlertDialog whose show() sets a title, inflates choose_picture_dialog as its content and makes
 * the camera view clickable and focusable; no click handler is attached here.
 */
package org.valvadex.ybes.ui.choose;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import org.valvadex.ybes.R;

public class PictureDialog extends AlertDialog{

	/**
	 * Protected constructors limit creation to this package and subclasses.
	 */
	protected PictureDialog(Context context) {
		super(context);
	}

	protected PictureDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	protected PictureDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	public void show() {
		setTitle("上传照片");
		View view = View.inflate(getContext(), R.layout.choose_picture_dialog, null);
		// Set before super.show() so the view is in place when the dialog builds its content; each
		// call inflates a fresh view.
		setView(view);
		View viewCamera = view.findViewById(R.id.choose_picture_dialog_camera);
		viewCamera.setClickable(true);
		viewCamera.setFocusable(true);
		super.show();
	}
	
}
