/*
 * A stateless ValueMapper singleton that maps a Float through MainActivity.alphaOf; the
 * constructor is private, so instance is the only object.
 */
package app.ui.callbacks;

import app.callback2.ValueMapper;
import com.evdeto.vas.ui.main.MainActivity;

public final class FloatConverter implements ValueMapper {
    public static final FloatConverter instance = new FloatConverter();

    private FloatConverter() {
    }

    @Override
    public final Object map(Object obj) {
        return MainActivity.alphaOf((Float) obj);
    }
}
