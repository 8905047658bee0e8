/*
 * Shows one category's greeting templates as a selectable list. onCreateView reads the template
 * list, category id and optional scroll target from the arguments, fills a new TemplateAdapter,
 * and then selects and scrolls to the target. selectTemplate and scrollToIndex need that view to
 * exist, because they use the adapter and binding it creates. The listener must be set before the
 * view is created, since it is only copied into the adapter there.
 */
package app.greeting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.binding.SingleListBinding;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.tars.TarsGreetingTemplateDto;

import java.util.ArrayList;
import java.util.Iterator;

public class GreetingListFragment extends Fragment {

    private SingleListBinding binding;
    private TemplateAdapter adapter;
    private int categoryId;
    private TemplateAdapter.TemplateListener listener;

    public int getCategoryId() {
        return categoryId;
    }

    public void scrollToIndex(int index) {
        binding.itemList.scrollToPosition(index);
    }

    public void setListener(TemplateAdapter.TemplateListener listener) {
        this.listener = listener;
    }

    public void selectTemplate(int id) {
        adapter.clearSelection();
        adapter.selectTemplateById(id);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public String toString() {
        return "T ARS 인사말";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tars_greeting_template, null, false);
        adapter = new TemplateAdapter();

        Bundle args = getArguments();
        if (args != null) {
            ArrayList<TarsGreetingTemplateDto> data = args.getParcelableArrayList("GREETING_LIST");

            // 카테고리 16 의 템플릿 107 은 목록에서 제외
            for (Iterator<TarsGreetingTemplateDto> i = data.iterator(); i.hasNext(); ) {
                TarsGreetingTemplateDto item = i.next();
                if (item.categoryId == 16 && item.templateId == 107) {
                    i.remove();
                    // Only the first matching entry is removed from the list read out of the
                    // arguments.
                    break;
                }
            }

            // Templates go in before selectTemplate, so selectTemplateById has items to match.
            adapter.setTemplates(data);
            adapter.setListener(listener);
            this.categoryId = args.getInt("CATEGORY_ID");
            // Keys missing from the arguments read as 0. A fragment with no scroll target
            // therefore clears any selection, selects a template whose id is 0 if one exists, and
            // scrolls to the top.
            int id = args.getInt("SCROLL_TO_TEMPLATE_ID");
            int index = args.getInt("SCROLL_TO_TEMPLATE_INDEX");
            selectTemplate(id);
            scrollToIndex(index);
        }
        binding.itemList.setAdapter(adapter);
        return binding.getRoot();
    }

}
