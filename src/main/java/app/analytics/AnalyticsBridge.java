/*
 * Adapts the AnalyticsSink interface onto one g1_2 instance held in delegate. The write calls
 * (events, user properties, conditional properties and default parameters) each build a small
 * command object that carries delegate and the arguments, hand it to delegate.b, and return
 * nothing. The four String getters go through ValueFetcher.awaitString with a fresh e0_2, an
 * integer selector and a long limit. The list, map, timestamp and limit reads call delegate
 * methods directly and return their results unchanged.
 */
package app.analytics;

import tasks.ValueFetcher;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.a1_2;
import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.r0_2;
import com.google.android.gms.internal.measurement.s0_2;
import com.google.android.gms.internal.measurement.u0_2;

import tracking.AnalyticsSink;

import java.util.List;
import java.util.Map;

public final class AnalyticsBridge implements AnalyticsSink {
	public final g1_2 delegate;

	public AnalyticsBridge(g1_2 delegate) {
		this.delegate = delegate;
	}

	@Override
	public final void logEvent(String type, String origin, Bundle bundle) {
		g1_2 service = delegate;
		service.b(new s0_2(service, type, origin, bundle, 0));
	}

	@Override
	public final void setUserProperty(String type) {
		g1_2 service = delegate;
		// setUserProperty and clearUserProperty build the same u0_2 type from one string and
		// differ only in the final argument, 0 here and 1 below.
		service.b(new u0_2(service, type, 0));
	}

	@Override
	public final void clearUserProperty(String property) {
		g1_2 service = delegate;
		service.b(new u0_2(service, property, 1));
	}

	@Override
	public final String getGmpAppId() {
		// This getter passes 50L where the other three pass 500L; otherwise the four String
		// getters differ only in the integer selector (1, 4, 3, 0).
		return ValueFetcher.awaitString(delegate, new e0_2(), 1, 50L);
	}

	@Override
	public final String getAppInstanceId() {
		return ValueFetcher.awaitString(delegate, new e0_2(), 4, 500L);
	}

	@Override
	public final String getCurrentScreenName() {
		return ValueFetcher.awaitString(delegate, new e0_2(), 3, 500L);
	}

	@Override
	public final String getCurrentScreenId() {
		return ValueFetcher.awaitString(delegate, new e0_2(), 0, 500L);
	}

	@Override
	public final List getConditionalUserProperties(String type, String origin) {
		return delegate.f(type, origin);
	}

	@Override
	public final void setConditionalUserProperty(String type, String origin, Bundle bundle) {
		g1_2 service = delegate;
		service.b(new a1_2(service, type, origin, bundle));
	}

	@Override
	public final Map getUserProperties(String type, String origin, boolean param) {
		return delegate.g(type, origin, param);
	}

	@Override
	public final long getTimestamp() {
		return delegate.d();
	}

	@Override
	public final int getMaxUserProperties(String packageName) {
		return delegate.c(packageName);
	}

	@Override
	public final void setDefaultEventParameters(Bundle bundle) {
		g1_2 service = delegate;
		service.b(new r0_2(service, bundle, 0));
	}
}
