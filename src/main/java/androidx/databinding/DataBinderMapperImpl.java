package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it joins the app's mapper (and, through it, the library
 * adapters' mapper), so that each layout inflates into its binding class.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Mappers are added in this order, and each layout is looked up through them.
    addMapper(new ai.dalnefen.android.DataBinderMapperImpl());
    // The color-picker library's layouts need their own mapper to inflate into their bindings.
    addMapper(new com.zalnelor.colorpicker.DataBinderMapperImpl());
  }
}
