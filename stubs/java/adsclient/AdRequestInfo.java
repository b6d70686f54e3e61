/*
 * Holds the request values exactly as passed, one final field per constructor argument in the same
 * order, with no checks, defaults or copies. Null lists, bundles or strings stay null, and the
 * lists and bundles are the caller's own objects.
 */
package adsclient;

/** Stand-in for a library internal used by the library copy com/google/android/gms/internal/ads/oo0: the ad request parcel. */
public class AdRequestInfo {
    public final int versionCode;
    public final long birthday;
    public final android.os.Bundle extras;
    public final int gender;
    public final java.util.List<String> keywords;
    public final boolean isTestDevice;
    public final int childDirectedTreatment;
    public final boolean manualImpressionsEnabled;
    public final String publisherProvidedId;
    public final SearchRequestInfo searchRequest;
    public final android.location.Location location;
    public final String contentUrl;
    public final android.os.Bundle networkExtras;
    public final android.os.Bundle customTargeting;
    public final java.util.List<String> categoryExclusions;
    public final String requestAgent;
    public final String requestPackage;
    public final boolean isDesignedForFamilies;
    public final AdDataInfo adData;
    public final int underAgeOfConsent;
    public final String maxAdContentRating;
    public final java.util.List<String> neighboringContentUrls;
    public final int httpTimeoutMillis;
    public final String adString;

    public AdRequestInfo(int versionCode, long birthday, android.os.Bundle extras, int gender, java.util.List<String> keywords, boolean isTestDevice, int childDirectedTreatment, boolean manualImpressionsEnabled, String publisherProvidedId, SearchRequestInfo searchRequest, android.location.Location location, String contentUrl, android.os.Bundle networkExtras, android.os.Bundle customTargeting, java.util.List<String> categoryExclusions, String requestAgent, String requestPackage, boolean isDesignedForFamilies, AdDataInfo adData, int underAgeOfConsent, String maxAdContentRating, java.util.List<String> neighboringContentUrls, int httpTimeoutMillis, String adString) {
        this.versionCode = versionCode;
        this.birthday = birthday;
        this.extras = extras;
        this.gender = gender;
        this.keywords = keywords;
        this.isTestDevice = isTestDevice;
        this.childDirectedTreatment = childDirectedTreatment;
        this.manualImpressionsEnabled = manualImpressionsEnabled;
        this.publisherProvidedId = publisherProvidedId;
        this.searchRequest = searchRequest;
        this.location = location;
        this.contentUrl = contentUrl;
        this.networkExtras = networkExtras;
        this.customTargeting = customTargeting;
        this.categoryExclusions = categoryExclusions;
        this.requestAgent = requestAgent;
        this.requestPackage = requestPackage;
        this.isDesignedForFamilies = isDesignedForFamilies;
        this.adData = adData;
        this.underAgeOfConsent = underAgeOfConsent;
        this.maxAdContentRating = maxAdContentRating;
        this.neighboringContentUrls = neighboringContentUrls;
        this.httpTimeoutMillis = httpTimeoutMillis;
        this.adString = adString;
    }
}
