package org.valvadex.ybes.ui.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.valvadex.ybes.R;
import org.valvadex.ybes.ServerTest;
import org.valvadex.ybes.data.model.Per_OfferNoteInfo;
import org.valvadex.ybes.data.model.Per_ResumeProfileInfo;
import org.valvadex.ybes.data.model.QZTCorp_JobsInfo;
import org.valvadex.ybes.data.proxy.http.Per_ResumeProfileProxy;
import org.valvadex.ybes.stub.StubServer;
import org.valvadex.ybes.ui.my.OfferNoteListActivity;

/** J10–J12: from a job's detail, send an application and find it among my applications. */
public class JobsOfferNoteTest extends ServerTest {

	/** Opens job 2's detail and taps its application button; returns what that started. */
	private static Intent offerNoteFromDetail() {
		QZTCorp_JobsInfo job = new QZTCorp_JobsInfo();
		job.setJobsId(2);
		JobsDetailActivity detail = Robolectric.buildActivity(JobsDetailActivity.class, new Intent().putExtra("data", job)).setup().get();
		waitFor(() -> detail.findViewById(R.id.jobs_jobs_detail_offernote).isEnabled());
		detail.findViewById(R.id.jobs_jobs_detail_offernote).performClick();
		return shadowOf(detail).getNextStartedActivity();
	}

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
		assertTrue(new Per_ResumeProfileProxy().insert(resume).isSuccess());

		Intent toOfferNote = offerNoteFromDetail();
		assertEquals(JobsOfferNoteActivity.class.getName(), toOfferNote.getComponent().getClassName());
		JobsOfferNoteActivity offerNote = Robolectric.buildActivity(JobsOfferNoteActivity.class, toOfferNote).setup().get();
		ListView resumes = listOf(offerNote, R.id.jobs_jobs_offernote_listview);
		shadowOf(resumes).populateItems();
		resumes.performItemClick(resumes.getChildAt(0), 0, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(offerNote::isFinishing);
		assertEquals("发送应聘成功", ShadowToast.getTextOfLatestToast());

		OfferNoteListActivity mine = Robolectric.buildActivity(OfferNoteListActivity.class).setup().get();
		ListView notes = listOf(mine, R.id.my_offernote_list_listview);
		assertEquals(1, notes.getAdapter().getCount());
		Per_OfferNoteInfo note = (Per_OfferNoteInfo) notes.getAdapter().getItem(0);
		assertEquals("网页设计师", note.getJobsName());
		assertEquals("我的简历", StubServer.record("offernote", 1).get("resumeProfileName").getAsString());
		assertEquals(Integer.valueOf(2), note.getFkQZT_Corp_JobsId());
	}

	@Test
	public void withoutAResumeTheCreateDialogShows() throws Exception {
		loginSeedUser();
		JobsOfferNoteActivity offerNote = Robolectric.buildActivity(JobsOfferNoteActivity.class, offerNoteFromDetail()).setup().get();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("创建简历", shadowOf(dialog).getTitle().toString());
		assertEquals(0, ((ListView) offerNote.findViewById(R.id.jobs_jobs_offernote_listview)).getAdapter().getCount());
	}

	@Test
	public void applyingNeedsALogin() {
		Intent next = offerNoteFromDetail();
		assertEquals("org.valvadex.ybes.ui.setting.LoginActivity", next.getComponent().getClassName());
	}
}
