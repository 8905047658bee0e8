/*
 * Keeps the song details shown on a coloring card. ServiceBase fills the common fields from a
 * ServiceDto at construction, and bind later copies the title, artist, album image and index from
 * a ColoringConfigDto result. equals first requires super.equals and then compares the six string
 * fields null-safely, and hashCode mixes the same fields into the super hash. createViewHolder
 * supplies a ColoringViewHolder for the card.
 */
package app.service;

import android.content.Context;
import android.view.ViewGroup;

import app.coloring.ColoringViewHolder;
import com.evdeto.vas.model.remote.dto.ColoringConfigDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.ui.main.MyListFragment.NavigationListener;

import app.util.Logger;

public class ColoringService extends ServiceBase<ColoringConfigDto> {
    public String imageUrl = "";
    public String title = "";
    public String artist = "";
    public String index = "";
    public String tag = "";
    public String subtitle = "";
    /**
     * selected takes no part in equals or hashCode, so toggling it leaves an instance's hash
     * unchanged.
     */
    public boolean selected = false;
    public ColoringService(ServiceDto serviceDto) {
        super(serviceDto);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColoringService)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }

        ColoringService that = (ColoringService) obj;

        // Each field check treats two nulls as equal and a null against a non-null as different.
        if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null)
            return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (artist != null ? !artist.equals(that.artist) : that.artist != null) return false;
        if (index != null ? !index.equals(that.index) : that.index != null) return false;
        if (tag != null ? !tag.equals(that.tag) : that.tag != null) return false;
        return subtitle != null ? subtitle.equals(that.subtitle) : that.subtitle == null;

    }

    @Override
    public void bind(final CommonResultDto<ColoringConfigDto> dto) {
        final ColoringConfigDto coloringInfoDto = dto.data;
        // A result without data only logs a warning and leaves every field at its previous value.
        if (coloringInfoDto == null) {
            Logger.logWarning("T-VAS", "ColoringInfoDto is null");
            return;
        }

        // A missing title or artist becomes an empty string, but a missing album URL is stored as
        // null, which equals and hashCode both tolerate.
        title = valueOrDefault(coloringInfoDto.songTitle, "");
        imageUrl = coloringInfoDto.albumImgUrl;
        artist = valueOrDefault(coloringInfoDto.singerTitle, "");
        // A missing song index keeps the index from the last bind (initially empty) instead of
        // clearing it. subtitle is never touched here.
        index = valueOrDefault(coloringInfoDto.songIndex, index);
        tag = "";
    }

    @Override
    public ColoringViewHolder createViewHolder(final Context context, final ViewGroup parent, final NavigationListener navigationListener) {
        return new ColoringViewHolder(context, parent, navigationListener);
    }

    @Override
    public int hashCode() {
        // Folds the same six fields as equals into the super hash with multiplier 31, and each
        // null field adds 0.
        int result = super.hashCode();
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (artist != null ? artist.hashCode() : 0);
        result = 31 * result + (index != null ? index.hashCode() : 0);
        result = 31 * result + (tag != null ? tag.hashCode() : 0);
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        return result;
    }
}
