/*
 * Tests the player's set-as dialog under Robolectric. Each test opens a player on a track with
 * PlayerTest.open, taps the set-as icon and picks dialog rows through choose. It then checks what
 * the app left behind: MediaStore inserts and default tone URIs, an update to a contact's custom
 * ringtone, or a started SMS intent and a toast. Across the tests, the track opened at index n is
 * the file songN+1, so open(2) pairs with song3.
 */
package com.evranix.anghamsandaaleek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetAsTest {

	@Before
	public void host() {
		AppStart.launch(60000);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Background work of any AsyncTask runs at once on the calling thread, so its results
		// exist before the assertions look.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/** Chooses the rows of the set-as dialog and of the dialogs it opens, in turn. */
	private static void choose(Ringtone_Player_Activity player, int... rows) {
		player.findViewById(R.id.imageView_setAs).performClick();
		for (int row : rows) {
			// Each row goes to the latest dialog, so every row after the first picks in the dialog
			// that the previous pick opened.
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// The dialogs are expected to list their rows in a ListView with id listView_icons;
			// otherwise findViewById gives null and the cast shadow fails.
			shadowOf((ListView) dialog.findViewById(R.id.listView_icons)).performItemClick(row);
			AppStart.idleFor(0);
		}
	}

	/** The default of this type is the MediaStore row just entered for the track's file. */
	private static void assertDefaultIsTrack(Activity activity, int type, int song) {
		ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
		// Only the last insert is checked, so the track's row has to be the most recent insert the
		// resolver saw.
		ShadowContentResolver.InsertStatement insert = resolver.getInsertStatements()
				.get(resolver.getInsertStatements().size() - 1);
		assertEquals(trackFile(song), insert.getContentValues().getAsString(MediaStore.MediaColumns.DATA));
		Uri chosen = RingtoneManager.getActualDefaultRingtoneUri(activity, type);
		// The expected id is the count of inserts so far. This holds when the resolver numbers
		// inserts 1, 2, ... in order. For example, the second choose in
		// ringtoneAndAlertToneAreTheOpenTrack is its second insert, so the alarm must be the
		// insert URI plus "/2".
		assertEquals(insert.getUri() + "/" + resolver.getInsertStatements().size(), chosen.toString());
	}

	private static String trackFile(int song) {
		return Environment.getExternalStorageDirectory() + "/Angham Ringtone/Data/song" + song + ".mp3";
	}

	@Test
	public void ringtoneAndAlertToneAreTheOpenTrack() {
		// Row 1 of the set-as dialog sets the ringtone; the track at index 2 is song3.
		Ringtone_Player_Activity player = PlayerTest.open(2);
		choose(player, 1);
		assertDefaultIsTrack(player, RingtoneManager.TYPE_RINGTONE, 3);

		// Row 3 sets the alarm; the track at index 4 is song5.
		player = PlayerTest.open(4);
		choose(player, 3);
		assertDefaultIsTrack(player, RingtoneManager.TYPE_ALARM, 5);
	}

	/** A media store that, as on a device, keeps one row per file and refuses a second. */
	private static final class OneRowPerFile extends ContentProvider {
		/**
		 * A file's position in this list plus one is its row id.
		 */
		private final List<String> files = new ArrayList<>();

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			String file = values.getAsString(MediaStore.MediaColumns.DATA);
			if (files.contains(file)) {
				// A second insert of the same path gives null rather than a new row.
				return null;
			}
			files.add(file);
			// For example, the first file gets id 1 and the second gets id 2.
			return ContentUris.withAppendedId(uri, files.size());
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor rows = new MatrixCursor(projection);
			// Treats the first selection argument as the file path. It gives at most one row,
			// holding that file's id, under the caller's projection, which must have exactly one
			// column.
			if (files.contains(args[0])) {
				rows.addRow(new Object[] {files.indexOf(args[0]) + 1});
			}
			return rows;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void settingTheSameTrackAgainKeepsItAsTheRingtone() {
		// Replaces the media store so that the second choose inserts the same path and gets null.
		// The ringtone must still equal first, which the existing row can supply through query.
		ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new OneRowPerFile());
		Ringtone_Player_Activity player = PlayerTest.open(2);
		choose(player, 1);
		Uri first = RingtoneManager.getActualDefaultRingtoneUri(player, RingtoneManager.TYPE_RINGTONE);
		assertNotNull(first);
		choose(player, 1);
		assertEquals(first, RingtoneManager.getActualDefaultRingtoneUri(player, RingtoneManager.TYPE_RINGTONE));
	}

	@Test
	public void contactRingtoneIsSetOnThePickedContact() {
		Ringtone_Player_Activity player = PlayerTest.open(1);
		// Row 2 asks for a contact, so the app starts a pick activity instead of writing anything
		// yet.
		choose(player, 2);
		Intent pick = shadowOf(player).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());

		Uri contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7");
		// Fakes contact 7, named Sam. _ID maps to column 0 and every other column to 1, so any
		// name column reads "Sam".
		shadowOf(player.getContentResolver()).setCursor(contact, new BaseCursor() {
			@Override
			public boolean moveToFirst() {
				return true;
			}

			@Override
			public int getColumnIndexOrThrow(String column) {
				return column.equals(ContactsContract.Contacts._ID) ? 0 : 1;
			}

			@Override
			public String getString(int column) {
				return column == 0 ? "7" : "Sam";
			}

			@Override
			public void close() {
			}
		});
		// Delivers the picked contact as if the pick activity had returned.
		shadowOf(player).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(contact));
		ShadowContentResolver.UpdateStatement update = shadowOf(player.getContentResolver()).getUpdateStatements().get(0);
		assertEquals(contact, update.getUri());
		// The contact's custom ringtone is stored as the track's file path.
		assertEquals(trackFile(2), update.getContentValues().getAsString(ContactsContract.RawContacts.CUSTOM_RINGTONE));
		assertEquals("Ringtone assigned to: Sam", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void callToneComposesTheSmsOrSaysThereIsNone() {
		Ringtone_Player_Activity player = PlayerTest.open(0);
		// In the call-tone dialog, row 0 on track 0 leads to an SMS to 5555 with body 99.
		choose(player, 0, 0);
		Intent sms = shadowOf(player).getNextStartedActivity();
		assertEquals("5555", sms.getStringExtra("address"));
		assertEquals("99", sms.getStringExtra("sms_body"));

		player = PlayerTest.open(3);
		// Row 1 on track 3 has no call tone, so nothing starts and only the toast appears.
		choose(player, 0, 1);
		assertNull(shadowOf(player).getNextStartedActivity());
		assertEquals("No call tone for this operator", ShadowToast.getTextOfLatestToast());
	}
}
