/*
 * Walks the resume screens as a logged-in user would: it creates and deletes a resume profile,
 * then works in each section reached from ResumeNavActivity. After saving, it builds the screen
 * again from the same Intent to see the values load back. Each step clicks a view and then idles
 * the main looper so posted work runs, and because requests answer later, checks wait on a toast,
 * a dialog or the list's rows. Editors opened from a list are started for a result: startNext
 * keeps that request in mRequest, and saveBack hands the editor's result to the list by hand,
 * since no activity stack does it. One test points the proxy URL at an unreachable address to
 * check that a screen whose load failed does not save.
 */
package org.valvadex.ybes.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.internal.view.menu.ContextMenuBuilder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.valvadex.ybes.R;
import org.valvadex.ybes.ServerTest;
import org.valvadex.ybes.data.model.Per_ResumeProfileInfo;
import org.valvadex.ybes.data.proxy.http.Per_ResumeProfileProxy;
import org.valvadex.ybes.stub.StubServer;
import org.valvadex.ybes.ui.MyActivity;
import org.valvadex.ybes.ui.my.resume.BasicDocumentActivity;
import org.valvadex.ybes.ui.my.resume.EducationActivity;
import org.valvadex.ybes.ui.my.resume.TrainActivity;
import org.valvadex.ybes.ui.my.resume.WorkedActivity;
import org.valvadex.ybes.ui.setting.LoginActivity;

public class ResumeTest extends ServerTest {

