package com.evranix.anghamsandaaleek;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Utilss {

	/**
	 * Milliseconds as "m:ss", so 0 gives "0:00" and 75000 gives "1:15".
	 */
	public static String milliSecondsToTimer(long milliseconds) {
		long seconds = milliseconds / 1000;
		return (seconds / 60) + ":" + String.format("%02d", seconds % 60);
	}

	/**
	 * The position in milliseconds of a progress from 0 to 100 through a track of totalDuration ms.
	 */
	public static int progressToTimer(int progress, int totalDuration) {
		return (int) ((long) progress * totalDuration / 100);
	}

	/**
	 * Copies the assets song1.mp3 to song6.mp3 into "Angham Ringtone/Data" on external storage,
	 * where the set-as tasks read them.
	 */
	public static void copyFilesToSdCard(Context context) {
		File folder = new File(Environment.getExternalStorageDirectory() + "/Angham Ringtone", "Data");
		folder.mkdirs();
		byte[] buffer = new byte[8192];
		for (int i = 1; i <= 6; i++) {
			InputStream in = null;
			OutputStream out = null;
			try {
				in = context.getAssets().open("song" + i + ".mp3");
				out = new FileOutputStream(new File(folder, "song" + i + ".mp3"));
				int count;
				while ((count = in.read(buffer)) != -1) {
					out.write(buffer, 0, count);
				}
				out.close();
				in.close();
			} catch (IOException e) {
				Log.e("copyFilesToSdCard", "song" + i + ".mp3: " + e.getMessage());
				try {
					if (out != null) out.close();
					if (in != null) in.close();
				} catch (IOException ignored) {
				}
			}
		}
	}
}
