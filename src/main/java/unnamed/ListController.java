package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import velbetra.pillstime.R;

// UI logic for handling the list of current pills
public final class ListController
{
    public RecyclerView recyclerView;
    public MedkitAdapter adapter;
    public SettingsDao stateProvider;
    public MedicineRepository itemRepository;
    public HeaderBinder headerBinder;

    public ListController(View container,
                          HostActivity parent,
                          SettingsDao stateProvider,
                          MedicineRepository itemRepository)
    {
        recyclerView = container.findViewById(R.id.recyclerView);

        // The adapter and headerBinder share this one instance, so bind in refresh changes the
        // header the adapter shows.
        HeaderBinder headerView = new HeaderBinder(parent);
        adapter = new MedkitAdapter(parent, headerView);

        this.stateProvider = stateProvider;
        this.itemRepository = itemRepository;
        this.headerBinder = headerView;

        recyclerView.setAdapter(adapter);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(parent,
                RecyclerView.VERTICAL,
                false);

        recyclerView.setLayoutManager(layoutManager);

        // Use the custom divider
        RecyclerView.ItemDecoration itemDecoration = new
                DividerDecoration(parent);
        recyclerView.addItemDecoration(itemDecoration);
    }

    public void release()
    {

    }

    /**
     * Returns a new list with one PillModel per record, in input order. An empty input gives an
     * empty list.
     */
    public final List<PillModels.PillModel> toWrappers(List<Medicine> items)
    {
        ArrayList<PillModels.PillModel> wrappers = new ArrayList<>();
        for(Medicine item: items)
        {
            wrappers.add(new PillModels.PillModel(item));
        }
        return wrappers;
    }

    // Builds the model
    public void refresh()
    {
        // The header is bound from the current state on every refresh, before the list is rebuilt.
        headerBinder.bind(stateProvider.getSettings());

        // Clear adapter items and reset last selected
        adapter.clear();
        // Clearing first stops the groups below from being appended to the previous refresh's
        // items. The headers and tips are then put back, every group collapsed.
        adapter.initItem();

        // Get items and their groups
        List<Medicine> overdue    = itemRepository.getCurrentMedicines();
        List<Medicine> due        = itemRepository.getFutureMedicines();
        List<Medicine> future     = itemRepository.getInactiveMedicines();

        // Add to adapter
        adapter.replaceFirstGroup(toWrappers(overdue));
        // Groups are added overdue, then due, then future, and that is the order they reach the
        // adapter.
        adapter.replaceSecondGroup(toWrappers(due));
        adapter.replaceThirdGroup(toWrappers(future));

        // Called once after all three groups: the first group opens.
        adapter.expandFirstGroup();
    }

    public void selectItem(long recordId)
    {
        // Selection is by record id, not position, so it holds across rebuilds that reorder rows.
        adapter.setSelectedId(recordId);
    }
}
