package app.coloring;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galtanor.vas.R;

/**
 * Row shown in place of the service cards when the list is not in my-card mode (view type 2).
 */
public class SecondView extends RecyclerView.ViewHolder {

    public SecondView(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_my_second_view, parent, false));
    }
}
