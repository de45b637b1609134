/*
 * Shows a Gionee splash ad and then moves on to the game's main Activity. It runs in two modes:
 * launched by Android as its own Activity, or built around a host Activity whose screen it takes
 * over. The field activity tells the modes apart, and the lifecycle overrides call the Activity
 * superclass only in the first mode. In either mode init must store the splash id before onCreate
 * builds the ad, and the ad listener calls next when the ad fails or closes.
 */
package com.raldador.lib.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.raldador.lib.cmd.GLibCmd;
import com.raldador.lib.util.CommUtils;
import com.gionee.ad.splash.GioneeSplashAd;
import com.gionee.ad.splash.GioneeSplashListener;

/**
 * 广告加载Activity 启动页
 * 
 * input
 * 			glib_jinli_splashid
 * 
 */
@SuppressWarnings("unused")
public class GLibJinLiAd extends Activity {
	private GioneeSplashAd mGioneeSplashAd;
	private ViewGroup mSplashContainer;
	/**
	 * Static, so the id read by the latest init is shared by every instance.
	 */
	private static String SplashID = "";
	private Activity activity;

	public GLibJinLiAd(){
		// started by Android as the splash activity: it is its own host, and its lifecycle goes to Activity
		activity = this;
	}
	/**
	 * In hosted mode the caller must invoke onCreate itself, which then sets the splash layout on
	 * the host Activity.
	 */
	public GLibJinLiAd(Activity activity){
		Log.e("jinli","1");
		this.activity = activity;
		Log.e("jinli","2");
		init();
	}
	
	private void init(){
		Log.e("jinli","3");
		SplashID =  activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_jinli_splashid"));
	}
	/**
	 * 离开开屏页：启动游戏主Activity（glib_game_info_main_activity）并关闭宿主Activity
	 */
	final void next(){
		// The main Activity's class name comes from the glib_game_info_main_activity string
		// resource; finish then closes whichever Activity is hosting the splash.
		activity.startActivity(new Intent().setClassName(activity, activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_game_info_main_activity"))));
		activity.finish();
	}
	
	@SuppressWarnings("deprecation")
	public void onCreate(Bundle savedInstanceState) {
		if (activity == this) {
			super.onCreate(savedInstanceState);
			init();
		}
		Log.e("jinli", "3.1");
		Log.e("jinli", "id: " + CommUtils.getResLayout(activity.getPackageName(), "activity_splash"));
		// 设置界面布局
		activity.setContentView(CommUtils.getResLayout(activity.getPackageName(), "activity_splash"));
		Log.e("jinli", "4");
		// 获取广告容器
		mSplashContainer = activity.findViewById(CommUtils.getResId(activity.getPackageName(), "splash_container"));
		
			// 创建开屏广告管理类
		Log.e("jinli", "start");
		mGioneeSplashAd = GioneeSplashAd.newInstance(
				activity,
				mSplashContainer, 
				SplashID,
				new GioneeSplashListener() {
					
					@Override
					public void onFailedReceiveAd(
							int ecode
						) {
						Log.i("jinli", "onFailedReceiveAd,ecode=" + ecode);
						next();
					}
					
					@Override
					public void onDisplayAd() {
						Log.i("jinli", "onDisplayAd");
					}
					
					@Override
					public void onClosedAd() {

						next();
					}
				});
	}
	
	/**
	 * mGioneeSplashAd is only assigned in onCreate, so onCreate must have run before this.
	 */
	public void onDestroy(){
		mGioneeSplashAd.destroy();
		if (activity == this) super.onDestroy();
	}
    /**
     * 锁定返回键和Home键
     */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true for the back and home key codes stops them at this handler instead of
		// passing them to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	public void onPause() {
		if (activity == this) super.onPause();
	}
	public void onResume() {
		if (activity == this) super.onResume();
	}
	public void onStart() {
		if (activity == this) super.onStart();
	}
	public void onStop() {
		if (activity == this) super.onStop();
	}
	public void clearChalengeState() {
	}
	public GLibCmd getExitCmd() {
		return null;
	}
	public void gotoCommunity() {

	}
	public void gotoMoreGames() {

	}
	public void gotoRecommend() {

	}
	public boolean isMusicEnabled() {
		return false;
	}

}
