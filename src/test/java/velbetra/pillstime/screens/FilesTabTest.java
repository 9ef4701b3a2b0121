package velbetra.pillstime.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static File makePicture() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static RecyclerView showFilesTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_files);
        idle();
        FilesFragment fragment = (FilesFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_main);
        return fragment.getView().findViewById(R.id.filesRecyclerView);
    }

    static List<MedicineFile> storedFiles() {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        List<MedicineFile> files = new MedicineFileRepository(new Database(helper.getWritableDatabase())).findAll();
        helper.close();
        return files;
    }

    @Test
    public void addedFileIsListedKeptChangedAndDeleted() throws Exception {
        File picture = makePicture();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityApplyMedicineFile.class);
        intent.putExtra("id", 0L);
        intent.putExtra("isUriKey", false);
        intent.putExtra("imagePathKey", picture.getAbsolutePath());
        ActivityController<ActivityApplyMedicineFile> editor = Robolectric.buildActivity(ActivityApplyMedicineFile.class, intent).setup();
        ((EditText) editor.get().findViewById(R.id.filesEditText)).setText("Prescription");
        editor.pause().stop().destroy();

        // One record with both PNG copies on disk.
        List<MedicineFile> files = storedFiles();
        assertEquals(1, files.size());
        MedicineFile file = files.get(0);
        assertEquals("Prescription", file.getDescription());
        assertTrue(new File(file.getImagePath()).exists());
        assertTrue(new File(file.getSmallPhotoPath()).exists());

        // The tab lists it; a fresh helper (as after a restart) reads the same row.
        RecyclerView list = showFilesTab();
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        TextView text = list.getChildAt(0).findViewById(R.id.fileTextView);
        assertEquals("Prescription", text.getText().toString());

        // Opening it from the list edits the description; delete removes it.
        list.getChildAt(0).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(file.getId(), open.getLongExtra("id", -1));
        ActivityController<ActivityApplyMedicineFile> change = Robolectric.buildActivity(ActivityApplyMedicineFile.class, open).setup();
        ((EditText) change.get().findViewById(R.id.filesEditText)).setText("Prescription, May");
        change.pause();
        assertEquals("Prescription, May", storedFiles().get(0).getDescription());
        change.get().findViewById(R.id.deleteFileButton).performClick();
        assertEquals(0, storedFiles().size());
    }
}
