/*
 * Config screen contract; showLetteringConfig receives dto.data cast to LetteringConfigDto by
 * showConfigResult.
 */
package com.evdeto.vas.ui.service.lettering;

import app.mvp.DialogView;
import com.evdeto.vas.model.remote.dto.LetteringConfigDto;

interface LetteringConfigView extends DialogView {

    void showLetteringConfig(LetteringConfigDto dto);
}
