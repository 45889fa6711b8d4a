/*
 * Shows a lyrics screen with three image buttons that pass the lyrics text to other apps. One
 * button opens an SMS composer, one copies the text to the clipboard and one offers a share
 * chooser. onCreateView inflates the layout, looks up the three buttons and only then calls
 * Onclick to attach the listeners. Two string resources are used: the SMS and share actions send
 * R.string.lyrics, while the copy action uses R.string.lyricstext.
 */
package fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.evranix.anghamsandaaleek.R;

public class LyricsFragment extends Fragment {

	ImageView imageView_sms;
	ImageView imageView_copy;
	ImageView imageView_Share;

	public static LyricsFragment newInstance() {
		return new LyricsFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.lyric_layout, container,
				false);
		// All three lookups must run before Onclick, which calls setOnClickListener on each field
		// without a null check.
		imageView_sms = (ImageView) rootView.findViewById(R.id.imageView_sms);
		imageView_copy = (ImageView) rootView.findViewById(R.id.imageView_copy);
		imageView_Share = (ImageView) rootView
				.findViewById(R.id.imageView_Share);
		Onclick();
		return rootView;
	}

	// ///////////////////////////////////////////Onclick Functions
	private void Onclick() {
		imageView_sms.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// ACTION_VIEW with an "sms:" URI and the "sms_body" extra opens a messaging app
				// with the text filled in. startActivity throws ActivityNotFoundException if no
				// app can handle the intent.
				Intent sendIntent = new Intent(Intent.ACTION_VIEW);
				sendIntent.setData(Uri.parse("sms:")); // This ensures only SMS
														// apps respond
				sendIntent.putExtra("sms_body", getText(R.string.lyrics));
				startActivity(sendIntent);
			}
		});

		imageView_copy.setOnClickListener(new View.OnClickListener() {

			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			@Override
			public void onClick(View v) {
				// android.content.ClipboardManager exists only from HONEYCOMB on, so older devices
				// fall back to android.text.ClipboardManager.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
					android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getActivity()
							.getSystemService(Context.CLIPBOARD_SERVICE);
					clipboard.setText(getText(R.string.lyricstext));
				} else {
					android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getActivity()
							.getSystemService(Context.CLIPBOARD_SERVICE);
					android.content.ClipData clip = android.content.ClipData
							.newPlainText("Copied",
									getText(R.string.lyricstext));
					clipboard.setPrimaryClip(clip);
				}
				// The toast shows after either clipboard branch, so the user sees the same message
				// on old and new API levels.
				Toast.makeText(getActivity(), "Copied", Toast.LENGTH_SHORT)
						.show();
			}
		});

		imageView_Share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(Intent.EXTRA_TEXT, getText(R.string.lyrics));
				// createChooser shows a picker titled "Share" each time, instead of going straight
				// to a default app the user chose earlier.
				startActivity(Intent.createChooser(share, "Share"));
			}

		});
	}
}
