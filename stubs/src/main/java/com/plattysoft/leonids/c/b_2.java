// Stand-in for the Leonids particle library (see com.plattysoft.leonids.a_2): c.b_2 places each new particle
// within the emitter's bounds; subclasses choose the point.
package com.plattysoft.leonids.c;

import com.plattysoft.leonids.a_2;

import java.util.Random;

public class b_2 {
    /** The emitter's bounds (left, top, right, bottom) in the parent's coordinates. */
    protected int a;
    protected int b;
    protected int c;
    protected int d;

    /** Takes the emitter's bounds before the first particle is placed. */
    public void a(int left, int top, int right, int bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }

    /** Places a new particle: at a random point of the bounds. */
    public void a(a_2 particle, Random random) {
        particle.a(a(random, a, c), a(random, b, d));
    }

    /** A random value from min (included) to max (excluded); min where the range is empty. */
    protected float a(Random random, int min, int max) {
        return max > min ? min + random.nextInt(max - min) : min;
    }
}
