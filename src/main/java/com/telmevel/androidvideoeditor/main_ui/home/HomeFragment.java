/*
 * A home screen fragment that wires feature cards and a studio video list to a HomeViewModel, and
 * shows a native ad for unsubscribed users. The constructor builds the lazy view model, three
 * feature broadcast receivers and an item click listener. onViewBound attaches click handlers and
 * observers to the cached views. Each onResume rereads subscription and rating flags from stored
 * values, updates the VIP/rate icon, reloads media when storage permission is granted, and
 * registers the receivers. onDestroyView unregisters the receivers and empties the view cache, so
 * both are rebuilt for the next view.
 */
package com.telmevel.androidvideoeditor.main_ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.telmevel.androidvideoeditor.App;
import com.telmevel.androidvideoeditor.MainActivity;
import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.utils.TextViewClickAnimView;
import com.lhd.views.cornercard.FlexibleCornerCardView;

import app.base.BindingFragment;
import app.base.ViewIds;
import app.ui.binding.HomeBindingBase;
import app.media.VideoItem;
import app.home.EmptyListObserver;
import app.home.HomeAdListener;
import app.home.NativeAdLoadedListener;
import app.home.factory.HomeViewModel;
import app.util.AppConstants;
import app.util.PermissionUtils;

import common.android.kotlin.ext.NavUtils;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import unnamed.HomeFeatureClickLambda;

public final class HomeFragment extends BindingFragment<HomeBindingBase, MainActivity> {
	/**
	 * Resolved on first getViewModel2() call; scoped to this fragment's own ViewModelStore through
	 * ViewModelStoreProvider.
	 */
	public final Lazy viewModel2;
	/**
	 * Empty until onResume first reads the stored value; "" and "Not_Subscription" are both
	 * treated as unsubscribed.
	 */
	public String subscriptionStatus = "";
	public boolean isRateCountry;
	public boolean showCutterDay;
	public boolean showCropDay;
	public boolean showMp3Day;
	/**
	 * Maps a view id to the view found in the current root; cleared when the view is destroyed.
	 */
	public HashMap viewCache;
	public UnifiedNativeAd adHolder;
	public final BroadcastReceiver cutterReceiver;
	public final BroadcastReceiver cropReceiver;
	public final BroadcastReceiver mp3Receiver;
	/**
	 * Keeps register and unregister calls paired, since onResume can run many times per view.
	 */
	public boolean receiversRegistered;
	/**
	 * Held strongly here because the view model receives only a WeakReference to it.
	 */
	public final HomeViewModel.VideoClickListener itemClickListener;

	// Looks views up in the root view once and caches them by id
	public View findCachedView(int id) {
		// Created on first lookup rather than at construction.
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View view = (View) this.viewCache.get(id);
		// A missing entry and an id stored with a null view both land here, so a failed
		// findViewById is retried on the next call.
		if (view == null) {
			View root = this.getView();
			if (root != null) {
				view = root.findViewById(id);
				this.viewCache.put(id, view);
			} else {
				// With no root view nothing is cached, so a later call after the view exists still
				// finds it.
				return (View) null;
			}
		}

		return view;
	}

	@Override
	public void onViewDestroyed() {
		HashMap cache = this.viewCache;
		if (cache != null) {
			// Drops views of the destroyed root; without this a new view would be handed stale
			// views for the same ids.
			cache.clear();
		}

	}

	@Override
	public int getStatusBarColor() {
		return Color.parseColor("#F9F9F9");
	}

	@Override
	public boolean isLightStatusBar() {
		return true;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_home;
	}

	@Override
	public boolean isDataBound() {
		return false;
	}

	@Override
	public View createView(LayoutInflater inflater, int layoutResId, ViewGroup container) {
		return null;
	}

	@Override
	public void onSetup() {
		hostActivity().finish();
	}

