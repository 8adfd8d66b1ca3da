package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads: this app's mapper, which in turn brings in the
 * mappers it depends on (the adapters library's).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zalremex.stockinventory.DataBinderMapperImpl());
  }
}
