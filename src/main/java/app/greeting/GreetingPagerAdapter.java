/*
 * Builds one GreetingListFragment per template list up front, in the collection's iteration order,
 * and hands the same instances to the pager. Each list must be non-empty, because its first
 * element supplies the tab title and the category id. Only the fragment whose category matches
 * categoryId gets the scroll keys, so the others default to template id and index 0.
 */
package app.greeting;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evdeto.vas.model.remote.dto.tars.TarsGreetingTemplateDto;

import java.util.ArrayList;
import java.util.Collection;

public class GreetingPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    private final ArrayList<String> categoryNames = new ArrayList<>();
    private final ArrayList<GreetingListFragment> fragments = new ArrayList<>();

    GreetingPagerAdapter(FragmentManager fm, Collection<ArrayList<TarsGreetingTemplateDto>> data, TemplateAdapter.TemplateListener listener, int categoryId, int greetingTemplateId, int templateIndex) {
        super(fm);

        for (ArrayList<TarsGreetingTemplateDto> list : data) {
            categoryNames.add(list.get(0).categoryName);

            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("GREETING_LIST", list);
            bundle.putInt("CATEGORY_ID", list.get(0).categoryId);
            if (categoryId == list.get(0).categoryId) {
                bundle.putInt("SCROLL_TO_TEMPLATE_ID", greetingTemplateId);
                bundle.putInt("SCROLL_TO_TEMPLATE_INDEX", templateIndex);
            }

            GreetingListFragment fragment = new GreetingListFragment();
            fragment.setArguments(bundle);
            fragment.setListener(listener);

            fragments.add(fragment);
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // categoryNames and fragments are filled in step, so one position indexes both.
        return categoryNames.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Selects only in the first fragment with that category. That fragment's view must already
     * exist, since selectTemplate uses its adapter.
     */
    void selectTemplateInCategory(int categoryId, int templateId) {
        for (GreetingListFragment fragment : fragments) {
            if (fragment.getCategoryId() == categoryId) {
                fragment.selectTemplate(templateId);
                break;
            }
        }
    }
}
