package tracking;

/** Stand-in for a library internal used by the library copy app/analytics/AnalyticsBridge: the analytics connector interface. */
public interface AnalyticsSink {
    void logEvent(String type, String origin, android.os.Bundle bundle);

    void setUserProperty(String type);

    void clearUserProperty(String property);

    String getGmpAppId();

    String getAppInstanceId();

    String getCurrentScreenName();

    String getCurrentScreenId();

    java.util.List getConditionalUserProperties(String type, String origin);

    void setConditionalUserProperty(String type, String origin, android.os.Bundle bundle);

    java.util.Map getUserProperties(String type, String origin, boolean param);

    long getTimestamp();

    int getMaxUserProperties(String packageName);

    void setDefaultEventParameters(android.os.Bundle bundle);
}
