/*
 * Covers sending an application from a job's detail and the list of sent applications. Most tests
 * log in with loginSeedUser and create data through the proxies first, then build screens from the
 * Intents earlier screens started. Holding the StubServer.class lock keeps the server from
 * answering, so a test can act on a screen while its request is still waiting. applyingNeedsALogin
 * skips the login, and the same detail tap then starts the login screen.
 */
package org.valvadex.ybes.ui.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.valvadex.ybes.R;
import org.valvadex.ybes.ServerTest;
import org.valvadex.ybes.app.Global;
import org.valvadex.ybes.data.model.Per_OfferNoteInfo;
import org.valvadex.ybes.data.model.Per_ResumeProfileInfo;
import org.valvadex.ybes.data.model.QZTCorp_JobsInfo;
import org.valvadex.ybes.data.proxy.http.Per_OfferNoteProxy;
import org.valvadex.ybes.data.proxy.http.Per_ResumeProfileProxy;
import org.valvadex.ybes.stub.StubServer;
import org.valvadex.ybes.ui.my.OfferNoteListActivity;

/** From a job's detail, send an application and find it among my applications. */
public class JobsOfferNoteTest extends ServerTest {

	/** Opens job 2's detail and taps its application button; returns what that started. */
	private static Intent offerNoteFromDetail() {
		// Only the job id is set, and the apply button is awaited until it is enabled rather than
		// tapped straight after setup.
		QZTCorp_JobsInfo job = new QZTCorp_JobsInfo();
		job.setJobsId(2);
		JobsDetailActivity detail = Robolectric.buildActivity(JobsDetailActivity.class, new Intent().putExtra("data", job)).setup().get();
		waitFor(() -> detail.findViewById(R.id.jobs_jobs_detail_offernote).isEnabled());
		detail.findViewById(R.id.jobs_jobs_detail_offernote).performClick();
		return shadowOf(detail).getNextStartedActivity();
	}

	/**
	 * Waits on waitListLoaded, so that callers read the adapter after loading and not during it.
	 */
	private static ListView listOf(android.app.Activity activity, int id) {
		ListView listView = (ListView) activity.findViewById(id);
		waitListLoaded(listView);
		return listView;
	}

	@Test
	public void applicationIsSentAndListed() throws Exception {
		loginSeedUser();
		Per_ResumeProfileInfo resume = new Per_ResumeProfileInfo();
		resume.setName("我的简历");
		resume.setResumeTypeName("社会");
		// The resume is created before the screen opens, so the resume list has exactly one row to
		// pick.
		assertTrue(new Per_ResumeProfileProxy().insert(resume).isSuccess());

		Intent toOfferNote = offerNoteFromDetail();
		assertEquals(JobsOfferNoteActivity.class.getName(), toOfferNote.getComponent().getClassName());
		ActivityController<JobsOfferNoteActivity> controller = Robolectric.buildActivity(JobsOfferNoteActivity.class, toOfferNote).setup();
		JobsOfferNoteActivity offerNote = controller.get();
		ListView resumes = listOf(offerNote, R.id.jobs_jobs_offernote_listview);
		leaveAndReturn(controller); // away from the screen and back: the resume shows once
		// The count is still 1 after leaving and returning, so a load on return must not add the
		// resume again.
		assertEquals(1, resumes.getAdapter().getCount());
		shadowOf(resumes).populateItems();
		// Clicking the first row brings up the confirm dialog whose positive button is pressed
		// next.
		resumes.performItemClick(resumes.getChildAt(0), 0, 0);
		synchronized (StubServer.class) { // the server answers nothing while the test holds its lock
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// The button's work and the idle run while the server is held back, so the send waits
			// for its reply until the lock is released; waitFor then sees the screen finish.
			shadowOf(Looper.getMainLooper()).idle();
		}
		waitFor(offerNote::isFinishing);
		assertEquals("发送应聘成功", ShadowToast.getTextOfLatestToast());

		OfferNoteListActivity mine = Robolectric.buildActivity(OfferNoteListActivity.class).setup().get();
		ListView notes = listOf(mine, R.id.my_offernote_list_listview);
		assertEquals(1, notes.getAdapter().getCount());
		Per_OfferNoteInfo note = (Per_OfferNoteInfo) notes.getAdapter().getItem(0);
		assertEquals("网页设计师", note.getJobsName());
		assertEquals("我的简历", StubServer.record("offernote", 1).get("resumeProfileName").getAsString());
		// The job name and id 2 come from the job opened in offerNoteFromDetail, while the resume
		// name is checked in the stored record.
		assertEquals(Integer.valueOf(2), note.getFkQZT_Corp_JobsId());
	}

