package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import w2.b_2;
import x2.a_2;

/**
 * Hands out the calling thread's ThreadLocalRandom, so threads never share one Random.
 */
public final class ThreadLocalRandomProvider extends a_2 {
    @Override
    public final Random c() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        b_2.e(current, "current()");
        return current;
    }
}
