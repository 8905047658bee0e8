/*
 * Routes a failed template result to the view model: each value is cast to CommonResultDto and
 * passed with the held view model to runOnTemplateFailed; other types fail the cast.
 */
package app.greeting;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

public final class CommonResultConsumerB implements ValueConsumer {
    public final GreetingRecordViewModel viewModel;

    public CommonResultConsumerB(GreetingRecordViewModel f) {
        this.viewModel = f;
    }

    @Override
    public final void accept(Object value) {
        GreetingRecordViewModel.runOnTemplateFailed(this.viewModel, (CommonResultDto) value);
    }
}
