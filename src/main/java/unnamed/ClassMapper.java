package unnamed;

public interface ClassMapper
{
    /**
     * Returns the matching item for the given value.
     */
    dr0 resolve(Object value);

    /**
     * Returns the class this mapper is associated with.
     */
    Class getTargetClass();
}
