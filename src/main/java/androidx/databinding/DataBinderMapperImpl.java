package androidx.databinding;

/**
 * The mapper DataBindingUtil creates, as the data-binding compiler generates it for each app: it
 * hands the app's layouts to app.base.AppDataBinderMapper, which adds the library mapper it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.base.AppDataBinderMapper());
    }
}