	@Test
	public void aPageStillLoadingIsNeitherPressedNorSkipped() throws Exception {
		loginSeedUser();
		Per_ResumeProfileInfo resume = new Per_ResumeProfileInfo();
		resume.setName("我的简历");
		Integer resumeId = new Per_ResumeProfileProxy().insert(resume).getResult().getResumeProfileId();
		// Inserts 21 notes named 职位1 to 职位21. After loading, the first row is 职位21, the last one
		// inserted; after the scroll to the end, the list holds all 21 with 职位1 last.
		for (int i = 1; i <= 21; i++) {
			Per_OfferNoteInfo note = new Per_OfferNoteInfo();
			note.setFkPer_ResumeProfileId(resumeId);
			note.setJobsName("职位" + i);
			note.setFkPer_UserId(Global.getUserId());
			assertTrue(new Per_OfferNoteProxy().insert(note).isSuccess());
		}
		OfferNoteListActivity mine;
		ListView notes;
		// While page 1 waits for the server, its loading row takes no press and a scroll stop asks
		// for no page.
		synchronized (StubServer.class) {
			mine = Robolectric.buildActivity(OfferNoteListActivity.class).setup().get();
			notes = (ListView) mine.findViewById(R.id.my_offernote_list_listview);
			// Both run inside the lock, so they act on the list while page 1 is still unanswered.
			// The later assertions show that no press and no extra page came from them.
			pressDown(mine, notes);
			scrollToEnd(notes);
		}
		waitListLoaded(notes);
		assertEquals("职位21", ((Per_OfferNoteInfo) notes.getAdapter().getItem(0)).getJobsName());
		// This scroll, made after page 1 has loaded, is the one that should fetch the next page.
		scrollToEnd(notes);
		waitListLoaded(notes);
		assertEquals(21, notes.getAdapter().getCount());
		assertEquals("职位1", ((Per_OfferNoteInfo) notes.getAdapter().getItem(20)).getJobsName());
	}

	/** Scrolls to the last row and comes to rest there, as a user's fling does. */
	private static void scrollToEnd(ListView listView) {
		// onScroll is told that the first visible row is 0 and that all getCount() rows are
		// visible, so the last row counts as on screen; the IDLE state change stands for the fling
		// coming to rest.
		OnScrollListener listener = shadowOf(listView).getOnScrollListener();
		listener.onScroll(listView, 0, listView.getCount(), listView.getCount());
		listener.onScrollStateChanged(listView, OnScrollListener.SCROLL_STATE_IDLE);
	}

	@Test
	public void withoutAResumeTheCreateDialogShows() throws Exception {
		loginSeedUser();
		JobsOfferNoteActivity offerNote = Robolectric.buildActivity(JobsOfferNoteActivity.class, offerNoteFromDetail()).setup().get();
		ListView resumes = listOf(offerNote, R.id.jobs_jobs_offernote_listview); // the detail's progress dialog is an AlertDialog too
		// With no resume inserted, the newest dialog after loading has the title "创建简历", and the
		// list stays empty.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("创建简历", shadowOf(dialog).getTitle().toString());
		assertEquals(0, resumes.getAdapter().getCount());
	}

	@Test
	public void applyingNeedsALogin() {
		Intent next = offerNoteFromDetail();
		// Without loginSeedUser, the apply button starts the login screen, which is named here by
		// its class name.
		assertEquals("org.valvadex.ybes.ui.setting.LoginActivity", next.getComponent().getClassName());
	}
}
