/*
 * Shows a picked photo as a square preview and, on confirmation, stores it as two PNG files in the
 * app's private files directory, returning the larger file's path to the caller. onPrepare wires
 * the two buttons and then calls loadAvatar. loadAvatar decodes the source from either a content
 * Uri or a file path, applies the EXIF orientation, crops to a square and keeps 1024 and 256 pixel
 * versions in fields. saveAvatar later writes and recycles those two bitmaps, so it only has work
 * to do after a successful load.
 */
package velbetra.pillstime._logic.MedicineEditor.Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.IOException;
import java.util.UUID;

import velbetra.pillstime.R;

import unnamed.Database;
import unnamed.BitmapFiles;
import unnamed.BitmapUtils;
import unnamed.BaseActivity;

public final class ActivityApplyAvatar extends  BaseActivity
{
    @Override
    public void onPrepare(Bundle savedInstanceState)
    {
        findViewById(R.id.readyButton).setOnClickListener(v -> saveAvatar());

        findViewById(R.id.back).setOnClickListener(v -> {

            setResult(RESULT_CANCELED);
            finish();
        });


        // The launching intent must carry the boolean isUriKey and an imagePathKey extra, since
        // loadAvatar reads both from its extras bundle.
        loadAvatar(getIntent());

    }

    @Override
    public void initViews()
    {
        setContentView(R.layout.hasty_medicine_editor_apply_avatar_layout);
    }

    public final void saveAvatar()
    {
        // Nothing was loaded, or the bitmaps were already recycled by an earlier save, so the tap
        // is ignored and the activity stays open.
        if (largeBitmap == null || largeBitmap.isRecycled())
            return;
        String fullName = UUID.randomUUID().toString().replace('-', '_');
        fullName = fullName.replace("_small", "sml");

        // Both files share one random stem, e.g. a stem "ab_cd" gives "ab_cd.png" and
        // "ab_cd_small.png", so the small file can be located from the large one's name.
        String fullFileName = fullName + ".png";
        String smallFileName = fullName + "_small.png";

        String absolutePath = BitmapFiles.saveBitmapAsPng(getFilesDir(), fullFileName, largeBitmap);

        BitmapFiles.saveBitmapAsPng(getFilesDir(), smallFileName, smallBitmap);

        /// Освобождаем память:
        ((ImageView)findViewById(R.id.avatarImageView)).setImageDrawable(null);
        // The view was cleared just before, so it no longer draws a bitmap that is being recycled
        // here.
        largeBitmap.recycle();
        smallBitmap.recycle();

        Intent data = new Intent();

        // Only the large file's absolute path is handed back; the small file is reachable through
        // the shared stem.
        data.putExtra("picturePath", absolutePath);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    public final void loadAvatar(Intent intent)
    {
        Bundle bundle = intent.getExtras();

        boolean isUri = bundle.getBoolean("isUriKey");

        // A content Uri is read through the content resolver, while a plain path is decoded
        // straight from the file system; both branches then run the same orientation, crop and
        // scale steps.
        if (isUri)
        {
            Uri uri = intent.getParcelableExtra("imagePathKey");

            try
            {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);

                /// Корректируем ориентацию:
                orientationMatrix = BitmapUtils.getExifRotationMatrix(getContentResolver(), uri);

                originalBitmap = BitmapUtils.cropToSquare(bitmap, orientationMatrix);

                // Both sizes are scaled from the same square original, 1024 for the preview and
                // saved full image, 256 for the small copy.
                largeBitmap = BitmapUtils.scaleToSize(originalBitmap, 1024);

                smallBitmap = BitmapUtils.scaleToSize(originalBitmap, 256);
            }
            catch (IOException e)
            {
                // On a read failure the activity finishes with RESULT_CANCELED; the bitmap fields
                // stay null, so the preview step below is skipped.
                setResult(RESULT_CANCELED);
                finish();
            }
        }
        else
        {
            String picturePath = bundle.getString("imagePathKey");

            Bitmap bitmap = BitmapFactory.decodeFile(picturePath);

            /// Корректируем ориентацию:
            orientationMatrix = BitmapUtils.getExifRotationMatrix(picturePath);

            originalBitmap = BitmapUtils.cropToSquare(bitmap, orientationMatrix);

            largeBitmap = BitmapUtils.scaleToSize(originalBitmap, 1024);

            smallBitmap = BitmapUtils.scaleToSize(originalBitmap, 256);
        }

        /// Показываем полноразмерное изображение:
        if (largeBitmap != null)
        {
            ImageView imageView = findViewById(R.id.avatarImageView);

            imageView.setImageBitmap(largeBitmap);
        }
    }


    public Bitmap originalBitmap;
    public Bitmap largeBitmap;
    public Bitmap smallBitmap;

    public Matrix orientationMatrix;

    @Override
    public void onAttachDatabase(Database appComponent) { }
}