	@Override
	public void onViewBound() {
		// Indices 0 to 6 select which feature action HomeFeatureClickLambda runs for each of the
		// seven views.
		NavUtils.setOnSingleClickListener(
			(FlexibleCornerCardView) this.findCachedView(ViewIds.ccVideoCuter), 0L, new HomeFeatureClickLambda(0, this), 1
		);
		NavUtils.setOnSingleClickListener(
			(FlexibleCornerCardView) this.findCachedView(ViewIds.ccSlowMotion), 0L, new HomeFeatureClickLambda(1, this), 1
		);
		NavUtils.setOnSingleClickListener(
			(FlexibleCornerCardView) this.findCachedView(ViewIds.ccCropVideo), 0L, new HomeFeatureClickLambda(2, this), 1
		);
		NavUtils.setOnSingleClickListener(
			(FlexibleCornerCardView) this.findCachedView(ViewIds.ccReverseVideo), 0L, new HomeFeatureClickLambda(3, this), 1
		);
		NavUtils.setOnSingleClickListener(
			(FlexibleCornerCardView) this.findCachedView(ViewIds.ccVideoMp3), 0L, new HomeFeatureClickLambda(4, this), 1
		);
		NavUtils.setOnSingleClickListener(
			(TextViewClickAnimView) this.findCachedView(ViewIds.txtViewAll), 0L, new HomeFeatureClickLambda(5, this), 1
		);
		NavUtils.setOnSingleClickListener(
			(AppCompatImageView) this.findCachedView(ViewIds.imageVipAndRate), 0L, new HomeFeatureClickLambda(6, this), 1
		);
		HomeViewModel viewModel = this.getViewModel2();
		// Observing with the view's lifecycle owner ties the observer to this view, so it stops
		// when the view is destroyed and is added afresh for the next one.
		viewModel.studioMedia.observe(this.getViewLifecycleOwner(), new EmptyListObserver<>(this));
		// Called after observe so the loaded list reaches the observer just added.
		this.getViewModel2().getStudioMedia();
		viewModel = this.getViewModel2();
		// The view model keeps only a weak reference; the itemClickListener field keeps the
		// listener alive as long as this fragment.
		WeakReference reference = new WeakReference<>(this.itemClickListener);
		viewModel.itemClickListener = reference;
		this.getBinding().setViewModel(this.getViewModel2());
		// Native ads are only loaded for users without a subscription
		if (Intrinsics.areEqual(this.subscriptionStatus, "Not_Subscription") || Intrinsics.areEqual(this.subscriptionStatus, "")) {
			VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
			NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
			AppCompatActivity context = this.hostActivity();
			AppConstants constants = AppConstants.instance;
			String adUnitId = AppConstants.adUnitId;
			NativeAdLoadedListener nativeAdListener = new NativeAdLoadedListener(this);

			HomeAdListener homeAdListener = new HomeAdListener(this);

			// Loaded ads go to NativeAdLoadedListener and ad events to HomeAdListener, both given
			// this fragment.
			AdLoader adLoader = new AdLoader.Builder(context, adUnitId).forUnifiedNativeAd(nativeAdListener)
					.withAdListener(homeAdListener).withNativeAdOptions(adOptions).build();

			adLoader.loadAd(new AdRequest.Builder().build());
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		String status = NavUtils.getStringValue("Status_Subscription", this.hostActivity());
		this.subscriptionStatus = status;
		this.isRateCountry = NavUtils.getBooleanValue("is_rate_country", this.hostActivity());
		this.showCutterDay = NavUtils.getBooleanValue("show_in_day_cutter", this.hostActivity());
		this.showCropDay = NavUtils.getBooleanValue("show_in_day_crop", this.hostActivity());
		this.showMp3Day = NavUtils.getBooleanValue("show_in_day_mp3", this.hostActivity());
		View vipAndRateView;
		// Without a rate country the icon tracks subscription: for example status
		// "Not_Subscription" or "" shows it, and any other stored status hides it.
		if (!this.isRateCountry) {
			if (Intrinsics.areEqual(this.subscriptionStatus, "Not_Subscription") || Intrinsics.areEqual(this.subscriptionStatus, "")) {
				vipAndRateView = this.findCachedView(ViewIds.imageVipAndRate);
				vipAndRateView.setVisibility(View.VISIBLE);
			} else {
				vipAndRateView = this.findCachedView(ViewIds.imageVipAndRate);
				vipAndRateView.setVisibility(View.GONE);
			}
		} else {
			((AppCompatImageView) this.findCachedView(ViewIds.imageVipAndRate)).setImageResource(R.drawable.ic_star1);
			boolean isRated = NavUtils.getBooleanValue("is_rate", this.hostActivity());
			if (!isRated) {
				vipAndRateView = this.findCachedView(ViewIds.imageVipAndRate);
				vipAndRateView.setVisibility(View.VISIBLE);
			} else {
				vipAndRateView = this.findCachedView(ViewIds.imageVipAndRate);
				vipAndRateView.setVisibility(View.GONE);
			}
		}

		App app = App.Companion.getInstance();
		MainActivity activity = MainActivity.instance;
		// Media is reloaded on every resume once storage permission is granted, so files made
		// elsewhere appear on return.
		if (PermissionUtils.hasPermissions(app, MainActivity.storagePermissions)) {
			this.getViewModel2().getStudioMedia();
		}

		// These registrations are undone in m0, once per view: they stay while Home is paused
		// under DialogWatch, whose reward broadcast they receive. unregisterReceiver throws
		// IllegalArgumentException for a receiver that is not registered.
		if (!this.receiversRegistered) {
			this.receiversRegistered = true;
			this.hostActivity().registerReceiver(this.cutterReceiver, new IntentFilter("Cutter"));
			this.hostActivity().registerReceiver(this.cropReceiver, new IntentFilter("Crop"));
			this.hostActivity().registerReceiver(this.mp3Receiver, new IntentFilter("Mp3"));
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The flag guards against unregistering receivers never registered for this view;
		// resetting it lets the next view's onResume register them again.
		if (this.receiversRegistered) {
			this.receiversRegistered = false;
			this.hostActivity().unregisterReceiver(this.cutterReceiver);
			this.hostActivity().unregisterReceiver(this.cropReceiver);
			this.hostActivity().unregisterReceiver(this.mp3Receiver);
		}
		// Runs after the receivers are released so the view cache is emptied for the next view.
		this.onViewDestroyed();
	}

	public final HomeViewModel getViewModel2() {
		// The first call creates the view model through the factory and store providers passed to
		// createViewModelLazy.
		return (HomeViewModel) this.viewModel2.getValue();
	}

	public HomeFragment() {
		ViewModelFactoryProvider factoryProvider = ViewModelFactoryProvider.INSTANCE;
		FragmentProvider fragmentProvider = new FragmentProvider(this);
		// Pairs this fragment's ViewModelStore with a factory backed by the shared repository, so
		// the view model survives view recreation while the fragment lives.
		Lazy lazy = NavUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new ViewModelStoreProvider(fragmentProvider), factoryProvider);
		this.viewModel2 = lazy;
		this.cutterReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				Log.e("broadcastReceiverCutter", "Cutter");
				App app = App.Companion.getInstance();
				MainActivity activity = MainActivity.instance;
				// Navigation happens only with storage permission; otherwise the broadcast is
				// ignored.
				if (PermissionUtils.hasPermissions(app, MainActivity.storagePermissions)) {
					NavUtils.findNavController(HomeFragment.this).navigate(R.id.action_homeFragment_to_videoCuterHolderFragment, null);
				}

			}
		};
		this.cropReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				Log.e("broadcastReceiverCrop", "Crop");
				// Crop and Mp3 reach the same destination; only the "KEY_SELECT" value in this
				// bundle tells them apart.
				Bundle bundle = NavUtils.bundleOf(new Pair<>("KEY_SELECT", "VALUE_SELECT_CROP"));
				App app = App.Companion.getInstance();
				MainActivity activity = MainActivity.instance;
				if (PermissionUtils.hasPermissions(app, MainActivity.storagePermissions)) {
					NavUtils.findNavController(HomeFragment.this).navigate(R.id.action_homeFragment_to_selectVideoTypeOneFragment, bundle);
				}
			}
		};
		this.mp3Receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				Log.e("broadcastReceiverMp3", "Mp3");
				Bundle bundle = NavUtils.bundleOf(new Pair<>("KEY_SELECT", "VALUE_SELECT_MP3"));
				App app = App.Companion.getInstance();
				MainActivity activity = MainActivity.instance;
				if (PermissionUtils.hasPermissions(app, MainActivity.storagePermissions)) {
					NavUtils.findNavController(HomeFragment.this).navigate(R.id.action_homeFragment_to_selectVideoTypeOneFragment, bundle);
				}

			}
		};
		this.itemClickListener = new HomeViewModel.VideoClickListener() {
			@Override
			public void onItemClick(VideoItem data, int pos) {
				// The destination receives the clicked item's path3 under
				// "KEY_PREVIEW_VIDEO_STUDIO"; the position argument is not used.
				Bundle bundle = NavUtils.bundleOf(new Pair[]{new Pair<>("KEY_PREVIEW_VIDEO_STUDIO", data.path3)});
				NavUtils.findNavController(HomeFragment.this).navigate(R.id.action_homeFragment_to_alroLioPreviewVideoFragment, bundle);
			}
		};
	}
}
