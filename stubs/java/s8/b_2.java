package s8;

/** Stand-in for the store's in-app update library: the shared update-manager holder, made once. */
public class b_2 {
    public static androidx.appcompat.widget.o4_2 H;
}
