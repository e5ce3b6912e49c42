package org.valvadex.ybes.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.valvadex.ybes.R;
import org.valvadex.ybes.ui.choose.BaseDataActivity;

/** Picks a base-data entry the way a user does: tap the form's field, then the entry in BaseDataActivity. */
final class BaseDataPick {
	static void pick(Activity form, int fieldId, String name) {
		form.findViewById(fieldId).performClick();
		Intent request = shadowOf(form).getNextStartedActivity();
		BaseDataActivity picker = Robolectric.buildActivity(BaseDataActivity.class, request).setup().get();
		ListView list = picker.findViewById(R.id.choose_basedata_listview);
		shadowOf(list).populateItems();
		shadowOf(list).clickFirstItemContainingText(name);
		shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}
}
