package com.google.android.gms.ads.initialization;

import java.util.Map;

/** Stand-in of the ads SDK (see com.google.android.gms.ads.MobileAds): no ad adapters. */
public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
