package adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import calllog.adapter.CallLogAdapter;

/**
 * Spam ARS block history: date headers, number rows and a sub row with dial, message and delete.
 * A delete reports the history index (MainItem.contentIndex) to OnDeleteListener.
 */
public class SpamHistoryAdapter extends CallLogAdapter {

    public interface OnDeleteListener {
        void onDelete(int index);
    }

    public SpamHistoryAdapter(Context context, OnDeleteListener deleteListener) {
        super(context, new HistoryActions(context, deleteListener));
    }

    private static class HistoryActions implements CallActionListener {
        private final Context context;
        private final OnDeleteListener deleteListener;

        HistoryActions(Context context, OnDeleteListener deleteListener) {
            this.context = context;
            this.deleteListener = deleteListener;
        }

        @Override
        public void dialNumber(String number) {
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
        }

        @Override
        public void sendMessage(String number) {
            context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("sms:" + number)));
        }

        @Override
        public void deleteItem(int index) {
            deleteListener.onDelete(index);
        }
    }
}
