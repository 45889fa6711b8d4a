/*
 * Plays a track chosen from a shared list and lets the user set it as the default ringtone, a
 * contact's ringtone or the default alarm, or request an operator call tone by SMS. Playback runs
 * through static Controls calls. Shared PlayerConstants state (SONG_NUMBER, SONG_PAUSED,
 * player_run, PROGRESSBAR_HANDLER) ties this screen to the player: updateservicesUI installs a
 * Handler that receives progress arrays, and a receiver registered in onResume resets the controls
 * when a track completes. Setting a tone runs DownloadFileFromURL in the background, which makes
 * sure the bundled tracks are on external storage and then calls setRingtone to insert a
 * MediaStore row and apply it by type code. The contact case finishes in onActivityResult after
 * the contact picker returns.
 */
package com.evranix.anghamsandaaleek;

import Adapter.Dialog_Adapter;

import Utils.PlayerConstants;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.triggertrap.seekarc.SeekArc;

import java.io.File;
import java.io.OutputStream;

public class Ringtone_Player_Activity extends Activity{

    ImageView
            imageView_player_button,
            imageView_prev,
    imageView_fav,
            imageView_next,
            imageView_seekBack,
            imageView_seekForward,
            imageView_setAs,
    imageView_Share;
    RelativeLayout RelativeLayout_back;

    AlertDialog.Builder SetAsDialog ;
    /**
     * Type codes sent as strings to DownloadFileFromURL and parsed by setRingtone's switch: 0 sets
     * the default ringtone, 1 opens the contact picker, 2 sets the default alarm. Each code is its
     * set-as menu row minus one.
     */
    public static int
               Ringtone=0
    , ContactRingtone =1
    , AlertRingtone=2
    ;
    TextView 
       textView_time,
            textView_Title,
            textView_ProgressTime
    ;
    SeekArc seekBar_SongProgress;
    /**
     * Set in init to the most recently created instance, and used to register and unregister the
     * completion receiver.
     */
    static Activity activity;
    private ProgressDialog pDialog;
    static Networks net;
    AlertDialog mAlertDialog
            ,OpperatorAlertDialog
            ;
    /**
     * Request code that onActivityResult matches to recognise the contact picker's result.
     */
    public static final int CONTACT_CHOOSER_ACTIVITY_CODE = 12;
    /**
     * Index into PlayerConstants.listRings and listRings_calltone for the track this screen opened
     * with. Next and previous read PlayerConstants.SONG_NUMBER instead and never change it.
     */
    int Song_postion =0;
    /**
     * Last SeekArc progress value, stored by onProgressChanged and turned into a player position
     * by Utilss.progressToTimer. It is static, so every instance shares it.
     */
    static int pro=0;
    /**
     * Path saved by setRingtone for type 1 before the picker starts, so that onActivityResult can
     * write it as the contact's custom ringtone once the picker returns.
     */
    String RingTonepath = "";
    /**
     * SMS address and body chosen in the operator dialog. They are static and keep their last
     * values until an operator case assigns them again.
     */
    static String number = "";

    static String Toneid= "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player_layout);

        Tracker t = ((MyApp) getApplication()).getTracker(
                MyApp.TrackerName.APP_TRACKER);
        t.setScreenName("Ringtone_Player_Activity");
        t.send(new HitBuilders.ScreenViewBuilder().build());


        // The launching intent must carry extras with "Song_number". Without extras, getExtras
        // returns null and this line throws.
        Song_postion = getIntent().getExtras().getInt("Song_number");

