/*
 * Holds the web service endpoint strings and fills the shared static lists in PlayerConstants from
 * bundled assets and fixed values. GetRingtoneList opens six asset descriptors and wraps them in
 * Ring entries with fixed titles and durations. It then builds the dialog action list, the
 * operator list and the call tone code list. It is the only shown code that assigns those
 * PlayerConstants lists, so it must run before anything reads them.
 */
package Utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import com.evranix.anghamsandaaleek.R;

import java.io.IOException;
import java.util.ArrayList;

import model.Call_tone;
import model.Dialog_list;
import model.Ring;

public class Constant  {

	public static String SetDownload = "http://music-api.example/webservice.asmx/SetDownload?TrackID=";
	public static String SetListen = "http://music-api.example/webservice.asmx/SetListen?TrackID=";
	public static String GetData = "http://music-api.example/webservice.asmx/GetData";
	
	
	public static void GetRingtoneList(Context c)throws IOException{
		// Any asset that cannot be opened throws IOException here, before any list is assigned, so
		// a failure leaves every PlayerConstants list untouched.
		AssetFileDescriptor Song1 = c.getAssets().openFd("song1.mp3");
		AssetFileDescriptor Song2 = c.getAssets().openFd("song2.mp3");
		AssetFileDescriptor Song3 = c.getAssets().openFd("song3.mp3");
		AssetFileDescriptor Song4 = c.getAssets().openFd("song4.mp3");
		AssetFileDescriptor Song5 = c.getAssets().openFd("song5.mp3");
		AssetFileDescriptor Song6 = c.getAssets().openFd("song6.mp3");
		ArrayList<Ring> list = new ArrayList<Ring>();
		// The first argument runs 0 to 5 and matches each entry's list position, so SONG_NUMBER in
		// Controls indexes this list directly. Every entry starts with the state string "stop".
		list.add(new Ring(0,"Ana Sanda Aleek Cut1", "Angham", Song1, "stop","1:00"));
		list.add(new Ring(1,"Ana Sanda Aleek Cut2", "Angham", Song2, "stop","1:00"));
		list.add(new Ring(2,"Ana Sanda Aleek Cut3", "Angham", Song3, "stop","1:00"));
		list.add(new Ring(3,"Ana Sanda Aleek Cut4", "Angham", Song4, "stop","0:16"));
		list.add(new Ring(4,"Ana Sanda Aleek Cut5", "Angham", Song5, "stop","0:17"));
		list.add(new Ring(5,"Full track", "Angham", Song6, "stop","4:51"));
		PlayerConstants.listRings = list;
		
		ArrayList<Dialog_list> listicon = new ArrayList<Dialog_list>();

		// Four menu entries, each pairing a label with a drawable resource for the dialog rows
		// that ViewHolder binds.
		listicon.add(new Dialog_list("Set as call tone", R.drawable.set_as_call_tone));
		listicon.add(new Dialog_list("Set as ringtone", R.drawable.set_as_ringtone));
		listicon.add(new Dialog_list("Set as contact ringtone", R.drawable.set_as_contact));
		listicon.add(new Dialog_list("Set as alert tone", R.drawable.set_as_alarm));
		PlayerConstants.listSetIcon = listicon;
		ArrayList<Dialog_list> listOperator = new ArrayList<Dialog_list>();
		// Operator entries use the three-argument form, adding a code string after the label and
		// icon.
		listOperator.add(new Dialog_list("Vodafone", R.drawable.ic_op_vodafone,"5555"));
		listOperator.add(new Dialog_list("Mobinil", R.drawable.ic_op_mobinil,"9999"));
		listOperator.add(new Dialog_list("Etisalat", R.drawable.ic_op_etisalat,"1500"));
		PlayerConstants.listOperator = listOperator;
		ArrayList<Call_tone> listcall = new ArrayList<Call_tone>();
		// Five entries indexed 0 to 4, so this list is one shorter than listRings; the last two
		// hold empty strings and a false flag.
		listcall.add(new Call_tone(0, "99", "666","50914875",true));
		listcall.add(new Call_tone(1, "030808", "633144","50914876",true));
		listcall.add(new Call_tone(2, "030818", "633146","50914775",true));
		listcall.add(new Call_tone(3, "", "","",false));
		listcall.add(new Call_tone(4, "", "","",false));
		
		PlayerConstants.listRings_calltone = listcall;
	}
}
