/*
 * Text is built in two passes. The first joins the header, the entry titles and the descriptions
 * with newlines, and the second walks the same layout again to compute character offsets for the
 * spans. The two passes must add the same separators, or the spans land on the wrong characters.
 * isForViewType accepts every position, so this delegate handles all items in the list.
 */
package unnamed;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import velbetra.pillstime.R;
import velbetra.pillstime.presentation.settings.subscription_info.SubscriptionInfoActivity;

/**
 * Adapter delegate that shows a subscription info item as one styled text:
 * the header in the title appearance and every entry title in bold.
 */
public class SubscriptionInfoDelegate extends AdapterDelegate<List<ReminderItem>> {

  public final SubscriptionInfoActivity activity;

  public SubscriptionInfoDelegate(SubscriptionInfoActivity context) {
    this.activity = context;
  }

  @Override
  public boolean isForViewType(List<ReminderItem> items, int position) {
    // Accepts every item at every position.
    return true;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return new SubscriptionInfoViewHolder(inflater.inflate(R.layout.subscription_info_item, parent, false));
  }

  @Override
  public void onBindViewHolder(List<ReminderItem> items, int position, RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
    // The root of the inflated layout must be a TextView, since it is cast here.
    TextView itemName = ((TextView) viewHolder.itemView);
    ReminderItem subscriptionItem = items.get(position);

    itemName.setText(buildSubscriptionText(subscriptionItem));
  }


  public final CharSequence buildSubscriptionText(ReminderItem item) {
    final StringBuilder textBuilder = new StringBuilder();

    // A titleResId of -1 means there is no header, but the two newlines are still appended, so the
    // text always starts with them in that case.
    if (item.header.titleResId != -1) textBuilder.append(getString(item.header.titleResId));
    textBuilder.append('\n').append('\n');

    int blockCount = 0;

    for (ReminderItem.SubscriptionInfoEntry block : item.entries) {

      if (block.titleResId != -1) {
        // Titled entries after the first get a blank line before them.
        if (blockCount != 0) textBuilder.append('\n');
        textBuilder.append(getString(block.titleResId));
        textBuilder.append('\n');
      }

      int descriptionCount = 0;
      for (int descriptionId : block.descriptionResIds) {
        textBuilder.append(getString(descriptionId));
        // Descriptions are separated by newlines, with none after the last one.
        if (descriptionCount != block.descriptionResIds.length - 1)
          textBuilder.append('\n');
        descriptionCount++;
      }
      blockCount++;
    }

    final SpannableStringBuilder builder = new SpannableStringBuilder(textBuilder.toString());
    int currentPosition = 0;

    final int headerLength = item.header.titleResId != -1 ? getString(item.header.titleResId).length() : 0;
    if (headerLength != 0) builder.setSpan(new TextAppearanceSpan(activity, R.style.PTSubscriptionTitle), currentPosition, headerLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    // Skips the header and its two newlines. For example, a five-character header gets a span over
    // 0 to 5, and the position becomes 7.
    currentPosition += headerLength + 2;
    blockCount = 0;

    for (ReminderItem.SubscriptionInfoEntry block : item.entries) {
      if (block.titleResId != -1) {
        // This matches the extra newline that the first pass adds before each titled entry except
        // the first.
        if (blockCount != 0) currentPosition++;
        int titleLength = getString(block.titleResId).length();
        builder.setSpan(new StyleSpan(Typeface.BOLD), currentPosition, currentPosition + titleLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        currentPosition += titleLength + 1;
      }

      for (int descriptionId : block.descriptionResIds) {
        currentPosition += getString(descriptionId).length() + 1;
      }
      // Each description was counted with a trailing newline, but the last one has none. For
      // lengths 4 and 6 the position moves by 5 + 7 - 1 = 11, which is 4 + 1 + 6.
      if (block.descriptionResIds.length != 0) currentPosition--;
      blockCount++;
    }

    return builder;
  }

  public final String getString(int id) {
    return activity.getString(id);
  }
}
