/*
 * Inflates the spam blocking card and, on each bind, writes all of the item's blocked prefixes
 * into one text view as a comma-separated line.
 */
package app.coloring;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtanor.vas.R;

import app.service.SpamBlockNumberItem;

/**
 * Home card of spam number blocking: lists the blocked number prefixes.
 */
public class SpamBlockNumberView extends BaseCardHolder<SpamBlockNumberItem> {
    private final TextView prefixText;

    public SpamBlockNumberView(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_my_spam_block_number, parent, false));
        prefixText = itemView.findViewById(R.id.block_prefix_text);
    }

    @Override
    public void bind(SpamBlockNumberItem item) {
        super.bind(item);
        // TextUtils.join puts ", " only between entries, so ["070", "080"] becomes "070, 080" and
        // an empty list shows an empty string.
        prefixText.setText(TextUtils.join(", ", item.blockPrefixes));
    }
}
