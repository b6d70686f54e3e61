package s8;

/**
 * Stand-in for the store's in-app update library: the update service. This device has no store,
 * so there is no service handle (a stays null) and every request ends with error -9.
 */
public class l_2 {
    public static final j6.e_2 e = new j6.e_2("AppUpdateService");
    public x8.e_2 a;
}
