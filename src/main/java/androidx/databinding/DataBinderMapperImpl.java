package androidx.databinding;

/**
 * The root mapper that DataBindingUtil loads, which a Gradle build generates: it hands every
 * DataBindingUtil call to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.cd.statussaver.AppDataBinderMapper());
    }
}
