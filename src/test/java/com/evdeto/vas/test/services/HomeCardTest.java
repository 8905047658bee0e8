package com.evdeto.vas.test.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.evdeto.vas.MainApplication;
import com.evdeto.vas.TestAccount;
import com.evdeto.vas.model.remote.dto.AlveNixStatusDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.galtanor.vas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.coloring.ServiceViewHolder;
import app.service.AlveNixItem;

@RunWith(RobolectricTestRunner.class)
public class HomeCardTest {

    static ServiceViewHolder holder(app.service.ServiceBase<?> item, List<String> keys) {
        androidx.appcompat.app.AppCompatActivity a = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        ServiceViewHolder holder = (ServiceViewHolder) item.createViewHolder(a, new FrameLayout(a), (url, bundle) -> keys.add(url));
        ((app.coloring.ResultCallback) holder).onResult(item);
        return holder;
    }

    static com.evdeto.vas.model.remote.dto.ServiceDto joined(String naCode) {
        Svc.join(TestAccount.login(), naCode);
        return ((MainApplication) RuntimeEnvironment.getApplication()).getServiceManager().getServiceMap().getValue().get(naCode);
    }

    /** SVC-23: the safe-SMS card shows the loaded status, and its switch sends SAFE_SMS_OFF to the host. */
    @Test
    public void safeSmsCardToggleSendsKey() {
        AlveNixItem item = new AlveNixItem(joined("NA00001509"));
        CommonResultDto<AlveNixStatusDto> dto = new CommonResultDto<>();
        dto.data = new AlveNixStatusDto();
        dto.data.isActive = true;
        item.bind(dto);
        List<String> keys = new ArrayList<>();
        ServiceViewHolder holder = holder(item, keys);
        SwitchCompat sw = holder.itemView.findViewById(R.id.safe_sms_switch);
        assertTrue(sw.isChecked());
        assertEquals("AlveNix", ((TextView) holder.titleText).getText().toString());
        sw.performClick();
        assertEquals("SAFE_SMS_OFF", keys.get(0));
        assertFalse(sw.isEnabled());
    }

    /** SVC-24: the coloring card shows the song and its play button asks the host for the preview. */
    @Test
    public void coloringCardAsksForPreview() {
        app.service.ColoringService item = new app.service.ColoringService(joined("NA00000282"));
        CommonResultDto<com.evdeto.vas.model.remote.dto.ColoringConfigDto> dto = new CommonResultDto<>();
        dto.data = new com.evdeto.vas.model.remote.dto.ColoringConfigDto();
        dto.data.songIndex = "1";
        dto.data.songTitle = "Spring";
        dto.data.singerTitle = "Orchestra";
        item.bind(dto);
        List<String> keys = new ArrayList<>();
        ServiceViewHolder holder = holder(item, keys);
        assertEquals("Spring", ((TextView) holder.itemView.findViewById(R.id.coloring_title)).getText().toString());
        holder.itemView.findViewById(R.id.coloring_play).performClick();
        assertEquals("COLORING_GET_PREVIEW", keys.get(0));
    }
}
