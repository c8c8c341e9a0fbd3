package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates by name; the app's build normally generates it. It merges
 * the app's mapper, which brings in the base library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Without this mapper, DataBindingUtil finds no binding classes for the app's layouts, and
        // every bind or inflate returns null.
        addMapper(new com.galtevia.agencyreceipt.DataBinderMapperImpl());
    }
}
