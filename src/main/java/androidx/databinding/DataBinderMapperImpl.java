/*
 * Registers the project's generated mapper with the merged mapper, so this project's layouts
 * resolve to their bindings.
 */
package androidx.databinding;

/**
 * The app's data-binding mapper, which DataBindingUtil loads: it hands layouts to the project's
 * mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.jalviren.screen.brokenscreen.funny.pranks.DataBinderMapperImpl());
    }
}
