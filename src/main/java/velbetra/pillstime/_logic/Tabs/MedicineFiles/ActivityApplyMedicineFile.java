/*
 * Shows one medicine-file image with an editable description, either for a stored record (non-zero
 * "id" extra) or for a new image passed in the launching intent. For a stored record, onPrepare
 * loads the description and shows the stored image path, and offers deletion. For a new image,
 * loadImageFromIntent decodes it from a content Uri or a file path, crops it square and keeps 1024
 * and 256 scaled copies. Saving happens in onPause: a new image is written as two PNG files and
 * inserted once, after which `edited` turns every later pause into an update of the description.
 * onPause and onPrepare both use the repository built in onAttachDatabase.
 */
package velbetra.pillstime._logic.Tabs.MedicineFiles;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.util.UUID;

import velbetra.pillstime.R;
import velbetra.pillstime._logic.PillsTimeApp;

import unnamed.Database;
import unnamed.BaseActivity;
import unnamed.BitmapFiles;
import unnamed.BitmapUtils;
import unnamed.EditableMedicineFile;
import unnamed.MedicineFile;
import unnamed.MedicineFileRepository;

public final class ActivityApplyMedicineFile extends unnamed.BaseActivity {

    /// BINDED ///
    public EditText fileEditText;
    public TextView charCounter;
    public ImageView deleteButton;

    /**
     * Created from the database in onAttachDatabase; every read and write of records goes through
     * it.
     */
    public MedicineFileRepository medicineFileStore;
    /**
     * Set in onPrepare for a stored record, or replaced by the freshly inserted record in onPause.
     */
    public EditableMedicineFile medicineFile;

    /**
     * The 1024 scaled copy; it and the 256 copy are only filled for a new image, and both being
     * non-null is what lets onPause save one.
     */
    public Bitmap largeImage;
    public Bitmap smallImage;

    public Matrix orientationMatrix;
    public Bitmap image;
    public Uri imageUri;
    public String imagePath;

    /**
     * True once a stored record's text changes or a new record has been inserted; onPause then
     * updates instead of inserting.
     */
    public boolean edited = false;

    @Override
    public void onAttachDatabase(Database db) {
        medicineFileStore = new MedicineFileRepository(db);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.files_editor_apply_layout);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (edited) {
            medicineFile.setDescription(fileEditText.getText().toString());
            medicineFileStore.update(medicineFile);
        } else if (largeImage != null && smallImage != null) {
            if (imageUri != null || imagePath != null) {
                // The large and small PNGs share one random base name and differ only by the
                // "_small" suffix, so the pair can be matched up.
                String imageName = UUID.randomUUID().toString().replace('-', '_').replace("_small", "sml");
                String largeFileName = imageName + ".png";
                String smallFileName = imageName + "_small.png";
                String largeBitmapPath = BitmapFiles.saveBitmapAsPng(getFilesDir(), largeFileName, largeImage);
                String smallBitmapPath = BitmapFiles.saveBitmapAsPng(getFilesDir(), smallFileName, smallImage);
                // The stored file is edited from now on, so a later pause updates it instead of
                // inserting another record and PNG pair.
                medicineFile = new EditableMedicineFile(medicineFileStore.insert(largeBitmapPath, smallBitmapPath, fileEditText.getText().toString()));
                edited = true;
            }
        } else {
            // Reached when nothing was edited and no image pair was decoded, so there is nothing
            // to save and the screen closes.
            finish();
        }
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        PillsTimeApp.getAnalytics().logEvent("create_file", null);

        findViewById(R.id.backFileImageButton).setOnClickListener(v -> finish());
        Intent intent = getIntent();
        // An id of 0 means a new file; any other value is the stored record to show.
        final long id = intent.getExtras().getLong("id");

        ImageView imageView = findViewById(R.id.fileImageView);
        fileEditText = findViewById(R.id.filesEditText);
        deleteButton = findViewById(R.id.deleteFileButton);
        charCounter = findViewById(R.id.charCounterTextView);
        charCounter.setVisibility(View.GONE);

        // Deletion is only offered for a record that already exists; a new file has no row to
        // delete yet.
        if (id != 0) {
            deleteButton.setOnClickListener(v -> {
                medicineFileStore.deleteById(id);
                finish();
            });
        } else {
            deleteButton.setVisibility(View.GONE);
        }

        if (id != 0) {
            MedicineFile edited_ = medicineFileStore.findById(id);
            medicineFile = new EditableMedicineFile(edited_);
            fileEditText.setText(medicineFile.getDescription());

            // A stored record is shown straight from its saved path; no cropping or scaling is
            // redone.
            Uri uri = Uri.parse(medicineFile.getImagePath());
            imageView.setImageURI(uri);
        } else {
            loadImageFromIntent(intent);
        }

        fileEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(final CharSequence charSequence, int i, int i1, int i2) {
                // Only a stored record is marked edited here; for a new file the text is read
                // once, at insert time in onPause.
                if (id != 0) edited = true;

                final int MAX_LENGTH = 280;
                // The length filter is reapplied on every change and caps the text at 280
                // characters.
                fileEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(MAX_LENGTH) });
                final int LENGTH = fileEditText.getText().toString().length();
                final int THRESHOLD = 20;
                // The counter appears only near the limit: at length 265 it shows 15 remaining, at
                // 259 or less it stays hidden.
                if (LENGTH >= MAX_LENGTH - THRESHOLD) {
                    charCounter.setVisibility(View.VISIBLE);
                    charCounter.setText(MAX_LENGTH - LENGTH+"");
                } else {
                    charCounter.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(final Editable editable) {

            }
        });
    }

    /**
     * The boolean "isUriKey" extra picks the source: "imagePathKey" then holds either a Uri
     * Parcelable or a file path String. A failed decode closes the screen.
     */
    public final void loadImageFromIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        final boolean isUriImage = extras.getBoolean("isUriKey");
        if (isUriImage) {
            imageUri = intent.getParcelableExtra("imagePathKey");

            try {
                Bitmap bm = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                if (bm == null) {
                    finish();
                    return;
                }
                // The EXIF rotation matrix is read from the same source and passed with the bitmap
                // to cropToSquare, before both scaled copies are made from the result.
                orientationMatrix = BitmapUtils.getExifRotationMatrix(getContentResolver(), imageUri);
                image = BitmapUtils.cropToSquare(bm, orientationMatrix);
                largeImage = BitmapUtils.scaleToSize(image, 1024);
                smallImage = BitmapUtils.scaleToSize(image, 256);
            } catch (IOException e) {
                finish();
            }
        } else {
            imagePath = extras.getString("imagePathKey");
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            if (bitmap == null) {
                finish();
                return;
            }
            orientationMatrix = BitmapUtils.getExifRotationMatrix(imagePath);
            image = BitmapUtils.cropToSquare(bitmap, orientationMatrix);
            largeImage = BitmapUtils.scaleToSize(image, 1024);
            smallImage = BitmapUtils.scaleToSize(image, 256);
        }

        // largeImage stays null when decoding failed, so nothing is drawn in that case.
        if (largeImage != null) {
            ((ImageView) findViewById(R.id.fileImageView)).setImageBitmap(largeImage);
        }
    }
}
