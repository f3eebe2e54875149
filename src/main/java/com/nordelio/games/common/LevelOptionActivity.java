/*
 * Shows the level modes as a gallery with a row of marker icons under it, stores the chosen mode
 * in the shared Const.GAME_MODEID and then opens the game, the sub-level screen or the main menu.
 * When the selection moves, a short-lived thread waits and a Handler repaints the markers on the
 * UI thread, so only a selection still current after the wait is drawn. The mEnableTuch flag gates
 * leaving by the back key or back image. The Facebook path chains a dialog, login, a profile
 * request, a friends request and a details request, fills FacebookFriendList and starts the game;
 * many of its callbacks set mEnableTuch back to true.
 */
package com.nordelio.games.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.AsyncRequestListener;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.facebook.android.FacebookFriendList;
import com.facebook.android.FriendEntity;
import com.facebook.android.LoginRequestListener;
import com.facebook.android.SessionStore;
import com.nordelio.games.common.activity.ActivityConfirm;
import com.nordelio.games.common.activity.GameActivity;
import com.nordelio.games.common.activity.MainMenuActivity;
import com.nordelio.games.common.activity.SubLevelSelectionActivity;
import com.nordelio.games.greedyangel.lite.LogoActivity;
import com.nordelio.games.greedyangel.lite.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LevelOptionActivity extends Activity{
	
	private LinearLayout marks ;
	/**
	 * One marker per Const.LevelInfo entry, created in onCreate in order, so marker i stands for
	 * gallery position i.
	 */
	private ImageView [] bottomMarks = new ImageView[Const.LevelInfo.length];
	/**
	 * Starts at -1 so the first delayed selection always repaints, even for position 0, because
	 * onCreate paints marker 0 without updating this field.
	 */
	private int showingIndex = -1 ;
	/**
	 * Written by the selection listener and read by the delay threads, which compare it after
	 * sleeping with the position they were started for to drop stale selections.
	 */
	private volatile int toShowIndex = 0 ;
	private ImageView back ;
	
	/**
	 * While false, the back key and back image show a wait toast instead of leaving, and gallery
	 * clicks are not sent to the page tracker; it is written from request callbacks as well as UI
	 * handlers.
	 */
	private boolean mEnableTuch = true ;
	private Facebook mFacebook ; 
	private static AsyncFacebookRunner mAsyncRunner;
	private String mErrorMsg;
	private static final int TIME_OUT_DISPLAY = 50 ;
	/**
	 * Modes 0 and 2 start the game only when confirm(false) returns true; mode 1 opens sub-level
	 * selection without this check.
	 */
	private ActivityConfirm mConfirm ;

	private void initializeAdapter() {
		Gallery g = (Gallery) findViewById(R.id.Gallery01);
        g.setAdapter(new ImageAdapter(this, Const.ImageIds));
        g.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView parent, View v, int position, long id){
            	if(mEnableTuch == true ){
            		LogoActivity.singlon.tracker.trackPageView("/ChooseLevel"+position+"Screen");
            	}
            	// Position 0 picks mode 0, position 1 picks mode 1 and opens sub-level selection,
            	// and every later position picks mode 2.
            	if(position <2){
            		if(position == 0){
            			Const.GAME_MODEID = Const.GAME_MODE.GAME_MODE0 ;
            			if(mConfirm.confirm(false)){
            				startNextActivity() ;
            			}
            		}else if(position == 1){
            			Const.GAME_MODEID = Const.GAME_MODE.GAME_MODE1 ;
            			Intent intent=new Intent(LevelOptionActivity.this,SubLevelSelectionActivity.class);
            			startActivity(intent);
            			finish();
            		}
            	}else{
            		Const.GAME_MODEID = Const.GAME_MODE.GAME_MODE2 ;
            		if(mConfirm.confirm(false)){
        				startNextActivity() ;
        			}
            	}
            	
            }
        });
        g.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// Written before the thread starts, so a later selection overwrites it and the
				// earlier thread's comparison fails.
				toShowIndex = position ;
				// Built here on the UI thread, so handleMessage runs on that thread, where the
				// marker ImageViews may be changed.
				final Handler handler=new Handler(){ 
					public void handleMessage(Message msg) { 
						// Checked again because another selection may land between the send and
						// the handling; an index already shown is not repainted.
						if( showingIndex != toShowIndex){
			            	showingIndex = toShowIndex ;
			            	setBottomMark(showingIndex);
			            }
					} 
				};
				// update the mark only if the selection is still the same after the delay
				new Thread(){ 
					public void run() { 
						// Example: scrolling 0, 1, 2 within 50 ms starts three threads; the ones
						// for 0 and 1 wake to find toShowIndex 2 and send nothing, and only the
						// thread for 2 posts.
						int checkTime = position ;
						try{
							sleep(TIME_OUT_DISPLAY);//ms 
							if( checkTime == toShowIndex ){
								handler.sendEmptyMessage(0); 
							}
						}catch(InterruptedException e){ 
							mEnableTuch = true ;
							e.printStackTrace();
						} 
					} 
				}.start();
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
        });
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams. FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		mConfirm = new ActivityConfirm("11055429569308");
        setContentView(R.layout.level);
        
        initializeAdapter() ;
        
        setBack() ;
        marks = (LinearLayout) findViewById(R.id.marks);
        for( int i = 0 ; i < Const.LevelInfo.length ; i++ ){
        	bottomMarks[i] = new ImageView(LevelOptionActivity.this);
        	bottomMarks[i].setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        	bottomMarks[i].setImageResource(R.drawable.lock);
        	marks.addView(bottomMarks[i]);
        }  
        // Highlights marker 0 to match the gallery's starting position before any selection
        // arrives.
        setBottomMark(0);
	}
	
	private void setBack(){
		back = (ImageView)findViewById(R.id.back);
		// Returns false, so the back image does not claim the gesture; leaving happens on the
		// first touch event it receives.
		back.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if(mEnableTuch == true){
					Intent intent = new Intent(LevelOptionActivity.this,MainMenuActivity.class);
					startActivity(intent);
					finish();
				}else{
					Toast.makeText(LevelOptionActivity.this,
							getResources().getString(R.string.login_sns_wait), Toast.LENGTH_LONG).show();
				}
				return false;
			}	
		});
	}
	
	/**
	 * Paints marker serial as the bomb and all others as the lock; a serial outside the array,
	 * such as a gallery position past Const.LevelInfo.length, leaves every marker locked.
	 */
	private void setBottomMark(int serial){
		for( int i = 0 ; i < bottomMarks.length ; i++ ){
			if( i == serial ){
				bottomMarks[i].setImageResource(R.drawable.bomb);
			}else{
				bottomMarks[i].setImageResource(R.drawable.lock);
			}
		}
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed in both branches, so the system's default back handling never
		// runs here, even when only the wait toast is shown.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(mEnableTuch == true){
				Intent intent = new Intent(LevelOptionActivity.this,MainMenuActivity.class);
				startActivity(intent);
				finish();
			}else{
				Toast.makeText(LevelOptionActivity.this,
						getResources().getString(R.string.login_sns_wait), Toast.LENGTH_LONG).show();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}
	
	/**
	 * Asks first: yes authorizes only when the stored session is not valid and otherwise goes
	 * straight to setUserInfo; no just re-enables touch.
	 */
	private void onLoadFacebook(){
		new AlertDialog.Builder(LevelOptionActivity.this)
	    .setTitle(getResources().getString(R.string.free_sylte_dialog_title))
	    .setMessage(getResources().getString(R.string.free_sylte_dialog_content))
	    .setPositiveButton(getResources().getString(R.string.free_sylte_dialog_yes), new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) { 
	        	if (!mFacebook.isSessionValid()) {
	    			// Success continues to setUserInfo without touching mEnableTuch; errors and
	    			// cancel re-enable it.
	    			mFacebook.authorize(LevelOptionActivity.this, new LoginRequestListener(LevelOptionActivity.this,true,mErrorMsg){
	    				@Override
	    				public void onComplete(Bundle values) {
	    					Log.d("f2f","isSessionValid is false");
	    					setUserInfo();
	    				}
	    				
	    				@Override
	    				public void onFacebookError(FacebookError e) {
	    					mEnableTuch = true ;
	    					super.onFacebookError(e);
	    				}

	    				@Override
	    				public void onError(DialogError e) {
	    					mEnableTuch = true ;
	    					super.onError(e);
	    				}

	    				@Override
	    				public void onCancel() {
	    					mEnableTuch = true;
	    				}
	    				
	    			});
	    		}else{
	    			Log.d("f2f","isSessionValid is true");
	    			setUserInfo();
	    		}
	        	
	        }
	     })
	    .setNegativeButton(getResources().getString(R.string.free_sylte_dialog_no), new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) {
	        	mEnableTuch = true ;
	        }
	     })
	    .create().show();
	}
	
	private void setUserInfo(){
		// Requests the user's profile asynchronously; the JSON result saves name and id in
		// SessionStore and then starts the friends request, while file, I/O and URL failures
		// re-enable touch.
		mAsyncRunner.request("/me", new AsyncRequestListener(LevelOptionActivity.this,true,mErrorMsg) {
			@Override
			public void onFileNotFoundException(FileNotFoundException e,
					final Object state) {
				mEnableTuch = true;
				super.onFileNotFoundException(e, state);
			}

			@Override
			public void onIOException(IOException e, final Object state) {
				mEnableTuch = true;
				super.onIOException(e, state);
			}

			@Override
			public void onMalformedURLException(MalformedURLException e,
					final Object state) {
				mEnableTuch = true;
				super.onMalformedURLException(e, state);
			}

			@Override
			public void onComplete(String response, final Object state) {
				super.onComplete(response);
			}
			
			@Override
			public void onComplete(JSONObject json) {
				// optString returns an empty string instead of throwing when a key is missing, so
				// a partial profile is still saved.
				String id = json.optString("id");
				SessionStore.setName(json.optString("name"));
				// The id must be stored before getFriendInfoFromServer, because setFriendInfo
				// appends SessionStore.getUid() to the friend id list.
				SessionStore.setUid(id);
				SessionStore.save(mFacebook, LevelOptionActivity.this);
				getFriendInfoFromServer();
			}
		});
		// Posted with runOnUiThread so the toast appears on the UI thread whichever thread calls
		// setUserInfo; it shows at once while the request is still in flight.
		runOnUiThread(new Runnable() {
    		public void run() {
    			Toast.makeText(LevelOptionActivity.this,
    					getResources().getString(R.string.login_sns_wait), Toast.LENGTH_LONG).show();
    		}
    	});
	}
	
	private void startNextActivity(){
		
		Intent intent = new Intent(LevelOptionActivity.this,GameActivity.class);
		startActivity(intent);
		finish();
	}
	
	public void getFriendInfoFromServer(){
		// Friends list, then a users.getInfo POST for those ids plus the user's own, then
		// updateFriendInfo, then the game on the UI thread.
		mAsyncRunner.request("me/friends", new AsyncRequestListener(LevelOptionActivity.this,true,mErrorMsg) {
			@Override
			public void onComplete(String response, final Object state) {
				try {
					// A malformed friends response throws JSONException into the catch below,
					// which re-enables touch and sends no details request.
					String UID = setFriendInfo(response);
					Bundle params = new Bundle();
					params.putString("method", "users.getInfo");
					params.putString("uids", UID);
					params.putString("fields", Const.SNS.FACEBOOK_FIELD);
					 mAsyncRunner.request(null, params, "POST", new AsyncRequestListener(LevelOptionActivity.this,true,mErrorMsg){
						@Override
						public void onComplete(String response, Object state) {
							Log.d("f2f friends","users.getInfo onComplete:"+response.toString());
							updateFriendInfo(response);
							mEnableTuch = true ;
							runOnUiThread(new Runnable() {
					    		public void run() {
					    			mEnableTuch = true ;
					    			startNextActivity();
					    		}
					    	});
						}

						@Override
						public void onComplete(JSONObject json) {}

						@Override
						public void onFacebookError(FacebookError error, final Object state) {
							mEnableTuch = true ;
							super.onFacebookError(error, state);
						}

						@Override
						public void onFileNotFoundException(FileNotFoundException e,
								final Object state) {
							mEnableTuch = true ;
							super.onFileNotFoundException(e, state);
						}

						@Override
						public void onIOException(IOException e, final Object state) {
							mEnableTuch = true ;
							super.onIOException(e, state);
						}

						@Override
						public void onMalformedURLException(MalformedURLException e,
								final Object state) {
							mEnableTuch = true ;
							super.onMalformedURLException(e, state);
						}
						
				     },new Object());
				} catch (JSONException e) {
					Log.e("f2f", e.getMessage());
					mEnableTuch = true ;
				}
			}
			
			@Override
			public void onComplete(JSONObject json) {}
		});
	}
	
	//取得朋友資訊(id)
	public String setFriendInfo(String jsonArray) throws JSONException{
		// Joins the friend ids with commas and appends the user's own id last, e.g. friends "7"
		// and "9" with own id "3" give "7,9,3", and no friends give "3"; a missing "data" array or
		// entry "id" throws to the caller.
		String egoFriendUID ="" ;
		JSONObject friendsData = new JSONObject(jsonArray);
		JSONArray friends = friendsData.getJSONArray("data");
		int friendNumber = friends != null ? friends.length() : 0;
		if(friendNumber>0){
			for(int i=0;i<friendNumber;i++){
				JSONObject fid = friends.getJSONObject(i);
				String FID_Result = fid.getString("id");
				//朋友們的id
				egoFriendUID+=FID_Result+",";	
				Log.d("f2f","FID:"+FID_Result);
			}	
		}
		egoFriendUID+=SessionStore.getUid();
		Log.d("f2f","mUID:"+egoFriendUID);
		return egoFriendUID;
	}
	
	//取得朋友資訊(name,sex,pic_square)
	public void updateFriendInfo(String jsonArray){
		// A response that fails to parse is logged and treated as empty, leaving the existing
		// FacebookFriendList lists untouched.
		JSONArray friendInfo = null ;
		try {
			friendInfo = new JSONArray(jsonArray);
		} catch (JSONException e) {
			Log.d("f2f","Error Msg:"+e.getMessage());
		}
		int iListSize  = friendInfo != null ? friendInfo.length() : 0;
		if( iListSize > 0 ){
			FacebookFriendList.msBoyFriendList = new ArrayList<FriendEntity>();
			FacebookFriendList.msGirlFriendList = new ArrayList<FriendEntity>();
			for( int i = 0 ; i < iListSize ; i++ ){
				try {
					JSONObject fObj = friendInfo.getJSONObject( i ) ;
					String UID = fObj.getString("uid");
					String NAME = fObj.getString("name");
					String SEX = fObj.getString("sex");
					String ICON = fObj.getString("pic_square");
					// Keeps an entry only if ".jpg" or ".png" appears anywhere in its icon URL,
					// not only at the end.
					int checkImageFormat = ICON.lastIndexOf(".jpg");
					if( checkImageFormat == -1 ){
						checkImageFormat = ICON.lastIndexOf(".png");
					}
					if( checkImageFormat != -1 ){
						//set data
						FriendEntity friend = new FriendEntity();
						friend.setFID(UID);
						friend.setFName(NAME);
						friend.setFSex(SEX);
						friend.setFIconUrl(ICON);
						
						//Store data
						if(SEX.equals("male")){
							FacebookFriendList.msBoyFriendList.add(friend);
						}else{
							// Any sex value other than exactly "male" lands here.
							FacebookFriendList.msGirlFriendList.add(friend);
						}
						
						//Record log
						Log.d("f2f","updateFriendInfo_FID:"+friend.getFID());
						Log.d("f2f","updateFriendInfo_FName:"+friend.getFName());
						Log.d("f2f","updateFriendInfo_Sex:"+friend.getFSex());
						Log.d("f2f","updateFriendInfo_IconUrl:"+friend.getFIconUrl());

					}
				}catch (JSONException e) {
					// Caught per entry, so one bad entry is skipped and the loop goes on.
					Log.d("f2f","JSONException Msg:"+e.getMessage());
				}catch(Exception e ){
					Log.d("f2f","Exception Msg:"+e.getMessage());
				}
			}	
			// When kept friends are all of one sex, the first of them is also added to the empty
			// list, e.g. three girls and no boys leave the first girl in both; if none was kept,
			// both stay empty.
			if( FacebookFriendList.msBoyFriendList.size() == 0 && FacebookFriendList.msGirlFriendList.size() > 0 ){
				FacebookFriendList.msBoyFriendList.add(FacebookFriendList.msGirlFriendList.get(0));
			}else if( FacebookFriendList.msBoyFriendList.size() > 0 && FacebookFriendList.msGirlFriendList.size() == 0 ){
				FacebookFriendList.msGirlFriendList.add(FacebookFriendList.msBoyFriendList.get(0));
			}

		}else{
			Log.d("f2f","Friend is null.");
		}
	}
	
}
