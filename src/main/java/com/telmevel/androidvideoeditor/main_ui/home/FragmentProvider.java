/*
 * Supplies one fixed Fragment on each invoke(), so code expecting a zero-argument Kotlin function
 * can be handed the fragment that owns a view model.
 */
package com.telmevel.androidvideoeditor.main_ui.home;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
	public final Fragment fragment;

	@Override
	public Fragment invoke() {
		return this.fragment;
	}

	public FragmentProvider(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
