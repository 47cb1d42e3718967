/*
 * Reuses StartTest.startApp to reach the home screen, then draws its decor view into an ARGB
 * bitmap the size of the window and saves it as a PNG. Native graphics mode makes the drawing real
 * pixels, and the fixed 400x900dp xhdpi qualifier keeps the image size the same on every run.
 */
package com.cd.statussaver;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.cd.statussaver.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The README's start command: launches the app from its splash screen under Robolectric and writes
 * what the home screen shows to target/home-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h900dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws IOException {
        MainActivity home = StartTest.startApp();
        View screen = home.getWindow().getDecorView();
        // The size comes from the laid-out decor view; a view that was never measured would give
        // zero, and createBitmap throws for a zero size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/home-screen.png");
        // Try-with-resources closes the stream even if compress throws; PNG is lossless, so the
        // quality value of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen written to " + png.getAbsolutePath());
    }
}
