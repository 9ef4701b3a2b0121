/*
 * Keeps files as a copy of the repository's rows, which FilesAdapter reads by position and refresh
 * reloads on every onStart, so rows added or changed elsewhere show when the tab returns. Adding
 * goes through an activity result: pickImage starts the system picker, and onResultReceived turns
 * a successful pick into an editor intent. Opening a row sends only the file id.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import velbetra.pillstime.R;
import velbetra.pillstime._logic.Tabs.MedicineFiles.ActivityApplyMedicineFile;

/**
 * The files tab: the stored medicine files (picture and description). A row opens the file in
 * ActivityApplyMedicineFile; "add" picks a picture and opens a new file with it.
 */
public class FilesFragment extends BaseFragment {

    public static final int PICK_IMAGE_REQUEST = 3141;

    public MedicineFileRepository repository;
    public List<MedicineFile> files = new ArrayList<>();
    public FilesAdapter adapter;

    @Override
    public int provideLayoutResId() {
        return R.layout.files_fragment;
    }

    @Override
    public void initDbHelper(Database database) {
        repository = new MedicineFileRepository(database);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Needs the inflated layout: getView must be non-null when initViews runs.
        RecyclerView recyclerView = getView().findViewById(R.id.filesRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FilesAdapter();
        recyclerView.setAdapter(adapter);
        getView().findViewById(R.id.addFileButton).setOnClickListener(v -> pickImage());
    }

    @Override
    public void onStart() {
        super.onStart();
        refresh();
    }

    public void refresh() {
        // The list is refilled in place; notifyDataSetChanged then redraws every row, as no finer
        // change is known.
        files.clear();
        files.addAll(repository.findAll());
        adapter.notifyDataSetChanged();
    }

    public final void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Started from the activity, so the result goes to the activity under PICK_IMAGE_REQUEST,
        // not to this fragment's own onActivityResult.
        getActivity().startActivityForResult(intent, PICK_IMAGE_REQUEST);
    }

    @Override
    public void onResultReceived(int requestCode, int resultCode, Intent data) {
        super.onResultReceived(requestCode, resultCode, data);
        // Other request codes, a cancelled pick, and a result without a content URI are all
        // ignored.
        if (requestCode != PICK_IMAGE_REQUEST || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // An id of 0 tells the editor that a new picture comes in the intent.
        Intent intent = new Intent(getContext(), ActivityApplyMedicineFile.class);
        intent.putExtra("id", 0L);
        intent.putExtra("isUriKey", true);
        intent.putExtra("imagePathKey", data.getData());
        startActivity(intent);
    }

    public final void openFile(MedicineFile file) {
        Intent intent = new Intent(getContext(), ActivityApplyMedicineFile.class);
        // An existing file is opened by its id alone; no picture goes with it.
        intent.putExtra("id", file.getId());
        startActivity(intent);
    }

    public class FilesAdapter extends RecyclerView.Adapter<FileViewHolder> {

        @Override
        public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.files_item, parent, false));
        }

        @Override
        public void onBindViewHolder(FileViewHolder holder, int position) {
            // Position indexes files directly, so the list and getItemCount must stay in step.
            MedicineFile file = files.get(position);
            holder.text.setText(file.getDescription());
            // The small copy is enough for the row; Glide loads it off the main thread.
            ImageLoader.load(holder.image, getContext(), new File(file.getSmallPhotoPath()), null);
            // The listener is set again on each bind, so a recycled row opens the file it now
            // shows.
            holder.itemView.setOnClickListener(v -> openFile(file));
        }

        @Override
        public int getItemCount() {
            return files.size();
        }
    }

    public static class FileViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView text;

        public FileViewHolder(View itemView) {
            super(itemView);
            // Views are found once per holder and reused on every bind.
            image = itemView.findViewById(R.id.fileImageView);
            text = itemView.findViewById(R.id.fileTextView);
        }
    }
}
