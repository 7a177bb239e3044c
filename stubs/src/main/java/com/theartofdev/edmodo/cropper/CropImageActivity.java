// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper.CropImageActivity), which no registry
// serves: shows the picture and, on the crop menu item, crops its centre to the requested aspect ratio,
// writes it to the output Uri and hands the result back. No interactive crop window.
package com.theartofdev.edmodo.cropper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends AppCompatActivity {
    private static final int RESULT_ERROR = 204;

    private Uri source;
    private Bundle options;
    private int cropItemId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        Bundle extras = getIntent().getBundleExtra(CropImage.EXTRA_OPTIONS);
        options = extras != null ? extras : new Bundle();
        // Background colour, rotation and flipping options are stored by the builder but never
        // read by this screen, unlike the library's screen, which applies them.
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageURI(source);
        setContentView(imageView);
        // The app's resources name the crop item; without that id a fresh one stands in.
        cropItemId = getResources().getIdentifier("crop_image_menu_crop", "id", getPackageName());
        if (cropItemId == 0) {
            cropItemId = View.generateViewId();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        menu.add(Menu.NONE, cropItemId, Menu.NONE, "Crop").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() != cropItemId) {
            return super.onOptionsItemSelected(item);
        }
        Intent result = new Intent();
        try {
            Uri output = crop();
            setResult(RESULT_OK, result.putExtra(CropImage.EXTRA_RESULT_URI, output));
        } catch (IOException | RuntimeException error) {
            setResult(RESULT_ERROR, result.putExtra(CropImage.EXTRA_RESULT_ERROR, error));
        }
        finish();
        return true;
    }

    private Uri crop() throws IOException {
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + source);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int ratioX = options.getInt(CropImage.ActivityBuilder.ASPECT_RATIO_X, 1);
        int ratioY = options.getInt(CropImage.ActivityBuilder.ASPECT_RATIO_Y, 1);
        if (options.getBoolean(CropImage.ActivityBuilder.FIX_ASPECT_RATIO) && ratioX > 0 && ratioY > 0) {
            if ((long) width * ratioY > (long) height * ratioX) {
                width = height * ratioX / ratioY;
            } else {
                height = width * ratioY / ratioX;
            }
        }
        if (width < options.getInt(CropImage.ActivityBuilder.MIN_RESULT_WIDTH)
                || height < options.getInt(CropImage.ActivityBuilder.MIN_RESULT_HEIGHT)) {
            throw new IllegalArgumentException("Picture smaller than the least crop size");
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
                (bitmap.getHeight() - height) / 2, width, height);
        Uri output = options.getParcelable(CropImage.ActivityBuilder.OUTPUT_URI);
        if (output == null) {
            // The temporary file always ends in .jpg, whatever the output format, where the
            // library picks the extension from the format.
            output = Uri.fromFile(File.createTempFile("cropped", ".jpg", getCacheDir()));
        }
        Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(
                options.getString(CropImage.ActivityBuilder.OUTPUT_FORMAT, Bitmap.CompressFormat.JPEG.name()));
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            if (out == null || !cropped.compress(format, options.getInt(CropImage.ActivityBuilder.OUTPUT_QUALITY, 90), out)) {
                throw new IOException("Cannot write " + output);
            }
        }
        return output;
    }
}
