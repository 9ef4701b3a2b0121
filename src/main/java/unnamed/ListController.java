/*
 * Binds a RecyclerView to an ItemAdapter and refills it from an ItemRepository on demand. The
 * constructor looks up the view, builds a HeaderBinder shared with the adapter, and sets a
 * vertical linear layout and a DividerDecoration. refresh binds the DoseStore state to the header
 * and empties the adapter. It then adds overdue, due and future records, each wrapped as
 * PillModels.PillModel, and applies the changes at the end.
 */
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
    public ItemAdapter adapter;
    public DoseStore stateProvider;
    public ItemRepository itemRepository;
    public HeaderBinder headerBinder;

    public ListController(View container,
                          HostActivity parent,
                          DoseStore stateProvider,
                          ItemRepository itemRepository)
    {
        recyclerView = container.findViewById(R.id.recyclerView);

        // The same HeaderBinder instance goes to the adapter and into headerBinder, so refresh
        // binds the header the adapter was given.
        HeaderBinder headerView = new HeaderBinder(parent);
        adapter = new ItemAdapter(parent, headerView);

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

    public final List<PillModels.PillModel> toWrappers(List<DoseRecord> items)
    {
        ArrayList<PillModels.PillModel> wrappers = new ArrayList<>();
        // Wraps each record in list order; an empty input gives an empty list.
        for(DoseRecord item: items)
        {
            wrappers.add(new PillModels.PillModel(item));
        }
        return wrappers;
    }

    // Builds the model
    public void refresh()
    {
        headerBinder.bind(stateProvider.getState());

        // Clear adapter items and reset last selected
        adapter.clear();
        adapter.resetSelection();

        // Get items and their groups
        List<DoseRecord> overdue    = itemRepository.getOverdue();
        List<DoseRecord> due        = itemRepository.getDue();
        List<DoseRecord> future     = itemRepository.getFuture();

        // Add to adapter
        adapter.addOverdue(toWrappers(overdue));
        adapter.addDue(toWrappers(due));
        adapter.addFuture(toWrappers(future));

        // applyChanges is called once, after the clear and all three adds.
        adapter.applyChanges();
    }

    /**
     * Forwards the record id to the adapter unchanged.
     */
    public void selectItem(long recordId)
    {
        adapter.selectItem(recordId);
    }
}
