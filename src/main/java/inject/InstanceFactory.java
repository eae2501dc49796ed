package inject;

/** A provider that builds a new instance on every call. */
public interface InstanceFactory extends InstanceProvider {
    @Override
    Object get();
}
