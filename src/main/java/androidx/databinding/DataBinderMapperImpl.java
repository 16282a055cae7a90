package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it answers through the app's mapper and, via its
 * collectDependencies, the mappers of the modules the app builds on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.brisavik.sgay.DataBinderMapperImpl());
  }
}
