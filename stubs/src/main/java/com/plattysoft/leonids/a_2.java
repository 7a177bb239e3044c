// Stand-in for the Leonids particle library (com.plattysoft.leonids), which no registry serves; the code uses a changed
// copy of it under obfuscated names, kept here. a_2 is a particle: one drawable that moves in a straight line.
package com.plattysoft.leonids;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class a_2 {
    /** When the particle was born, in ms after the emitter started: 0 for the batch that fills the bounds at once. */
    public float c;

    final Drawable drawable;
    float x;
    float y;
    float speedX;
    float speedY;

    a_2(Drawable drawable, float bornAt) {
        this.drawable = drawable;
        this.c = bornAt;
    }

    /** Places the particle's centre at (x, y). */
    public void a(float x, float y) {
        this.x = x;
        this.y = y;
    }

    void move(long elapsedMs) {
        x += speedX * elapsedMs;
        y += speedY * elapsedMs;
    }

    void draw(Canvas canvas) {
        int halfWidth = drawable.getIntrinsicWidth() / 2;
        int halfHeight = drawable.getIntrinsicHeight() / 2;
        drawable.setBounds((int) x - halfWidth, (int) y - halfHeight, (int) x + halfWidth, (int) y + halfHeight);
        drawable.draw(canvas);
    }
}
