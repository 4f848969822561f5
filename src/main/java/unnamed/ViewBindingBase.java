package unnamed;

import androidx.databinding.DataBinderMapper;

/**
 * Adds no members, so it behaves exactly like DataBinderMapper.
 */
public abstract class ViewBindingBase extends DataBinderMapper {}
