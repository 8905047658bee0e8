/*
 * ValueConsumer that holds one CommonResultDto. For each value, it casts the value to
 * SelectReceiveView and calls SelectReceivePresenter.forwardBlockNumberList with the stored result
 * and that view.
 */
package app.blocklist.ui;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

public final class ResultViewConsumerB implements ValueConsumer {
    public final CommonResultDto result;

    public ResultViewConsumerB(CommonResultDto commonResultDto) {
        this.result = commonResultDto;
    }

    @Override // app.callback2.ValueConsumer
    public void accept(Object obj) {
        SelectReceivePresenter.forwardBlockNumberList(this.result, (SelectReceiveView) obj);
    }
}
