/*
 * Registers the app module's generated mapper in the package-private constructor, so every binding
 * lookup this merged mapper receives is answered by that one mapper.
 */
package androidx.databinding;

/**
 * The entry mapper that the data-binding plugin generates per app; DataBindingUtil loads it by
 * name. It hands the lookup to the app's mapper, which names the libraries' mappers in turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.seldelix.new_data_makeup_260403_1913.DataBinderMapperImpl());
    }
}
