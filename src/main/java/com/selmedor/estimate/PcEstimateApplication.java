/*
 * Android Application subclass that sets up process-wide services and holds state shared across
 * activities. attachBaseContext installs multidex as soon as the base context is attached.
 * onCreate then starts crash reporting, the background executor service and the PreferenceCache
 * built on that executor. The class also keeps analytics trackers created lazily per type, a
 * login-session flag, a pending Message and registration-id info that other code sets and reads.
 * Low-memory and trim callbacks are passed on to Glide's image cache.
 */
package com.selmedor.estimate;

import android.content.Context;
import android.os.Message;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.bumptech.glide.Glide;
import com.selmedor.estimate.preference.PreferenceCache;
import com.selmedor.estimate.preference.SharedPreferenceStorage;
import com.selmedor.threadpoolbackgroundservice.BackgroundExecutorService;
import com.selmedor.threadpoolbackgroundservice.util.DefaultSettingExecutorService;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import com.crashlytics.android.Crashlytics;
import io.fabric.sdk.android.Fabric;

import java.util.HashMap;

public class PcEstimateApplication extends MultiDexApplication {
	/**
	 * Keys for the tracker map; getTracker creates at most one Tracker per constant.
	 */
	public enum TrackerType {
		APP_TRACKER,
		GLOBAL_TRACKER,
		ECOMMERCE_TRACKER,
	}

	/**
	 * Filled lazily by getTracker and accessed only inside that synchronized method.
	 */
	private HashMap<TrackerType, Tracker> trackers = new HashMap<TrackerType, Tracker>();
	/**
	 * Null until setRegistrationIdInfo is called; the getters below return defaults while it is
	 * null.
	 */
	private RegistrationIdInfo registrationIdInfo;
	private Message newWindowMessage;
	private boolean loginSession;

	@Override
	protected void attachBaseContext(Context context) {
		super.attachBaseContext(context);
		// Installs the secondary dex files before onCreate runs, so classes stored in them can be
		// loaded from then on.
		MultiDex.install(this);
	}

	public Message getNewWindowMessage() {
		return newWindowMessage;
	}

	/**
	 * Returns an empty string rather than null when no registration info has been set.
	 */
	public String getOldRegistrationID() {
		if(registrationIdInfo == null) {
			return "";
		}
		return registrationIdInfo.getOldRegistrationID();
	}

	/**
	 * Builds the tracker for a type on its first request and caches it, so later calls return the
	 * same instance. Every type is built from the same R.xml.global_tracker configuration. The
	 * method is synchronized so two threads cannot both create a tracker for the same type.
	 */
	public synchronized Tracker getTracker(TrackerType trackerId) {
		if (!trackers.containsKey(trackerId)) {

			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			Tracker t = analytics.newTracker(R.xml.global_tracker);
			trackers.put(trackerId, t);
		}
		return trackers.get(trackerId);
	}

	/**
	 * Returns false while no registration info has been set.
	 */
	public boolean isChangedRegistrationID() {
		if(registrationIdInfo == null) {
			return false;
		}
		return registrationIdInfo.isChangedRegistrationID();
	}

	public boolean isLoginSession() {
		return loginSession;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// The calls below must stay in this order: BackgroundExecutorService.init has to run
		// before PreferenceCache.init, which takes BackgroundExecutorService.getInstance() as its
		// executor.
		Fabric.with(this, new Crashlytics());
		
		// thread background service를 위한 init
		BackgroundExecutorService.init(DefaultSettingExecutorService.getSingleThreadPool(), DefaultSettingExecutorService.getCahcedThreadPool());
		
		// preference cache를 위한 init
		PreferenceCache.init(BackgroundExecutorService.getInstance(), new SharedPreferenceStorage(this));
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();

		// Drops Glide's in-memory image cache when the system reports low memory.
		Glide.get(this).clearMemory();
	}

	@Override
	public void onTerminate() {

		// Clears the login flag as the application terminates.
		loginSession = false;
		super.onTerminate();
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);

		// Passes the trim level to Glide so it can shrink its caches to match.
		Glide.get(this).trimMemory(level);
	}

	public void setLoginSession(boolean flag) {
		loginSession = flag;
	}

	public void setNewWindowMessage(Message message) {
		newWindowMessage = message;
	}

	public void setRegistrationIdInfo(RegistrationIdInfo info) {
		registrationIdInfo = info;
	}

	/**
	 * Mutable holder for a new and an old registration id and a changed flag; the setters let a
	 * held instance be updated in place.
	 */
	public static class RegistrationIdInfo {
		private String newRegistrationId;
		private String oldRegistrationId;
		private boolean changedRegistrationId;

		public RegistrationIdInfo(String newRegistrationId, String oldRegistrationId,
				boolean changedRegistrationId) {
			this.newRegistrationId = newRegistrationId;
			this.oldRegistrationId = oldRegistrationId;
			this.changedRegistrationId = changedRegistrationId;
		}

		public String getNewRegistrationID() {
			return newRegistrationId;
		}

		public String getOldRegistrationID() {
			return oldRegistrationId;
		}

		public boolean isChangedRegistrationID() {
			return changedRegistrationId;
		}

		public void setIsChangedRegistrationID(boolean changedRegistrationId) {
			this.changedRegistrationId = changedRegistrationId;
		}

		public void setNewRegistrationID(String newRegistrationId) {
			this.newRegistrationId = newRegistrationId;
		}

		public void setOldRegistrationID(String oldRegistrationId) {
			this.oldRegistrationId = oldRegistrationId;
		}
	}
}
