// Stand-in for the Leonids particle library (see com.plattysoft.leonids.a_2): b_2 is the particle system. It draws
// its particles on a view laid over the parent, keeps a fixed number of them alive and moves them each frame; a
// particle that outlives its time or leaves the parent is born again where the placer puts it.
package com.plattysoft.leonids;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;


import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class b_2 {
    private final ViewGroup parent;
    private final List<Drawable> drawables;
    private final long timeToLive;
    private final Random random = new Random();
    private final List<a_2> particles = new ArrayList<>();
    private final List<Long> bornAt = new ArrayList<>();
    private float speedMin;
    private float speedMax;
    private int minAngle;
    private int maxAngle;
    private final int[] bounds = new int[4];
    private com.plattysoft.leonids.c.b_2 placer;
    private Field field;
    private long startTime;

    /** Particles take the drawables in turn and live timeToLive ms. */
    public b_2(ViewGroup parentView, ArrayList<Drawable> drawables, long timeToLive) {
        this.parent = parentView;
        this.drawables = new ArrayList<>(drawables);
        this.timeToLive = timeToLive;
    }

    /** The speed range in px per ms and the angle range in degrees (0 right, 90 down). */
    public b_2 a(float speedMin, float speedMax, int minAngle, int maxAngle) {
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
        return this;
    }

    /** Particles are born within this view's bounds, taken in the parent's coordinates. */
    public b_2 a(View emitter) {
        int[] parentLocation = new int[2];
        int[] emitterLocation = new int[2];
        parent.getLocationInWindow(parentLocation);
        emitter.getLocationInWindow(emitterLocation);
        bounds[0] = emitterLocation[0] - parentLocation[0];
        bounds[1] = emitterLocation[1] - parentLocation[1];
        bounds[2] = bounds[0] + emitter.getWidth();
        bounds[3] = bounds[1] + emitter.getHeight();
        return this;
    }

    /** Starts: maxParticles particles, born at once and placed by the placer, then born again as they die. */
    public void b(com.plattysoft.leonids.c.b_2 placer, int maxParticles) {
        this.placer = placer;
        placer.a(bounds[0], bounds[1], bounds[2], bounds[3]);
        startTime = SystemClock.uptimeMillis();
        for (int i = 0; i < maxParticles && !drawables.isEmpty(); i++) {
            a_2 particle = new a_2(drawables.get(i % drawables.size()), 0f);
            place(particle, startTime);
            particles.add(particle);
            bornAt.add(startTime);
        }
        field = new Field(parent.getContext());
        parent.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Stops and takes the particles away. */
    public void a() {
        if (field != null) {
            parent.removeView(field);
            field = null;
        }
        particles.clear();
        bornAt.clear();
    }

    private void place(a_2 particle, long now) {
        placer.a(particle, random);
        float speed = speedMin + random.nextFloat() * (speedMax - speedMin);
        double angle = Math.toRadians(minAngle + (maxAngle > minAngle ? random.nextInt(maxAngle - minAngle) : 0));
        particle.speedX = (float) (speed * Math.cos(angle));
        particle.speedY = (float) (speed * Math.sin(angle));
    }

    private void step(long now, long elapsedMs) {
        for (int i = 0; i < particles.size(); i++) {
            a_2 particle = particles.get(i);
            particle.move(elapsedMs);
            boolean outside = particle.x < 0 || particle.y < 0 || particle.x > parent.getWidth() || particle.y > parent.getHeight();
            if (outside || now - bornAt.get(i) > timeToLive) {
                particle.c = now - startTime;
                place(particle, now);
                bornAt.set(i, now);
            }
        }
    }

    /** The view the particles are drawn on; each frame moves them on and asks for the next. */
    private final class Field extends View {
        private long lastFrame = SystemClock.uptimeMillis();

        Field(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            long now = SystemClock.uptimeMillis();
            step(now, now - lastFrame);
            lastFrame = now;
            for (a_2 particle : particles) {
                particle.draw(canvas);
            }
            postInvalidateOnAnimation();
        }
    }
}
