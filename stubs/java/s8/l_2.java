package s8;

/**
 * Stand-in for the store's in-app update library: the update service. By default this device has no
 * store, so there is no service handle (a stays null) and every request ends with error -9. Only a
 * test sets store (before the update manager is first made, s8.b_2.H) to give the device a store.
 */
public class l_2 {
    public static final j6.e_2 e = new j6.e_2("AppUpdateService");
    public static x8.e_2 store;
    public x8.e_2 a = store;
}
