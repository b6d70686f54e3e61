/*
 * Returns the calling thread's own ThreadLocalRandom as this RandomSource's Random, so each thread
 * gets a separate generator, and checks it is non-null before handing it out.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import nullcheck.NullChecks;
import randomsource.RandomSource;

public final class ThreadLocalRandomProvider extends RandomSource {
    @Override
    public final Random createRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        NullChecks.checkNotNull(current, "current()");
        return current;
    }
}