	// --- steps a user takes on the screens ---

	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Idling runs whatever the click posted, such as showing a dialog or starting the next
		// screen, before the caller looks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks a date row and sets the date in its dialog. */
	private static void pickDate(Activity activity, int container, int year, int month, int day) {
		click(activity, container);
		// The latest dialog is taken to be the date row's DatePickerDialog, so nothing else may
		// open a dialog between the click and this cast.
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// The month is zero-based, as in Android's DatePicker: 1990, 4, 1 sets 1 May 1990, which
		// the screen shows as 1990-05-01.
		dialog.updateDate(year, month, day);
		// The positive button fires the dialog's OnDateSetListener with the date set above.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Touches a view and lifts the finger, as a user's tap does. */
	private static void tap(View view) {
		long now = SystemClock.uptimeMillis();
		// A down and an up at the same moment and point make a tap. Unlike performClick, this goes
		// through the view's own touch handling.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits until the screen's progress dialog has gone (its request answered). */
	private static void waitLoaded() {
		// The condition holds when no dialog has been shown at all, or when the latest one has
		// been dismissed.
		waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
	}

	/** The list's request that opened the editor in use. */
	private ShadowActivity.IntentForResult mRequest;

	/**
	 * Builds the activity that `from` last started, from that Intent. With forResult, the request
	 * is also kept in mRequest for saveBack. The class is read by name from the Intent's
	 * component, so the unchecked cast holds only when the caller's T matches what was started;
	 * otherwise a ClassCastException comes at the caller's assignment.
	 */
	@SuppressWarnings("unchecked")
	private <T extends Activity> T startNext(Activity from, boolean forResult) throws Exception {
		Intent intent;
		if (forResult) {
			mRequest = shadowOf(from).getNextStartedActivityForResult();
			// A plain startActivity records request code -1, so a code of 0 or more shows that the
			// editor was opened with startActivityForResult.
			assertTrue("the editor is started for a result", mRequest.requestCode >= 0);
			intent = mRequest.intent;
		} else
			intent = shadowOf(from).getNextStartedActivity();
		Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** A resume created on its screen, then a section opened from ResumeNavActivity. */
	private <T extends Activity> T openSection(int navRow) throws Exception {
		loginSeedUser();
		ResumeProfileDetailActivity detail = Robolectric.buildActivity(ResumeProfileDetailActivity.class).setup().get();
		// The resume needs a name; an empty one is refused with a toast, as
		// resumeProfileCreatedListedDeleted checks.
		type(detail, R.id.my_resume_profile_detail_profilename, "我的简历");
		click(detail, R.id.my_resume_profile_detail_action);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// The save answers with an AlertDialog, and its positive button is what starts the resume
		// list taken next.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ResumeProfileListActivity list = startNext(detail, false);
		ListView listView = (ListView) list.findViewById(R.id.my_resume_profile_list_listview);
		// The list fills after its request, so the test waits for the single row of the resume
		// just made.
		waitFor(() -> rows(listView).size() == 1);
		View row = listView.getChildAt(0);
		// The row click opens ResumeNavActivity for that resume. The nav row then opens the
		// section's screen, whose type the caller picks through T.
		listView.performItemClick(row, 0, 0);
		ResumeNavActivity nav = startNext(list, false);
		click(nav, navRow);
		return startNext(nav, false);
	}

	/** The first label of each row, once the list's first load is done (its footer gone). */
	private static List<String> rows(ListView listView) {
		// The idle runs any update a finished request has posted before the row views are built
		// from the adapter.
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(listView).populateItems();
		List<String> labels = new ArrayList<String>();
		for (int i = 0; i < listView.getChildCount(); i++) {
			// Every resume list here is read through this one label id. Rows without it, such as a
			// loading footer, are skipped, so an empty list gives an empty result.
			TextView label = (TextView) listView.getChildAt(i).findViewById(R.id.my_resume_profile_list_label1);
			if (label != null)
				labels.add(label.getText().toString());
		}
		return labels;
	}

	/** Long-presses a row and picks an item of the context menu the list builds for it. */
	private static void contextMenu(Activity activity, ListView listView, int row, int itemId) {
		View view = listView.getChildAt(row);
		// The long-press listener marks the row. The list then builds its context menu into a
		// ContextMenuBuilder made here, as Android does before showing it, and the chosen item
		// goes to the activity.
		listView.getOnItemLongClickListener().onItemLongClick(listView, view, row, row);
		ContextMenuBuilder menu = new ContextMenuBuilder(activity);
		listView.createContextMenu(menu);
		activity.onContextItemSelected(menu.findItem(itemId));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Saves the editor and hands its result back to the list that started it. */
	private void saveBack(Activity list, Activity editor) {
		click(editor, R.id.widget_activity_header_back_save_save);
		// The editor finishes only once its save request answers, and its result code and Intent
		// are set by then.
		waitFor(() -> editor.isFinishing());
		// Robolectric does not deliver results by itself, so the list's result handler is fed the
		// request kept by startNext together with the editor's result. The request Intent is what
		// lets it find the request code.
		shadowOf(list).receiveResult(mRequest.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
	}

	// --- the jobs ---

	@Test
	public void myCentreSendsGuestToLogin() {
		MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
		// No login has happened, so the resume manager row sends the guest to LoginActivity.
		click(my, R.id.main_my_container_resumemanager);
		assertEquals(LoginActivity.class.getName(), shadowOf(my).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void resumeProfileCreatedListedDeleted() throws Exception {
		loginSeedUser();
		MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
		click(my, R.id.main_my_container_resumeadd);
		ResumeProfileDetailActivity detail = startNext(my, false);
		click(detail, R.id.my_resume_profile_detail_action);
		// An empty name is refused before any request, so the toast is already there after the
		// click.
		assertEquals("请输入新建简历名称。", ShadowToast.getTextOfLatestToast());
		// The name is typed with surrounding spaces, and it is listed trimmed below.
		type(detail, R.id.my_resume_profile_detail_profilename, " 软件工程师简历 ");
		click(detail, R.id.my_resume_profile_detail_action);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		ResumeProfileListActivity list = startNext(detail, false);
		ListView listView = (ListView) list.findViewById(R.id.my_resume_profile_list_listview);
		waitFor(() -> rows(listView).size() == 1);
		assertEquals("软件工程师简历", rows(listView).get(0));

		// The profile list's context menu uses the favourite list's delete id.
		contextMenu(list, listView, 0, R.id.my_jobfavorite_menu_delete);
		waitFor(() -> "完成删除".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, rows(listView).size());
	}

	@Test
	public void basicDocumentReloadsSavedValues() throws Exception {
		Activity document = openSection(R.id.my_resume_nav_basicdocument);
		// The test waits for the section's load to finish, so the values typed next are not
		// replaced by the loaded ones.
		waitLoaded();
		type(document, R.id.my_resume_basic_document_name, "张三");
		type(document, R.id.my_resume_basic_document_idno, "42900419900501123X");
		pickBase(document, R.id.my_resume_basic_document_container_item_sex, "1", "男");
		pickBase(document, R.id.my_resume_basic_document_container_item_sarary, "04", "3000-5000元");
		pickDate(document, R.id.my_resume_basic_document_container_item_brithday, 1990, 4, 1);
		type(document, R.id.my_resume_basic_document_mobiletel, "13800000000");
		click(document, R.id.widget_activity_header_back_save_save);
		waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

		// A fresh instance built from the same Intent has none of the typed state, so its fields
		// can only show what was saved and loaded again.
		Activity again = Robolectric.buildActivity(document.getClass(), document.getIntent()).setup().get();
		waitFor(() -> text(again, R.id.my_resume_basic_document_name).equals("张三"));
		assertEquals("42900419900501123X", text(again, R.id.my_resume_basic_document_idno));
		assertEquals("男", text(again, R.id.my_resume_basic_document_sex));
		assertEquals("3000-5000元", text(again, R.id.my_resume_basic_document_salary));
		assertEquals("1990-05-01", text(again, R.id.my_resume_basic_document_brithday));
		assertEquals("13800000000", text(again, R.id.my_resume_basic_document_mobiletel));
	}

	@Test
	public void basicDocumentThatDidNotLoadIsNotSaved() throws Exception {
		loginSeedUser();
		Per_ResumeProfileInfo resume = new Per_ResumeProfileInfo();
		resume.setName("我的简历");
		// The resume is created through the proxy before the URL changes, so only the screen's own
		// load fails.
		resume = new Per_ResumeProfileProxy().insert(resume).getResult();
		System.setProperty("ybes.proxy.url", "http://127.0.0.1:1/");
		Activity document = Robolectric.buildActivity(BasicDocumentActivity.class, new Intent().putExtra("data", resume)).setup().get();
		waitFor(() -> "与服务器断开连接，稍后重试".equals(ShadowToast.getTextOfLatestToast()));
		type(document, R.id.my_resume_basic_document_idno, "42900419900501123X");
		// The tap goes through the save button's touch handling, as a user's press would.
		tap(document.findViewById(R.id.widget_activity_header_back_save_save));
		// No newer toast replaces the one from the failed load, so the save did not lead to a
		// request and its answer.
		assertEquals("与服务器断开连接，稍后重试", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void educationAddedEditedDeleted() throws Exception {
		Activity list = openSection(R.id.my_resume_nav_education);
		ListView listView = (ListView) list.findViewById(R.id.my_resume_education_list_listview);
		waitListLoaded(listView);

		// In the list screens, the header's save button adds an entry by opening the editor for a
		// result.
		click(list, R.id.widget_activity_header_back_save_save);
		EducationActivity editor = startNext(list, true);
		type(editor, R.id.my_resume_education_school, "武汉大学");
		pickBase(editor, R.id.my_resume_education_container_item_education, "21", "本科");
		pickBase(editor, R.id.my_resume_education_container_item_professional, "080901", "计算机科学与技术");
		pickDate(editor, R.id.my_resume_education_container_item_begindate, 2008, 8, 1);
		// Month 5 is June, so 2012, 5, 30 comes back as 2012-06-30 when the entry is reloaded.
		pickDate(editor, R.id.my_resume_education_container_item_enddate, 2012, 5, 30);
		saveBack(list, editor);
		// rows returns a List, and its toString gives the labels in brackets.
		assertEquals("[武汉大学]", rows(listView).toString());

		// A tap opens the entry, loaded from the server, for editing.
		listView.performItemClick(listView.getChildAt(0), 0, 0);
		// The edit is started for a result as well, so mRequest now holds this request for the
		// next saveBack.
		EducationActivity edit = startNext(list, true);
		waitFor(() -> text(edit, R.id.my_resume_education_school).equals("武汉大学"));
		assertEquals("本科", text(edit, R.id.my_resume_education_education));
		assertEquals("2012-06-30", text(edit, R.id.my_resume_education_enddate));
		type(edit, R.id.my_resume_education_school, "华中科技大学");
		saveBack(list, edit);
		assertEquals("[华中科技大学]", rows(listView).toString());

		contextMenu(list, listView, 0, R.id.my_resume_education_list_menu_delete);
		waitFor(() -> rows(listView).isEmpty());
		// Building the list again from its Intent loads it anew, which shows the delete reached
		// the server and not only the adapter.
		Activity reopened = Robolectric.buildActivity(list.getClass(), list.getIntent()).setup().get();
		ListView reopenedList = (ListView) reopened.findViewById(R.id.my_resume_education_list_listview);
		waitListLoaded(reopenedList);
		assertTrue(rows(reopenedList).isEmpty());
	}

	@Test
	public void trainAddedEditedDeleted() throws Exception {
		Activity list = openSection(R.id.my_resume_nav_train);
		ListView listView = (ListView) list.findViewById(R.id.my_resume_train_list_listview);
		waitListLoaded(listView);

		click(list, R.id.widget_activity_header_back_save_save);
		TrainActivity editor = startNext(list, true);
		type(editor, R.id.my_resume_train_course, "Java 开发");
		type(editor, R.id.my_resume_train_organ, "职业培训中心");
		type(editor, R.id.my_resume_train_certificate, "结业证书");
		// 2013, 2, 1 is 1 March, which is why the reloaded begin date reads 2013-03-01.
		pickDate(editor, R.id.my_resume_train_container_item_begindate, 2013, 2, 1);
		pickDate(editor, R.id.my_resume_train_container_item_enddate, 2013, 5, 30);
		saveBack(list, editor);
		assertEquals("[Java 开发]", rows(listView).toString());

		// "modify" in the context menu opens the entry for editing.
		contextMenu(list, listView, 0, R.id.my_resume_education_train_menu_modify);
		TrainActivity edit = startNext(list, true);
		waitFor(() -> text(edit, R.id.my_resume_train_organ).equals("职业培训中心"));
		assertEquals("2013-03-01", text(edit, R.id.my_resume_train_begindate));
		type(edit, R.id.my_resume_train_course, "Android 开发");
		saveBack(list, edit);
		assertEquals("[Android 开发]", rows(listView).toString());

		contextMenu(list, listView, 0, R.id.my_resume_education_train_menu_delete);
		waitFor(() -> rows(listView).isEmpty());
		Activity reopened = Robolectric.buildActivity(list.getClass(), list.getIntent()).setup().get();
		ListView reopenedList = (ListView) reopened.findViewById(R.id.my_resume_train_list_listview);
		waitListLoaded(reopenedList);
		assertTrue(rows(reopenedList).isEmpty());
	}

	@Test
	public void workedAddedEditedDeleted() throws Exception {
		Activity list = openSection(R.id.my_resume_nav_worked);
		ListView listView = (ListView) list.findViewById(R.id.my_resume_worked_list_listview);
		waitListLoaded(listView);

		click(list, R.id.widget_activity_header_back_save_save);
		WorkedActivity editor = startNext(list, true);
		type(editor, R.id.my_resume_worked_companyname, "仙桃纺织厂");
		type(editor, R.id.my_resume_worked_postname, "技术员");
		pickBase(editor, R.id.my_resume_worked_container_item_jobpost, "0402", "技术工人");
		pickBase(editor, R.id.my_resume_worked_container_item_industry, "02", "制造业");
		pickDate(editor, R.id.my_resume_worked_container_item_begindate, 2012, 6, 1);
		// Month 11 is December, so the end date is 31 December 2015.
		pickDate(editor, R.id.my_resume_worked_container_item_enddate, 2015, 11, 31);
		saveBack(list, editor);
		assertEquals("[仙桃纺织厂]", rows(listView).toString());

		// "modify" in the context menu: the edited entry comes back to its row.
		contextMenu(list, listView, 0, R.id.my_resume_worked_list_menu_modify);
		WorkedActivity edit = startNext(list, true);
		waitFor(() -> text(edit, R.id.my_resume_worked_postname).equals("技术员"));
		assertEquals("制造业", text(edit, R.id.my_resume_worked_industry));
		type(edit, R.id.my_resume_worked_companyname, "武汉钢铁厂");
		saveBack(list, edit);
		assertEquals("[武汉钢铁厂]", rows(listView).toString());

		contextMenu(list, listView, 0, R.id.my_resume_worked_list_menu_delete);
		waitFor(() -> rows(listView).isEmpty());
		Activity reopened;
		ListView reopenedList;
		synchronized (StubServer.class) { // while the list loads, its loading row takes no press
			reopened = Robolectric.buildActivity(list.getClass(), list.getIntent()).setup().get();
			reopenedList = (ListView) reopened.findViewById(R.id.my_resume_worked_list_listview);
			// The press goes in before waitListLoaded, while the loading row is still showing, and
			// the list must still load empty afterwards.
			pressDown(reopened, reopenedList);
		}
		waitListLoaded(reopenedList);
		assertTrue(rows(reopenedList).isEmpty());
	}

	@Test
	public void otherLangReloadsSavedValues() throws Exception {
		Activity lang = openSection(R.id.my_resume_nav_otherlang);
		// As in the basic document, the values are picked only after the section's load has
		// finished.
		waitLoaded();
		pickBase(lang, R.id.my_resume_otherlang_container_item_englishlevel, "02", "英语六级");
		type(lang, R.id.my_resume_otherlang_japaneseevel, "N2");
		type(lang, R.id.my_resume_otherlang_toefl, "100");
		type(lang, R.id.my_resume_otherlang_skill, "C1 驾照");
		click(lang, R.id.widget_activity_header_back_save_save);
		waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

		Activity again = Robolectric.buildActivity(lang.getClass(), lang.getIntent()).setup().get();
		waitFor(() -> text(again, R.id.my_resume_otherlang_englishlevel).equals("英语六级"));
		assertEquals("N2", text(again, R.id.my_resume_otherlang_japaneseevel));
		assertEquals("100", text(again, R.id.my_resume_otherlang_toefl));
		assertEquals("C1 驾照", text(again, R.id.my_resume_otherlang_skill));
	}
}
