package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil loads by name; it hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.galtanor.vas.DataBinderMapperImpl());
    }
}
