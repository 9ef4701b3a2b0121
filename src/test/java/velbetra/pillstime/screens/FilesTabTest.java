/*
 * Drives the files tab end to end under Robolectric. Helpers write a PNG into the cache directory
 * or register a rotated JPEG behind a content Uri, open the main activity on the files tab, and
 * read stored medicine files through their own DatabaseHelper. The first test hands a picture path
 * to the file editor by extras, then checks the stored row and its two image files, then the
 * listed row, then an edit and a delete through the editor the list starts. The second goes
 * through the add button's gallery request, answers it with the registered Uri, and checks the
 * editor's orientation matrix. The main looper is idled after each UI step so that posted work has
 * run before any assert.
 */
package velbetra.pillstime.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import unnamed.Database;
import unnamed.DatabaseHelper;
import unnamed.FilesFragment;
import unnamed.MedicineFile;
import unnamed.MedicineFileRepository;
import velbetra.pillstime.R;
import velbetra.pillstime._logic.Activities.MainActivity;
import velbetra.pillstime._logic.Tabs.MedicineFiles.ActivityApplyMedicineFile;

/**
 * Files tab: a picture made here is added as a medicine file through ActivityApplyMedicineFile,
 * listed by the files fragment, kept after a restart, changed and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class FilesTabTest {

    /**
     * Robolectric keeps the main looper paused, so fragment transactions and view updates posted
     * there run only when it is idled; asserts made before this read stale state.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static File makePicture() throws Exception {
        // A 300 by 200 solid red bitmap; each call writes over the same photo.png, so every call
        // returns the same path.
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // The stream is closed by try-with-resources before the path is returned, so readers see
        // the whole PNG.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * A gallery's photo at this content address: a JPEG whose EXIF says to turn it a quarter
     * clockwise, as phones store portrait shots.
     */
    public static Uri galleryPhoto(String address) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The JPEG is written and closed first, because ExifInterface opens the finished file
            // by path and rewrites its tags in place.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        // Without saveAttributes the orientation tag set above stays in memory and the file on
        // disk carries none.
        exif.saveAttributes();
        Uri uri = Uri.parse(address);
        // The shadow content resolver answers openInputStream on this Uri through the supplier,
        // which opens a new FileInputStream on every call, so a reader never gets a stream another
        // reader has used up.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                // A Supplier lambda cannot throw the checked FileNotFoundException, so it is
                // wrapped in an unchecked one.
                throw new IllegalStateException(e);
            }
        });
        return uri;
    }

    /** True when the matrix turns a picture a quarter clockwise: its x axis becomes the y axis. */
    public static boolean turnsAQuarter(Matrix matrix) {
        float[] axis = {1, 0};
        // mapVectors ignores translation, so only the matrix's rotation and scale act on the unit
        // x vector.
        matrix.mapVectors(axis);
        // In Android's y-down coordinates a quarter clockwise sends (1, 0) to (0, 1): for
        // postRotate(90) this is (cos 90, sin 90). The 1e-6 tolerance absorbs float rounding in
        // the sine and cosine.
        return Math.abs(axis[0]) < 1e-6 && Math.abs(axis[1] - 1) < 1e-6;
    }

    static ActivityController<MainActivity> openFilesTab() {
        // setup() runs create, start, resume and makes the view visible; the idle that follows
        // commits the first fragment.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        ((BottomNavigationView) main.get().findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_files);
        // Selecting the bottom navigation item swaps the fragment in frame_main through a
        // transaction, which only commits on this idle.
        idle();
        return main;
    }

    static RecyclerView showFilesTab() {
        // If the files tab did not put a FilesFragment in frame_main, this cast throws and fails
        // the test.
        FilesFragment fragment = (FilesFragment) openFilesTab().get().getSupportFragmentManager().findFragmentById(R.id.frame_main);
        return fragment.getView().findViewById(R.id.filesRecyclerView);
    }

    static List<MedicineFile> storedFiles() {
        // Uses its own helper and closes it after reading, so each call reads the rows committed
        // to the database at that moment.
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        List<MedicineFile> files = new MedicineFileRepository(new Database(helper.getWritableDatabase())).findAll();
        helper.close();
        return files;
    }

    @Test
    public void addedFileIsListedKeptChangedAndDeleted() throws Exception {
        File picture = makePicture();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityApplyMedicineFile.class);
        // With id 0 and isUriKey false, the editor is handed a new picture as a file path rather
        // than as a content Uri.
        intent.putExtra("id", 0L);
        intent.putExtra("isUriKey", false);
        intent.putExtra("imagePathKey", picture.getAbsolutePath());
        ActivityController<ActivityApplyMedicineFile> editor = Robolectric.buildActivity(ActivityApplyMedicineFile.class, intent).setup();
        ((EditText) editor.get().findViewById(R.id.filesEditText)).setText("Prescription");
        // Nothing is read back until the editor has been paused, stopped and destroyed, so the
        // lifecycle run-down is the step that stores the record.
        editor.pause().stop().destroy();

        // One record with both PNG copies on disk.
        List<MedicineFile> files = storedFiles();
        assertEquals(1, files.size());
        MedicineFile file = files.get(0);
        assertEquals("Prescription", file.getDescription());
        // Both the full image and its small copy must exist on disk, not just their paths in the
        // row.
        assertTrue(new File(file.getImagePath()).exists());
        assertTrue(new File(file.getSmallPhotoPath()).exists());

        // The tab lists it; a fresh helper (as after a restart) reads the same row.
        RecyclerView list = showFilesTab();
        assertEquals(1, list.getAdapter().getItemCount());
        // RecyclerView creates row views only during layout; measuring it and laying it out in a
        // 1000 by 1000 box makes getChildAt(0) return the first row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        TextView text = list.getChildAt(0).findViewById(R.id.fileTextView);
        assertEquals("Prescription", text.getText().toString());

        // Opening it from the list edits the description; delete removes it.
        list.getChildAt(0).performClick();
        // The row click starts the editor; the shadow application records the intent instead of
        // launching it, so the test builds that activity itself from the intent.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The default of -1 makes a missing id extra fail the comparison.
        assertEquals(file.getId(), open.getLongExtra("id", -1));
        ActivityController<ActivityApplyMedicineFile> change = Robolectric.buildActivity(ActivityApplyMedicineFile.class, open).setup();
        ((EditText) change.get().findViewById(R.id.filesEditText)).setText("Prescription, May");
        // Pausing alone must store the new description, since it is read back before the editor is
        // stopped.
        change.pause();
        assertEquals("Prescription, May", storedFiles().get(0).getDescription());
        // The delete button removes the row at once, with no confirmation step between the click
        // and the check.
        change.get().findViewById(R.id.deleteFileButton).performClick();
        assertEquals(0, storedFiles().size());
    }

    @Test
    public void galleryPhotoIsTurnedAsItsExifSays() throws Exception {
        // This Uri has to be the one returned as the gallery result below, because only it has a
        // registered stream.
        Uri photo = galleryPhoto("content://media/external/images/media/7");
        ActivityController<MainActivity> main = openFilesTab();
        main.get().findViewById(R.id.addFileButton).performClick();
        ShadowActivity shadow = shadowOf(main.get());
        // The add button starts the picker for a result; its intent is kept so the answer can be
        // matched to that request.
        Intent gallery = shadow.getNextStartedActivityForResult().intent;
        // The activity is stopped and restarted before the result arrives and resumed after, as
        // when the picker covered it; idling then runs the result handling, which starts the
        // editor.
        main.pause().stop();
        main.restart();
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo));
        main.resume();
        idle();
        Intent add = shadow.getNextStartedActivity();
        main.pause().stop();
        ActivityApplyMedicineFile editor = Robolectric.buildActivity(ActivityApplyMedicineFile.class, add).setup().get();
        // EXIF orientation 90 must turn into a matrix that rotates a quarter clockwise.
        assertTrue(turnsAQuarter(editor.orientationMatrix));
    }
}
