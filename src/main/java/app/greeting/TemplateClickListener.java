/*
 * Binds one template to a click: each click passes the adapter, the template captured at
 * construction and the clicked view to TemplateAdapter.runTemplateClicked.
 */
package app.greeting;

import android.view.View;

import com.evdeto.vas.model.remote.dto.tars.TarsGreetingTemplateDto;

public final class TemplateClickListener implements View.OnClickListener {
    public final TemplateAdapter adapter;
    public final TarsGreetingTemplateDto template;

    public TemplateClickListener(TemplateAdapter adapter, TarsGreetingTemplateDto tmpl) {
        this.adapter = adapter;
        this.template = tmpl;
    }

    @Override
    public final void onClick(View v) {
        TemplateAdapter.runTemplateClicked(this.adapter, this.template, v);
    }
}
