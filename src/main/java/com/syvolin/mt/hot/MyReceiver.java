/*
 * Turns push messages into notifications that recommend an app not yet installed, and opens the
 * market page for that app when the notification is tapped. A pushed message's extra JSON supplies
 * the title, message and package. If all three are non-empty and the package is absent, a
 * notification is posted whose tap broadcasts ACTION_MT back to this receiver with the package,
 * and onReceive turns that broadcast into a market view intent.
 */
package com.syvolin.mt.hot;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.jewels.glory.free.R;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "MyReceiver";
	private static final String  RECOMMEND_TITLE="recommendTitle";
	private static final String  RECOMMEND_MESSAGE="recommendMessage";
	private static final String RECOMMNED_PACKAGENAME="recommendPackage";
	/**
	 * Custom action shared by the notification's pending broadcast and by onReceive, which uses it
	 * to recognise the tap.
	 */
	private static final String ACTION_MT="com.mt.action.org";
	/**
	 * Fixed notification ID, so a newer recommendation replaces the one still shown.
	 */
	private static final int NOTIFYCATION_ID=123456789;
	@Override
	public void onReceive(Context context, Intent intent) {
		if(ACTION_MT.equals(intent.getAction())){
			startRecommend(context,intent);
		}
		else if(JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())){
			Bundle bundle=intent.getExtras();
			resolveRecommed(context,bundle);
		}
	}

	private void resolveRecommed(Context context,Bundle bundle) {
		if(bundle!=null){
			// The push extra is read as a JSON string; a missing bundle or key ends the method
			// quietly.
			String info=bundle.getString(JPushInterface.EXTRA_EXTRA);
			if(info==null){
				return;
			}
			try {
				JSONObject jsonObj=new JSONObject(info);
				if(jsonObj!=null){
					// getString throws JSONException when a key is missing, which lands in the
					// catch, so all three keys are required.
					String recommendMessage=jsonObj.getString(RECOMMEND_MESSAGE);
					String recommendPackage=jsonObj.getString(RECOMMNED_PACKAGENAME);
					String recommendTitle=jsonObj.getString(RECOMMEND_TITLE);
					// A recommendation for an app already on the device is dropped.
					if(!TextUtils.isEmpty(recommendMessage)&&!TextUtils.isEmpty(recommendPackage)
							&&!TextUtils.isEmpty(recommendTitle)&&!isPackageInstalled(context,recommendPackage)) {
						showRecommendNotifycation(context, recommendTitle, recommendMessage,recommendPackage,R.drawable.ic_push);
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}
	public static void showRecommendNotifycation(Context context, String title, String contentText,String appPackageName, int resId) {
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification conNotification = new Notification(resId, contentText, System.currentTimeMillis());
		Intent intent =new Intent(ACTION_MT);
		intent.putExtra(RECOMMNED_PACKAGENAME, appPackageName);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and overwrites its
		// package extra, in line with the single notification ID.
		PendingIntent conPendingIntent = PendingIntent.getBroadcast(context,0,intent, PendingIntent.FLAG_UPDATE_CURRENT);
		conNotification.setLatestEventInfo(context, title, contentText, conPendingIntent);
		// Tapping the notification also clears it.
		conNotification.flags = Notification.FLAG_AUTO_CANCEL;
		notificationManager.notify(NOTIFYCATION_ID, conNotification);
	}
	private void startRecommend(Context context,Intent intent) {
		String packages=intent.getStringExtra(RECOMMNED_PACKAGENAME);
		// Broadcasts that carry no package are ignored.
		if(!TextUtils.isEmpty(packages)){
			gotoMarketAddress(context,packages);
		}
	}
	public void gotoMarketAddress(Context context, String packages) {
		try {

			// The market scheme opens the store's details page for the package; if no app handles
			// it, startActivity throws and the exception is only printed.
			Uri uri = Uri.parse("market://details?id="+packages);
			Intent intent = new Intent(Intent.ACTION_VIEW,
					uri);
			// NEW_TASK is required because the context here belongs to a receiver, not an
			// activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
		}
		return sb.toString();
	}
	/**
	 * 判断包名是否安装
	 */
	public static boolean isPackageInstalled(Context context,String packageName)
	{
		// Looks the package up by name with no flags; NameNotFoundException means it is not
		// installed.
		PackageManager manager = context.getPackageManager();
		PackageInfo packageInfo;
		try {
			packageInfo = manager.getPackageInfo(packageName, 0);
			if (packageInfo!=null){
				return true;
			}
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
		return false;
	}
}
