/*
 * Routes a ValueConsumer result to the view model: each value is cast to CommonResultDto and
 * passed with the held view model to runSetTemplates; other types fail the cast.
 */
package app.greeting;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

public final class CommonResultConsumer implements ValueConsumer {
    public final GreetingRecordViewModel viewModel;

    public CommonResultConsumer(GreetingRecordViewModel f) {
        this.viewModel = f;
    }

    @Override
    public final void accept(Object value) {
        GreetingRecordViewModel.runSetTemplates(this.viewModel, (CommonResultDto) value);
    }
}
