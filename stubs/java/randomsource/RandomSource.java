package randomsource;

/** Stand-in for a library internal used by the library copy app/random/ThreadLocalRandomProvider: the Kotlin platform random base. */
public abstract class RandomSource {
    public abstract java.util.Random createRandom();
}