        Log.d("Song_postion",""+Song_postion);

        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Runs after setContentView because init looks up views in the inflated layout.
        init();
    }
    private void init(){
        // The static activity must be set before onResume registers the receiver through it, and
        // onCreate always runs before onResume.
        net=new Networks(this);
        activity=this;

        seekBar_SongProgress=(SeekArc)findViewById(R.id.seekBar_SongProgress);

        textView_time=(TextView)findViewById(R.id.textView_time);
        textView_ProgressTime=(TextView)findViewById(R.id.textView_ProgressTime);
        // Song_postion must be a valid index into listRings, or get throws
        // IndexOutOfBoundsException.
        textView_time.setText(PlayerConstants.listRings.get(Song_postion).getTime());

        textView_Title=(TextView)findViewById(R.id.textView_Title);

        imageView_player_button=(ImageView)findViewById(R.id.imageView_player_button);
        imageView_setAs=(ImageView)findViewById(R.id.imageView_setAs);

        imageView_Share=(ImageView)findViewById(R.id.imageView_Share);
        RelativeLayout_back=(RelativeLayout)findViewById(R.id.RelativeLayout_back);


        textView_Title.setText(PlayerConstants.listRings.get(Song_postion).getTitle());


        imageView_next=(ImageView)findViewById(R.id.imageView_next);
        imageView_seekForward=(ImageView)findViewById(R.id.imageView_seekForward);


        imageView_seekBack=(ImageView)findViewById(R.id.imageView_seekBack);
        imageView_prev=(ImageView)findViewById(R.id.imageView_prev);

        // Runs last, because the listeners use the view fields assigned above.
        Onclick();



    }
    private void Onclick(){
        // The play button first points the progress handler at this screen, then updates the icon,
        // and then decides between starting Song_postion and pausing, based on SONG_NUMBER and
        // SONG_PAUSED.
        imageView_player_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Installed before any control call, so progress messages from a track started
                // below reach this screen's views.
                updateservicesUI();

                // SONG_PAUSED is read before any control call, so a paused state means this tap
                // will start playback; the pause icon is shown and the full track time restored.
                // Otherwise the play icon is shown and progress resets to zero.
                if (PlayerConstants.SONG_PAUSED){
                    textView_time.setText(PlayerConstants.listRings.get(Song_postion).getTime());

                    Drawable new_image = getResources().getDrawable(R.drawable.draw_player_pause);
                    imageView_player_button.setBackgroundDrawable(new_image);
                }
                else {
                    Drawable new_image = getResources().getDrawable(R.drawable.draw_player_play);
                    imageView_player_button.setBackgroundDrawable(new_image);

                    seekBar_SongProgress.setProgress(0);
                    textView_time.setText("0:00");
                }

                // Runs before the SONG_NUMBER branches, so they read SONG_PAUSED after any change
                // pauseControl makes.
                if (PlayerConstants.player_run){
                    Controls.pauseControl(Ringtone_Player_Activity.this);

                }

                // SONG_NUMBER 0 is handled like the current track: paused starts Song_postion,
                // playing pauses. This branch does not assign SONG_NUMBER itself.
                if (PlayerConstants.SONG_NUMBER==0)
                {
                    if (PlayerConstants.SONG_PAUSED){

                        Controls.ChangeSongControl( Ringtone_Player_Activity.this,Song_postion);

                    }
                    else {
                        Controls.pauseControl(Ringtone_Player_Activity.this);
                    }
                }
                else {
                    // Same track as the player's: the tap toggles, starting Song_postion when
                    // paused and pausing it otherwise.
                    if (PlayerConstants.SONG_NUMBER==Song_postion)
                    {
                        if (PlayerConstants.SONG_PAUSED){
                            Controls.ChangeSongControl( Ringtone_Player_Activity.this,Song_postion);
                            PlayerConstants.SONG_NUMBER=Song_postion;


                        }
                        else {


                            Controls.pauseControl(Ringtone_Player_Activity.this);
                        }
                    }
                    else {
                        // Different track: it is started only when paused. While another track
                        // plays, the only action is the earlier pauseControl.
                        if (PlayerConstants.SONG_PAUSED){
                            Controls.ChangeSongControl( Ringtone_Player_Activity.this,Song_postion);
                            PlayerConstants.SONG_NUMBER=Song_postion;

                        }
                    }
                }
            }
        });
        RelativeLayout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing leads to onDestroy, which pauses shared playback.
                finish();
            }
        });
        // Builds the set-as dialog from listSetIcon. Row 0 opens a second dialog for operators,
        // and rows 1 to 3 start the background task with type codes 0, 1 and 2.
        imageView_setAs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LayoutInflater inflater = LayoutInflater.from(Ringtone_Player_Activity.this);
                SetAsDialog = new AlertDialog.Builder(Ringtone_Player_Activity.this);

                View customDialogView = inflater.inflate(R.layout.dialog_setas, null, false);
                ListView listwithicon = (ListView) customDialogView.findViewById(R.id.listView_icons);

                Dialog_Adapter ad = new Dialog_Adapter(Ringtone_Player_Activity.this, PlayerConstants.listSetIcon);
                listwithicon.setAdapter(ad);
                listwithicon.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        switch (position) {
                            case 0:

                                // The outer dialog is dismissed before the builder is replaced, so
                                // only the operator dialog stays on screen.
                                mAlertDialog.dismiss();
                                LayoutInflater inflater = LayoutInflater.from(Ringtone_Player_Activity.this);
                                SetAsDialog = new AlertDialog.Builder(Ringtone_Player_Activity.this);

                                View customDialogView = inflater.inflate(R.layout.dialog_setas, null, false);
                                ListView listwithicon = (ListView) customDialogView.findViewById(R.id.listView_icons);

                                ((TextView) customDialogView.findViewById(R.id.textView_title)).setText("Choose your network");
                                // Rows 0, 1 and 2 of listOperator map to the three cases below,
                                // each with its own SMS number and tone-id getter on
                                // listRings_calltone.
                                Dialog_Adapter ad = new Dialog_Adapter(Ringtone_Player_Activity.this, PlayerConstants.listOperator);
                                listwithicon.setAdapter(ad);
                                listwithicon.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // Starts true and becomes false when the chosen operator
                                        // has no tone id, which skips the SMS below.
                                        boolean Noproblem = true;
                                        switch (position){

                                            case 0:
//                                                vodefone = 5555
                                                OpperatorAlertDialog.dismiss();
                                                // The id must not be null. An empty string means
                                                // this operator has no call tone for the track.
                                                if (!PlayerConstants.listRings_calltone.get(Song_postion).getVodafone().isEmpty()){

                                                    Noproblem=true;
                                                     number = "5555";
                                                     Toneid = PlayerConstants.listRings_calltone.get(Song_postion).getVodafone();
                                                }
                                                else {
                                                    Noproblem=false;

                                                    Toast.makeText(Ringtone_Player_Activity.this, "No call tone for this operator", Toast.LENGTH_SHORT).show();
                                                }


                                                break;
                                            case 1:
//                                                mobinil = 9999
                                                Noproblem=true;

                                                OpperatorAlertDialog.dismiss();

                                                if (!PlayerConstants.listRings_calltone.get(Song_postion).getMobinil().isEmpty()){
                                                     number = "9999";
                                                     Toneid = PlayerConstants.listRings_calltone.get(Song_postion).getMobinil();
                                                }
                                                else {
                                                    Noproblem=false;

                                                    Toast.makeText(Ringtone_Player_Activity.this, "No call tone for this operator", Toast.LENGTH_SHORT).show();
                                                }


                                                break;
                                            case 2:
//                                                etisalat =  1500
                                                if (!PlayerConstants.listRings_calltone.get(Song_postion).getEtisalat().isEmpty()){

                                                    Noproblem=true;

                                                    OpperatorAlertDialog.dismiss();
                                                     number = "1500";
                                                     Toneid = PlayerConstants.listRings_calltone.get(Song_postion).getEtisalat();
                                                }
                                                else {
                                                    Noproblem=false;

                                            Toast.makeText(Ringtone_Player_Activity.this, "No call tone for this operator", Toast.LENGTH_SHORT).show();
                                                }

                                                break;


                                        }
                                      // setType clears the data set on the line before, so the
                                      // intent resolves by MIME type alone. The address and body
                                      // travel as extras.
                                      if (Noproblem){
                                          Intent smsIntent = new Intent(Intent.ACTION_VIEW);
                                          smsIntent.setData(Uri.parse("smsto:"));
                                          smsIntent.setType("vnd.android-dir/mms-sms");
                                          smsIntent.putExtra("address"  , number);
                                          smsIntent.putExtra("sms_body"  , Toneid);
                                          startActivity(smsIntent);

                                      }





                                    }
                                });
                        SetAsDialog.setView(customDialogView);
                                // Assigned before show, so the item listener above can dismiss it
                                // through OpperatorAlertDialog.
                                OpperatorAlertDialog  = SetAsDialog .create();
                                OpperatorAlertDialog.show();


                                break;


                            case 1:
                                // The first argument is the open track's file suffix: track i is
                                // asset song(i+1).mp3, so track 1 reads ".../Data/song2.mp3". The
                                // second is the type code parsed in setRingtone.
                                new DownloadFileFromURL().execute(""+(Song_postion+1),""+Ringtone_Player_Activity.Ringtone);

                                // execute has already run onPreExecute on this thread, so the
                                // progress dialog is showing when the menu closes.
                                mAlertDialog.dismiss();



                                break;





                            case 2:
                                // Type 1 does not finish in the task: setRingtone opens the
                                // contact picker, and onActivityResult completes the assignment.
                                new DownloadFileFromURL().execute(""+(Song_postion+1),""+Ringtone_Player_Activity.ContactRingtone);

                                mAlertDialog.dismiss();



                                break;
                            case 3:
                                // Type 2 ends in setRingtone, which sets the default alarm.
                                new DownloadFileFromURL().execute(""+(Song_postion+1),""+Ringtone_Player_Activity.AlertRingtone);
                                mAlertDialog.dismiss();



                                break;







                        }


                    }
                });



                SetAsDialog.setView(customDialogView);
                // mAlertDialog is assigned before the dialog is shown, so it is already set when
                // the item listener calls dismiss on it.
                mAlertDialog = SetAsDialog.create();
                mAlertDialog.show();

            }
        });
        imageView_Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shares a plain-text string resource through the system chooser.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, getText(R.string.share));
                startActivity(Intent.createChooser(share, "Share"));
            }
        });

        // Every progress change is stored in pro, but a seek happens only when the user lifts
        // their finger.
        seekBar_SongProgress.setOnSeekArcChangeListener(new SeekArc.OnSeekArcChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekArc seekArc) {




            }

            @Override
            public void onStopTrackingTouch(SeekArc seekArc) {
                    // Converts the last stored progress into a player position, using
                    // PlayerConstants.SONG_TotalDuration as the scale.
                    int currentPosition = Utilss.progressToTimer(pro, PlayerConstants.SONG_TotalDuration);
                    Controls.SeektoControl(Ringtone_Player_Activity.this, currentPosition);
                    Log.d("seek to",""+currentPosition);



            }

            @Override
            public void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser) {
                // The fromUser flag is ignored, so pro holds the last value whatever set it.
                pro = progress;

            }
        });

        imageView_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Title and time are read from SONG_NUMBER after nextControl, so they show
                // whichever track it chose. Song_postion stays at the opened track.
                Controls.nextControl(Ringtone_Player_Activity.this);

                updateservicesUI();
                Drawable new_image = getResources().getDrawable(R.drawable.draw_player_pause);
                imageView_player_button.setBackgroundDrawable(new_image);
                int pos = PlayerConstants.SONG_NUMBER ;
                textView_Title.setText(PlayerConstants.listRings.get(pos).getTitle());
                textView_time.setText(PlayerConstants.listRings.get(pos).getTime());

            }
        });
        imageView_seekForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // Moves five progress units forward from pro, not five seconds. With pro at
                    // 40, progressToTimer receives 45.
                    int currentPosition = Utilss.progressToTimer(pro+5, PlayerConstants.SONG_TotalDuration);
                    Controls.SeektoControl( Ringtone_Player_Activity.this,currentPosition);

            }
        });
        imageView_seekBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                    // Moves five progress units back from pro. With pro at 40, progressToTimer
                    // receives 35.
                    int currentPosition = Utilss.progressToTimer(pro-5, PlayerConstants.SONG_TotalDuration);


                    Controls.SeektoControl( Ringtone_Player_Activity.this,currentPosition);
            }
        });
        imageView_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with next, the labels follow the SONG_NUMBER left by previousControl.
                Controls.previousControl(Ringtone_Player_Activity.this) ;
                updateservicesUI();
                Drawable new_image = getResources().getDrawable(R.drawable.draw_player_pause);
                imageView_player_button.setBackgroundDrawable(new_image);

                textView_Title.setText(PlayerConstants.listRings.get(PlayerConstants.SONG_NUMBER).getTitle());

                textView_time.setText(PlayerConstants.listRings.get(PlayerConstants.SONG_NUMBER).getTime());

            }
        });
    }

    /**
     * Replaces the shared handler so progress messages drive this screen's views. The no-argument
     * Handler binds to the calling thread's looper, which is the main thread for these click
     * listeners.
     */
    void updateservicesUI() {
        PlayerConstants.PROGRESSBAR_HANDLER = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                // Messages carry an Integer array: index 0 is elapsed milliseconds, shown as text,
                // and index 2 is the arc progress. Index 1 is not read here.
                Integer[] i = (Integer[]) msg.obj;

                        textView_ProgressTime.setText(
                                Utilss.milliSecondsToTimer(i[0]));
                seekBar_SongProgress.setProgress(i[2]);
                    }
        };
    }






    /**
     * Inserts a MediaStore row for the file, marked as a ringtone only, or takes the file's row
     * already there. Size and duration are fixed values, not read from the file. Type must parse
     * as an int, or parseInt throws. Any code other than 0, 1 or 2 inserts the row and sets
     * nothing.
     */
    public void setRingtone(String title,String path,String Type) {
        Log.d("ringtone","done ring tone type " + Type);
        File newSoundFile = new File(path);
        Log.d("ringtone","done ring tone type " + path);
        ContentValues values = new ContentValues();
        // The absolute path stored in DATA is also the key for the lookup below when the insert is
        // refused.
        values.put(MediaStore.MediaColumns.DATA, newSoundFile.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, title);
        values.put(MediaStore.MediaColumns.SIZE, 215454);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        values.put(MediaStore.Audio.Media.ARTIST, "");
        values.put(MediaStore.Audio.Media.DURATION, 230);
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true); // Make ringtone
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        values.put(MediaStore.Audio.Media.IS_ALARM, false);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);

        // Picks the internal or external audio table from the file's path, so the insert and the
        // query use the same table.
        Uri Localuri = MediaStore.Audio.Media.getContentUriForPath(newSoundFile.getAbsolutePath());
        Uri newUri = this.getContentResolver().insert(Localuri, values);
        if (newUri == null) {
            // The file was set before, so its row is already there and the insert is refused.
            Cursor row = getContentResolver().query(Localuri, new String[]{MediaStore.MediaColumns._ID},
                    MediaStore.MediaColumns.DATA + "=?", new String[]{newSoundFile.getAbsolutePath()}, null);
            // When no row matches the path, newUri stays null and is passed to the switch as it
            // is.
            if (row.moveToFirst()) newUri = ContentUris.withAppendedId(Localuri, row.getLong(0));
            row.close();
        }

        // Type comes from DownloadFileFromURL's second argument. For example, "2" reaches case 2
        // and sets the default alarm.
        switch (Integer.parseInt(Type)) {
            case 0:
                RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, newUri);

                break;


            case 1:
                // Case 1 does not use newUri. It keeps the file path for onActivityResult and
                // hands control to the contact picker.
                RingTonepath = path;
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                startActivityForResult(intent,CONTACT_CHOOSER_ACTIVITY_CODE);
                break;

            case 2:

                RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM, newUri);
                break;


        }

    }
    /**
     * Handles only the contact picker's code with RESULT_OK; other results are ignored. Any
     * exception during the lookup or update is shown as a long toast with its message.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CONTACT_CHOOSER_ACTIVITY_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    try {

                        Uri uri  =data.getData();
                        // Last segment of the picked contact URI; for a URI ending in /42 it is
                        // "42". It is written as RAW_CONTACT_ID in the update values.
                        String RawId = uri.getLastPathSegment();


                        String[] PROJECTION = new String[]{
                                ContactsContract.Contacts._ID,
                                ContactsContract.Contacts.DISPLAY_NAME,
                                ContactsContract.Contacts.HAS_PHONE_NUMBER,
                        };

                        // The picked URI must return at least one row, because moveToFirst's
                        // result is not checked before reading columns.
                        Cursor localCursor = getContentResolver().query(uri, PROJECTION,null, null, null);
                        localCursor.moveToFirst();
                        String contactID =localCursor.getString(localCursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));

                        String contactDisplayName =localCursor.getString(localCursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));



                        // The update targets the contact URI built from the queried _ID, not the
                        // picked URI.
                        Uri rawContactUri=Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactID);
                        localCursor.close();

                        ContentValues localContentValues=new ContentValues();
                        localContentValues.put(ContactsContract.Data.RAW_CONTACT_ID, RawId);
                        // Stores the saved file path, set by setRingtone before the picker opened,
                        // as the custom ringtone value.
                        localContentValues.put(ContactsContract.RawContacts.CUSTOM_RINGTONE, RingTonepath);
                        getContentResolver().update(rawContactUri,localContentValues, null, null);

                        Toast.makeText(Ringtone_Player_Activity.this, "Ringtone assigned to: "+contactDisplayName, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(Ringtone_Player_Activity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }


    /**
     * Background task with two string parameters: [0] is the track suffix and [1] the type code.
     * It returns the track path on success or null otherwise, and onPostExecute reports the null
     * case.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {


        OutputStream output;
        /**
         * Holds the path built for the current track, which doInBackground also returns on
         * success.
         */
        String path="";



        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // show progress dialog
            pDialog = new ProgressDialog(
                    Ringtone_Player_Activity.this);
            pDialog.setMessage("أنتظر من فضلك");
            pDialog.setIndeterminate(false);
            // The dialog uses a horizontal bar on a 0 to 100 scale, which onProgressUpdate sets
            // from a parsed string.
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... f_url) {

            // Only song1.mp3 is checked. If it exists, copyFilesToSdCard is skipped even when
            // other tracks are absent.
            File Mypath = new File(
                    Environment.getExternalStorageDirectory()+"/Angham Ringtone/Data/song1.mp3");

            if(!Mypath.exists()){

                Utilss.copyFilesToSdCard(Ringtone_Player_Activity.this);

            }


            File ManagerAppDirctory =new File(
                    Environment.getExternalStorageDirectory()+"/Angham Ringtone", "Data");


            // The Data directory is created only when external storage is mounted and the
            // directory is not there yet.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // Found SdCard
                if (!ManagerAppDirctory.exists()) {
                    ManagerAppDirctory.mkdirs();
                }
            }


                try {
            path = Environment.getExternalStorageDirectory().toString()
                                + "/Angham Ringtone/Data/song" + f_url[0] + ".mp3";
            File ringFile = new File(path);
            // The path is returned only when the file exists and setRingtone completes without
            // throwing. A missing file falls through to null.
            if (ringFile.exists()) {
                setRingtone("Sanda aleek", ringFile.getAbsolutePath(), f_url[1]);
                return path;
            }
        }catch (Exception e){
            // A missing file or any exception gives a null result, which onPostExecute reports.
            Log.e("Error: ", e.getMessage());

        }
        return null;


        }

        @Override
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            pDialog.setProgress(Integer.parseInt(progress[0]));

        }

        @Override
        protected void onPostExecute(String file_url) {

            // dismiss the progress dialog
            pDialog.dismiss();
            // A null result gives a short failure toast; a returned path shows no message.
            if (file_url == null) {
                Toast.makeText(Ringtone_Player_Activity.this, "فشلت العملية", Toast.LENGTH_SHORT).show();
            }




        }

    }
