package unnamed;

/**
 * Adds no members, so it behaves exactly like BinderMapperBase.
 */
public abstract class ViewBindingBase extends BinderMapperBase {}
