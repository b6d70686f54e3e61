package model;

/** Stand-in for a library internal used by the library copy codec/JsonCodec: CrashlyticsReport. */
public class Report {
    public static final java.nio.charset.Charset CHARSET = java.nio.charset.Charset.forName("UTF-8");
}