/**
 * Resets the play button, arc and elapsed label to their stopped state. It is called by updateUI
 * when the completion broadcast arrives.
 */
public void  OnSongComplete(){

    Drawable new_image = getResources().getDrawable(R.drawable.draw_player_play);
    imageView_player_button.setBackgroundDrawable(new_image);

    seekBar_SongProgress.setProgress(0);

    textView_ProgressTime.setText("0:00");

}
    @Override
    protected void onPause() {
        super.onPause();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving this screen pauses the shared player.
        Controls.pauseControl(this);
        // Progress stops with the pause; the next play installs a handler for its own screen.
        PlayerConstants.PROGRESSBAR_HANDLER = null;
        // Unregisters through the static activity, which points to the most recently created
        // instance.
        activity.unregisterReceiver(broadcastReceiver);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Registers on every resume for the completion action, which updateUI handles.
        activity.registerReceiver(broadcastReceiver, new IntentFilter(
                "com.evranix.moheyentaelwaheed.complete"));
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateUI(intent);
        }
    };

    private void updateUI(Intent intent) {
        // Reads the "complete" extra only for logging; the reset in OnSongComplete does not depend
        // on its value.
        String complete = intent.getStringExtra("complete");
        Log.d("complete",complete);
        OnSongComplete();
    }
}
