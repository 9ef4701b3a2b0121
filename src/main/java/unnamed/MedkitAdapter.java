/*
 * Drives a three-section RecyclerView list in which each header can expand to show its medicines
 * or a tip row. flatItems is what the RecyclerView displays, while a collapsed section's rows wait
 * in that section's own list. expandGroup and collapseGroup move rows between the two, and
 * headerPositions records where each header sits. A selectedId other than -1 narrows an expanded
 * section to the one matching medicine, and replaceGroup and setSelectedId redistribute rows to
 * match it. Header arrows turn through animators created when a header is bound.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import velbetra.pillstime.R;

public class MedkitAdapter extends RecyclerView.Adapter<MedkitViewHolder> {
   public HostActivity context;
   /**
    * -1 means nothing is selected; any other value limits an expanded section to the medicine with
    * this id.
    */
   public long selectedId;
   public SparseArray<ObjectAnimator> expandAnimators;
   public SparseArray<ObjectAnimator> collapseAnimators;
   /**
    * Per group, true when the arrow rotation for an expansion waits for the header's next bind
    * instead of starting at once.
    */
   public SparseBooleanArray pendingExpand;
   /**
    * Rows shown by the RecyclerView, in order: each header, followed by its section's rows when
    * that section is expanded.
    */
   public List<PillModels> flatItems;
   /**
    * Rows of section 0 that are not in flatItems; expanding moves rows from here into flatItems
    * and collapsing moves them back.
    */
   public List<PillModels> firstGroup;
   public List<PillModels> secondGroup;
   public List<PillModels> thirdGroup;
   public HeaderBinder childBinder;
   public SparseBooleanArray expandedFlags;
   /**
    * Flat positions of the three headers. These are valid only after refreshHeaderPositions has
    * run since the last change to flatItems.
    */
   public int[] headerPositions;
   /**
    * Set while the adapter is attached; onCreateViewHolder inflates against it, so views are
    * created only after attachment.
    */
   public RecyclerView recyclerView;
   public String[] headerTexts;
   public String[] tipTexts;

   /**
    * Both string arrays need at least three entries, since initItem reads indexes 0 to 2 of each.
    */
   public MedkitAdapter(HostActivity mainActivity, HeaderBinder viewHolder) {
      this.flatItems = new ArrayList(6);
      this.firstGroup = new ArrayList();
      this.secondGroup = new ArrayList();
      this.thirdGroup = new ArrayList();
      this.expandAnimators = new SparseArray(3);
      this.collapseAnimators = new SparseArray(3);
      this.pendingExpand = new SparseBooleanArray(3);
      this.headerPositions = new int[3];
      this.expandedFlags = new SparseBooleanArray(3);
      this.selectedId = -1L;
      this.context = mainActivity;
      this.childBinder = viewHolder;
      Resources resources = mainActivity.getResources();
      this.headerTexts = resources.getStringArray(R.array.medkit_header_texts);
      this.tipTexts = resources.getStringArray(R.array.medkit_tip_texts);
   }

   /**
    * Builds a tip row from content[index] and appends it to items; an index outside content
    * throws.
    */
   public final void addTextItem(List<PillModels> items, int index, String[] content) {
      PillModels pillModels = new PillModels();
      pillModels.setTipText(content[index]);
      items.add(pillModels);
   }

   /**
    * Acts only when section 0 is collapsed and nothing is selected. Passing animated true leaves
    * the arrow rotation to the header's next bind through pendingExpand.
    */
   public final void expandFirstGroup() {
      if (!this.expandedFlags.get(0)) {
         if (this.selectedId != -1L) {
            return;
         }

         this.expandGroup(0, this.firstGroup, true);
         this.expandedFlags.put(0, true);
      }

   }

   /**
    * Starts the collapse arrow rotation for each section marked expanded, then empties every list.
    * expandedFlags keeps its values until initItem resets them.
    */
   public final void clear() {
      int index = 0;

      for(int count = this.expandedFlags.size(); index < count; ++index) {
         // Keys 0 to 2 are stored in ascending order, so valueAt(index) belongs to the section
         // whose animator is collapseAnimators.get(index).
         if (this.expandedFlags.valueAt(index)) {
            this.collapseAnimators.get(index).start();
         }
      }

      this.firstGroup.clear();
      this.thirdGroup.clear();
      this.secondGroup.clear();
      this.flatItems.clear();
   }

   /**
    * Expects an empty flatItems. It appends the three headers and gives each section list one tip
    * row, so a fresh list shows three collapsed headers with their tips held back until expansion.
    */
   public final void initItem() {
      int index = 0;

      while(index < 3) {
         PillModels pillModels = new PillModels();
         pillModels.setHeaderText(this.headerTexts[index]);
         this.headerPositions[index] = index;
         pillModels.setGroupId(index);
         this.flatItems.add(pillModels);
         ++index;
      }

      this.addTextItem(this.firstGroup, 0, this.tipTexts);
      this.addTextItem(this.secondGroup, 1, this.tipTexts);
      this.addTextItem(this.thirdGroup, 2, this.tipTexts);

      for(index = 0; index <= 2; ++index) {
         this.expandedFlags.put(index, false);
      }

      // Recomputing from flatItems overrides the positions written in the loop above whenever
      // flatItems was not empty beforehand.
      this.refreshHeaderPositions();
      this.notifyDataSetChanged();
   }

   /**
    * replaceFirstGroup, replaceSecondGroup and replaceThirdGroup each pass their matching list and
    * id to replaceGroup.
    */
   public final void replaceFirstGroup(List<PillModels.PillModel> models) {
      this.replaceGroup(models, this.firstGroup, 0);
   }

   public final void replaceSecondGroup(List<PillModels.PillModel> models) {
      this.replaceGroup(models, this.secondGroup, 1);
   }

   public final void replaceThirdGroup(List<PillModels.PillModel> models) {
      this.replaceGroup(models, this.thirdGroup, 2);
   }

   @Override
   public MedkitViewHolder onCreateViewHolder(ViewGroup parent, int headerAndHeaderFillerItems) {
      // The view type picks the layout through childBinder. The stored recyclerView is the
      // inflation parent with attachToRoot false, so layout params come from it while the
      // RecyclerView adds the view itself.
      View view = LayoutInflater.from(this.context).inflate(this.childBinder.getLayoutId(headerAndHeaderFillerItems), this.recyclerView, false);
      return new MedkitViewHolder(view, headerAndHeaderFillerItems);
   }

   // Stores the flat-list position of every header
   public final void refreshHeaderPositions() {
      int header = 0;

      // Example: flatItems [H0, tip, H1, H2, a] gives headerPositions [0, 2, 3]. A fourth header
      // would overflow the three-slot array.
      for(int position = 0; position < this.flatItems.size(); ++position) {
         if (this.flatItems.get(position).isHeader()) {
            this.headerPositions[header] = position;
            ++header;
         }
      }
   }

   @Override
   public void onAttachedToRecyclerView(RecyclerView recyclerView) {
      super.onAttachedToRecyclerView(recyclerView);
      // Kept for inflation in onCreateViewHolder and cleared again on detach.
      this.recyclerView = recyclerView;
   }

   @Override
   public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
      super.onDetachedFromRecyclerView(recyclerView);
      this.recyclerView = null;
   }

   /**
    * Adds model rows to one section, then rebuilds which sections are open according to
    * selectedId; an empty models list changes nothing.
    */
   public final void replaceGroup(List<PillModels.PillModel> medicineProfileModels, List<PillModels> itemGroup, int groupId) {
      if (medicineProfileModels.isEmpty()) {
         return;
      }

      if (this.expandedFlags.get(groupId)) {
         int nextGroupId = groupId + 1;
         if (nextGroupId <= 2) {
            // A tip directly after the header is dropped so the new rows take its place; positions
            // are refreshed before the insert point is read.
            int tipPosition = this.headerPositions[groupId] + 1;
            if (this.flatItems.get(tipPosition).isTip()) {
               this.flatItems.remove(tipPosition);
               this.notifyItemRemoved(tipPosition);
               this.refreshHeaderPositions();
            }

            List<PillModels> newItems = new ArrayList<>();
            for (PillModels.PillModel model : medicineProfileModels) {
               PillModels item = new PillModels();
               item.setModel(model);
               newItems.add(item);
            }

            // Inserting at the next header's position appends the rows to the end of this section.
            // With headers at [0, 3, 5], rows for group 0 go in at 3 and push header 1 down.
            int insertPosition = this.headerPositions[nextGroupId];
            this.flatItems.addAll(insertPosition, newItems);
         } else {
            // The last section has no following header, so its rows go to the end of flatItems.
            // The tip check is skipped when the header is the final row, which keeps get() in
            // range.
            if (this.flatItems.size() - 1 != this.headerPositions[groupId] && this.flatItems.get(this.headerPositions[groupId] + 1).isTip()) {
               this.flatItems.remove(this.headerPositions[groupId] + 1);
               this.notifyItemRemoved(this.headerPositions[groupId] + 1);
            }

            for (PillModels.PillModel model : medicineProfileModels) {
               PillModels item = new PillModels();
               item.setModel(model);
               this.flatItems.add(item);
            }
         }
      } else {
         // A collapsed section holding only its tip loses that tip once real rows arrive.
         if (itemGroup.size() == 1 && itemGroup.get(0).isTip()) {
            itemGroup.clear();
         }

         for (PillModels.PillModel model : medicineProfileModels) {
            PillModels item = new PillModels();
            item.setModel(model);
            itemGroup.add(item);
         }
      }

      List<List<PillModels>> groups = Arrays.asList(this.firstGroup, this.secondGroup, this.thirdGroup);

      // All flags are cleared here and set again only for sections that end up showing the
      // selected medicine.
      for (int index = 0; index <= 2; ++index) {
         this.expandedFlags.put(index, false);
      }

      // Items not belonging to the selected medicine go back to their groups
      Iterator<PillModels> iterator = this.flatItems.iterator();
      int groupIndex = -1;
      // currentGroup counts the headers passed so far, so it names the section of each row. Tips
      // are skipped and stay in flatItems.
      int currentGroup = -1;
      while (iterator.hasNext()) {
         PillModels item = iterator.next();
         if (item.isTip()) {
            continue;
         }

         if (item.isMedicine()) {
            // Non-matching medicines leave through the iterator, which avoids a
            // ConcurrentModificationException. The matching one stays and marks its section open.
            if (item.getModel().medicine.getId() != this.selectedId) {
               groups.get(currentGroup).add(item);
               iterator.remove();
               continue;
            }

            this.expandedFlags.put(currentGroup, true);
         }

         if (item.isHeader()) {
            ++currentGroup;
         }
      }

      // For each section whose list still holds the selected medicine, expandGroup moves it into
      // flatItems. The break must follow at once, because expandGroup removes from the list being
      // iterated.
      while (groupIndex < 2) {
         ++groupIndex;
         for (PillModels item : groups.get(groupIndex)) {
            if (item.isMedicine() && item.getModel().medicine.getId() == this.selectedId) {
               this.refreshHeaderPositions();
               this.expandGroup(groupIndex, groups.get(groupIndex), true);
               break;
            }
         }
      }

      // Positions are recomputed and the whole list redrawn, since most moves above were not
      // reported one by one.
      this.refreshHeaderPositions();
      this.notifyDataSetChanged();
   }

   /**
    * Any id other than 0 or 1 selects the third list. A manual expansion passes animated false, so
    * the arrow turns immediately.
    */
   public final void toggleGroup(int groupId) {
      List<PillModels> group;
      if (groupId == 0) {
         group = this.firstGroup;
      } else if (groupId == 1) {
         group = this.secondGroup;
      } else {
         group = this.thirdGroup;
      }

      boolean expand = !this.expandedFlags.get(groupId);
      int nextGroupId = groupId + 1;
      if (expand) {
         this.expandGroup(groupId, group, false);
      } else {
         this.collapseGroup(groupId, nextGroupId, group);
      }

      this.expandedFlags.put(groupId, expand);
   }

   @Override
   public void onBindViewHolder(MedkitViewHolder holder, int position) {
      PillModels pillModels = this.flatItems.get(position);
      // Holders are reused across positions, so any listener left from an earlier header binding
      // is removed first.
      holder.clickArea.setOnClickListener(null);
      if (pillModels.isHeader()) {
         MedkitViewHolder.HeaderHolder header = holder.header;
         header.title.setText(pillModels.getHeaderText());
         final int groupId = pillModels.getGroupId();
         // New animators are built on every bind and replace the stored ones, so later toggles
         // turn the arrow of the view most recently bound for this header.
         ObjectAnimator expandAnimator = this.rotationAnimator(header.arrow, -180.0F, 0.0F);
         ObjectAnimator collapseAnimator = this.rotationAnimator(header.arrow, 0.0F, -180.0F);
         this.expandAnimators.put(groupId, expandAnimator);
         this.collapseAnimators.put(groupId, collapseAnimator);
         // A rotation left pending by an animated expandGroup plays here once and is then cleared.
         if (this.pendingExpand.get(groupId)) {
            this.pendingExpand.put(groupId, false);
            expandAnimator.start();
         }

         holder.clickArea.setOnClickListener(v -> toggleGroup(groupId));
      } else if (pillModels.isTip()) {
         holder.tip.text.setText(pillModels.getTipText());
      } else {
         PillModels.PillModel model = pillModels.getModel();
         this.bindChild(holder.medicine, model.medicine);
      }

   }

   public final void bindChild(MedkitViewHolder.MedicineHolder container, Medicine medicine) {
      this.childBinder.bindIcon(container, medicine);
      this.childBinder.bindDose(container, medicine);
      container.name.setText(medicine.getName());
      // A click opens the detail screen for the medicine bound to this row at bind time.
      container.openButton.setOnClickListener(v -> openDetail(medicine));
      this.childBinder.bindStatus(container, medicine);
      // details is hidden while the summary binds and is shown again before its own content
      // binds.
      container.details.setVisibility(View.GONE);
      this.childBinder.bindSummary(container.summary, medicine);
      container.details.setVisibility(View.VISIBLE);
      this.childBinder.bindDetails(container.details, medicine);
   }

   public final void openDetail(Medicine medicine) {
      MedicineInfoFragment fragment = new MedicineInfoFragment();
      fragment.setMedicine(medicine);
      FragmentTransaction fTransaction = this.context.getSupportFragmentManager().beginTransaction();
      // The last two animations play when the back stack entry is popped.
      fTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
      fTransaction.setTransition(4099);
      // Adding to the back stack lets back navigation undo the replace; commit schedules the
      // transaction rather than running it at once.
      fTransaction.addToBackStack((String)null);
      fTransaction.replace(R.id.frame_main, fragment);
      fTransaction.commit();
      // The floating menu is hidden when the detail opens.
      this.context.findViewById(R.id.fab_menu).setVisibility(View.GONE);
   }

   /**
    * Moves a section's rows from its list into flatItems right after its header and reports the
    * insert; headerPositions must be current on entry. With no selection the whole list moves: a
    * tip is added if the list is empty and dropped if it has more than one row. With a selection,
    * only the matching medicine moves, or the section's tip when there is no match.
    */
   public final void expandGroup(int groupId, List<PillModels> group, boolean animated) {
      int headerPosition = this.headerPositions[groupId];
      long currentId = this.selectedId;
      int removeIndex = -1;
      if (currentId != -1L) {
         // Only the selected medicine, or else the tip, is shown
         Iterator<PillModels> iterator = group.iterator();
         // index ends at the group position of the row that was inserted, so that row can be
         // removed from group afterwards.
         int index = -1;
         boolean selectedFound;
         while(true) {
            if (!iterator.hasNext()) {
               selectedFound = false;
               break;
            }

            PillModels item = iterator.next();
            ++index;
            if (item.isMedicine() && item.getModel().medicine.getId() == this.selectedId) {
               this.flatItems.addAll(headerPosition + 1, Arrays.asList(new PillModels[]{item}));
               selectedFound = true;
               break;
            }
         }

         if (!selectedFound) {
            Iterator<PillModels> tipIterator = group.iterator();
            index = -1;
            boolean tipFound = false;
            while(tipIterator.hasNext()) {
               PillModels pillTextItem = tipIterator.next();
               ++index;
               if (pillTextItem.isTip()) {
                  this.flatItems.addAll(headerPosition + 1, Arrays.asList(new PillModels[]{pillTextItem}));
                  tipFound = true;
                  break;
               }
            }

            if (!tipFound) {
               // A section holding neither the medicine nor a tip gets a new tip in its list,
               // which the loop below then finds and shows. This relies on group being the list
               // for groupId, as every caller here passes.
               this.addTextItem(Arrays.asList(this.firstGroup, this.secondGroup, this.thirdGroup).get(groupId), Arrays.asList(0, 1, 2).get(groupId), this.tipTexts);
               Iterator<PillModels> addedIterator = group.iterator();
               index = -1;
               while(addedIterator.hasNext()) {
                  PillModels pillModels = addedIterator.next();
                  ++index;
                  if (pillModels.isTip()) {
                     this.flatItems.addAll(headerPosition + 1, Arrays.asList(new PillModels[]{pillModels}));
                     break;
                  }
               }
            }
         } else {
            int tipIndex = -1;
            for (PillModels item : group) {
               ++tipIndex;
               if (item.isTip()) {
                  group.remove(tipIndex);
                  // Removing a tip that sits before the selected row shifts that row left. For
                  // example, group [tip, med] gives index 1; after the tip at 0 is removed, index
                  // becomes 0 and still points at med.
                  if (tipIndex < index) {
                     --index;
                  }
                  break;
               }
            }
         }

         removeIndex = index;
      } else {
         // With more than one row, the first tip is dropped so only medicines show; a single row,
         // whether tip or medicine, is shown as is.
         if (group.size() > 1) {
            int index = -1;
            for (PillModels item : group) {
               ++index;
               if (item.isTip()) {
                  group.remove(index);
                  break;
               }
            }
         } else if (group.size() == 0) {
            this.addTextItem(Arrays.asList(this.firstGroup, this.secondGroup, this.thirdGroup).get(groupId), Arrays.asList(0, 1, 2).get(groupId), this.tipTexts);
         }

         this.flatItems.addAll(headerPosition + 1, group);
      }

      // The count is taken before group.clear() below, which would otherwise make it 0.
      int insertedCount;
      if (this.selectedId == -1L) {
         insertedCount = group.size();
      } else {
         insertedCount = 1;
      }

      if (this.selectedId == -1L) {
         group.clear();
      } else {
         group.remove(removeIndex);
      }

      this.refreshHeaderPositions();
      // Reported after the refresh; the header's own position is unchanged, since rows go in after
      // it.
      this.notifyItemRangeInserted(this.headerPositions[groupId] + 1, insertedCount);
      // animated false starts the stored arrow animator now. true records a pending rotation that
      // onBindViewHolder plays.
      if (!animated) {
         this.expandAnimators.get(groupId).start();
      }

      this.pendingExpand.put(groupId, animated);
      this.expandedFlags.put(groupId, true);
   }

   /**
    * Moves every row between this header and the next one, or the end of flatItems, back into the
    * section list and reports the removal. The header must have been bound at least once, since
    * its collapse animator exists only after onBindViewHolder.
    */
   public final void collapseGroup(int groupId, int nextGroupId, List<PillModels> group) {
      int end;
      if (nextGroupId <= 2) {
         end = this.headerPositions[nextGroupId];
      } else {
         end = this.flatItems.size();
      }

      int start = this.headerPositions[groupId];
      int movedFrom = group.size();
      if (start - end != 1) {
         // Removing from the end first keeps lower positions valid, and the reverse below restores
         // display order. For [H0, a, b, H1] with start 0 and end 3, the loop appends b then a,
         // and reversing the new part gives [a, b].
         for (int position = end - 1; position > start; --position) {
            group.add(this.flatItems.remove(position));
         }
      }

      Collections.reverse(group.subList(movedFrom, group.size()));
      this.refreshHeaderPositions();
      if (this.selectedId == -1L) {
         // With no selection, the reported count is the list's whole size after the move; with a
         // selection, one row is reported.
         this.notifyItemRangeRemoved(start + 1, group.size());
      } else {
         this.notifyItemRangeRemoved(start + 1, 1);
      }

      this.collapseAnimators.get(groupId).start();
      this.pendingExpand.put(groupId, false);
      this.expandedFlags.put(groupId, false);
   }

   public final ObjectAnimator rotationAnimator(View view, float from, float to) {
      // Animates the view's rotation property; the 1 ms duration makes the arrow flip almost at
      // once.
      ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", new float[]{from, to});
      animator.setDuration(1L);
      animator.setInterpolator(new LinearInterpolator());
      return animator;
   }

   @Override
   public int getItemCount() {
      return this.flatItems.size();
   }

   // 0: header, 1: medicine, 2: tip
   @Override
   public int getItemViewType(int position) {
      PillModels viewModel = this.flatItems.get(position);
      if (viewModel.isHeader()) {
         return 0;
      } else {
         // Any row that is neither header nor tip counts as a medicine; onCreateViewHolder passes
         // these values to childBinder.getLayoutId.
         return viewModel.isTip() ? 2 : 1;
      }
   }

   /**
    * The field is set first because collapseGroup and expandGroup read it.
    */
   public void setSelectedId(long selectedId) {
      this.selectedId = selectedId;
      if (selectedId == -1L) {
         // Clearing the selection closes all three sections, adds a tip to section 0 if its list
         // is empty, and reopens section 0 only. expandFirstGroup can proceed because the collapse
         // cleared its flag.
         this.collapseGroup(0, 1, this.firstGroup);
         this.collapseGroup(1, 2, this.secondGroup);
         this.collapseGroup(2, 3, this.thirdGroup);
         if (this.firstGroup.size() == 0) {
            this.addTextItem(Arrays.asList(this.firstGroup, this.secondGroup, this.thirdGroup).get(0), Arrays.asList(0, 1, 2).get(0), this.tipTexts);
         }

         this.expandFirstGroup();
         this.notifyDataSetChanged();
         return;
      }

      // Collapsing all three sections returns every row to its section list, leaving only the
      // headers in flatItems, so the pass below just counts headers. The second loop then opens
      // each section that holds the selected medicine.
      this.collapseGroup(0, 1, this.firstGroup);
      this.collapseGroup(1, 2, this.secondGroup);
      this.collapseGroup(2, 3, this.thirdGroup);
      List<List<PillModels>> groups = Arrays.asList(this.firstGroup, this.secondGroup, this.thirdGroup);

      for (int index = 0; index <= 2; ++index) {
         this.expandedFlags.put(index, false);
      }

      // Items not belonging to the selected medicine go back to their groups
      Iterator<PillModels> iterator = this.flatItems.iterator();
      int groupIndex = -1;
      int currentGroup = -1;
      while (iterator.hasNext()) {
         PillModels item = iterator.next();
         if (item.isTip()) {
            continue;
         }

         if (item.isMedicine()) {
            if (item.getModel().medicine.getId() != selectedId) {
               groups.get(currentGroup).add(item);
               iterator.remove();
               continue;
            }

            this.expandedFlags.put(currentGroup, true);
         }

         if (item.isHeader()) {
            ++currentGroup;
         }
      }

      while (groupIndex < 2) {
         ++groupIndex;
         for (PillModels item : groups.get(groupIndex)) {
            if (item.isMedicine() && item.getModel().medicine.getId() == selectedId) {
               this.refreshHeaderPositions();
               this.expandGroup(groupIndex, groups.get(groupIndex), true);
               break;
            }
         }
      }

      this.refreshHeaderPositions();
      this.notifyDataSetChanged();
   }
}
